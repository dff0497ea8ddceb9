/*
 * Response whose data lists per-user privacy grants: which health sections may be seen and under
 * which authorization type.
 */
package com.solrono.doctor.bean.consultation;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PrivacyInfoResultBean extends BaseBean {
    public ArrayList<PrivacyInfoBean> data;

    public static class PrivacyInfoBean implements Serializable{

        /**
         * Known values for authType; the field itself is a free String and is not checked against
         * these.
         */
        public static final String AUTH_TYPE_ADVISORY = "advisory";
        public static final String AUTH_TYPE_CIRCLE = "circle";


        /**
         * 健康档案
         */
        public boolean healthRecord;

        /**
         * 血常规检测
         */
        public boolean healthReport;

        /**
         * 健康趋势
         */
        public boolean healthTrend;

        /**
         * 健康指标
         */
        public boolean detectionRecord;

        /**
         * 用户ID
         */
        public String userId;

        /**
         * 授权类型
         */
        public String authType;

    }
}
