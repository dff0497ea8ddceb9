/*
 * Holds one system configuration entry for the table named by TableName.TABLE_SYSTEMCONFIG. The
 * entry is a key, unit and value, plus a description, creator and updater ids, and timestamps, all
 * kept as strings. An instance is filled either through the setters or in one step from a
 * SystemConfigBean.
 */
package com.solrono.doctor.module.db.table;

import com.solrono.doctor.bean.SystemConfigResultBean.SystemConfigBean;

import unnamed.DbTable;

@DbTable(name = TableName.TABLE_SYSTEMCONFIG)
public class TableSystemConfig {
	private String createDatetime;
	private String creatorId;
	private String description;
	private String id;
	private String updateDatetime;
	private String updaterId;
	/**
	 * varKey, varUom and varValue hold the entry itself; the other fields are bookkeeping copied
	 * as they stand from the bean.
	 */
	private String varKey;
	private String varUom;
	private String varValue;
	
	/**
	 * Leaves every field null, so the setters must fill what is needed.
	 */
	public TableSystemConfig(){}
	/**
	 * Copies all nine public fields from the bean with no conversion or checks; a null bean throws
	 * NullPointerException on the first read.
	 */
	public TableSystemConfig(SystemConfigBean mSystemConfigBean){
		this.createDatetime=mSystemConfigBean.createDatetime;
		this.creatorId=mSystemConfigBean.creatorId;
		this.description=mSystemConfigBean.description;
		this.id=mSystemConfigBean.id;
		this.updateDatetime=mSystemConfigBean.updateDatetime;
		this.updaterId=mSystemConfigBean.updaterId;
		this.varKey=mSystemConfigBean.varKey;
		this.varUom=mSystemConfigBean.varUom;
		this.varValue=mSystemConfigBean.varValue;
	}
	public String getCreateDatetime() {
		return createDatetime;
	}
	public void setCreateDatetime(String createDatetime) {
		this.createDatetime = createDatetime;
	}
	public String getCreatorId() {
		return creatorId;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUpdateDatetime() {
		return updateDatetime;
	}
	public void setUpdateDatetime(String updateDatetime) {
		this.updateDatetime = updateDatetime;
	}
	public String getUpdaterId() {
		return updaterId;
	}
	public void setUpdaterId(String updaterId) {
		this.updaterId = updaterId;
	}
	public String getVarKey() {
		return varKey;
	}
	public void setVarKey(String varKey) {
		this.varKey = varKey;
	}
	public String getVarUom() {
		return varUom;
	}
	public void setVarUom(String varUom) {
		this.varUom = varUom;
	}
	public String getVarValue() {
		return varValue;
	}
	public void setVarValue(String varValue) {
		this.varValue = varValue;
	}
	
}
