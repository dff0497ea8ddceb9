/*
 * Paged response of consultation patients: data carries a total, a last-page flag and the current
 * page's list.
 */
package com.solrono.doctor.bean.consultation;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AdvisoryPatientListResultBean extends BaseBean {
    /**
     * 咨询人列表项数据
     */
    public AdvisoryPatientListBean data;

    public static class AdvisoryPatientListBean {
        /**
         * Reads the JSON key totalPageNumber into the field totalNumber.
         */
        @SerializedName("totalPageNumber")
        public int totalNumber;
        @SerializedName("lastPage")
        public boolean lastPage;
        @SerializedName("dataList")
        public ArrayList<AdvisoryPatientInfo> dataList;

        /**
         * Starts dataList empty so callers can iterate a fresh page without a null check.
         */
        public AdvisoryPatientListBean()
        {
            dataList = new ArrayList<AdvisoryPatientInfo>();
        }
    }
}
