/*
 * Response whose data is a list of key/value configuration entries with unit, description and
 * creator and updater fields; an entry can also be built from a TableSystemConfig row.
 */
package com.solrono.doctor.bean;

import com.solrono.doctor.module.db.table.TableSystemConfig;

import java.util.List;

public class SystemConfigResultBean extends BaseBean {
    public static class SystemConfigBean {
        public String id;
        public String createDatetime;
        public String updateDatetime;
        public String varKey;
        public String varValue;
        public String varUom;
        public String description;
        public String creatorId;
        public String updaterId;
        
        public SystemConfigBean () {
        	
        }
        
        /**
         * Copies all nine fields from the stored row one to one.
         */
        public SystemConfigBean(TableSystemConfig tableSystemConfig) {
        	this.createDatetime = tableSystemConfig.getCreateDatetime();
        	this.creatorId = tableSystemConfig.getCreatorId();
        	this.description = tableSystemConfig.getDescription();
        	this.id = tableSystemConfig.getId();
        	this.updateDatetime = tableSystemConfig.getUpdateDatetime();
        	this.updaterId = tableSystemConfig.getUpdaterId();
        	this.varKey = tableSystemConfig.getVarKey();
        	this.varUom = tableSystemConfig.getVarUom();
        	this.varValue = tableSystemConfig.getVarValue();
        }
    }
    public List<SystemConfigBean> data;
}
