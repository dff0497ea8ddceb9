/*
 * Holds a server response whose data is a list of advert entries, each with id, name, image link,
 * image URL and a position code; an entry can also be built from a locally stored TableAdvertInfo
 * row.
 */
package com.solrono.doctor.bean;

import com.solrono.doctor.module.db.table.TableAdvertInfo;

import java.util.List;

public class AdvertInfoResultBean extends BaseBean {

    public static class AdvertInfoBean {
        public static final String ADVERT_POSITION_INDEX = "AD000001";
        public static final String ADVERT_POSITION_CHECK_CENTER = "AD000003";
        public static final String ADVERT_POSITION_CHECK_BOTTOM = "AD000002";
        public static final String ADVERT_POSITION_INDEX_DOCTOR = "AD000004";
        /**
         * Comma-joined list of the index, check-center and check-bottom codes;
         * ADVERT_POSITION_INDEX_DOCTOR is not part of it.
         */
        public static final String ADVERT_POSITION_ALL = "AD000001,AD000003,AD000002";

        public String id;
        public String name;
        public String imageLink;
        public String imageUrl;
        public String positionCode;

        public AdvertInfoBean() {

        }

        public AdvertInfoBean(TableAdvertInfo tableAdvertInfo) {
            this.id = tableAdvertInfo.getId();
            this.name = tableAdvertInfo.getName();
            this.imageLink = tableAdvertInfo.getImageLink();
            this.imageUrl = tableAdvertInfo.getImageUrl();
        }
    }

    public List<AdvertInfoBean> data;
}
