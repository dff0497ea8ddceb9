/*
 * Response for the dynamic average blood pressure report. The JSON key data is mapped onto result,
 * and result and every string inside it start with non-null defaults, so a screen can bind them
 * directly when fields are missing from the JSON. All values stay as raw strings. The reading list
 * holds GroupList entries, each with its measurement time. PulsePressureResult and GroupList both
 * implement Serializable, so the result can be serialized as a whole.
 */
package com.solrono.doctor.bean.examreport;

import com.google.gson.annotations.SerializedName;
import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态血压平均报告（pulse/getApiverageResult）。无数据时 new 出来的对象也带着空的 result，
 * 各项数值为 "a,b" 形式的字符串，默认空串。
 */
public class PulsePressureReportBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    /**
     * The default object applies only when the key is absent; under Gson, an explicit JSON null
     * for data still sets this field to null.
     */
    @SerializedName("data")
    private PulsePressureResult result = new PulsePressureResult();

    public PulsePressureResult getResult() {
        return result;
    }

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible field
     * changes.
     */
    public static class PulsePressureResult implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Starts empty, so iterating it works when the JSON has no list.
         */
        private List<GroupList> checkReportApiverageList = new ArrayList<GroupList>();
        private String avgBloodPressureWirter = "";                    //报告文案
        /**
         * For this value and the nine that follow, an empty string rather than null marks missing
         * data, so check isEmpty before splitting a pair.
         */
        private String apiverage24hBloodPressure = "";                 //24小时平均血压
        private String apiverageDaytimeBloodPressure = "";             //白天平均血压
        private String apiverageNightBloodPressure = "";               //夜间平均血压
        private String daytimeBloodPressureLoadValue = "";             //白天血压负荷值
        private String nightBloodPressureLoadValue = "";               //夜间血压负荷值
        private String nightBloodPressureDeclineRate = "";             //夜间血压下降率
        private String daytimeBloodPressureDifferentCoefficient = "";  //白天血压变异系数
        private String nightBloodPressureDifferentCoefficient = "";    //夜间血压变异系数
        private String bloodPressureDifferentCoefficient = "";         //24小时血压变异系数
        private String morningBloodPressure = "";                      //晨峰血压

        public List<GroupList> getCheckReportApiverageList() {
            return checkReportApiverageList;
        }

        public String getAvgBloodPressureWirter() {
            return avgBloodPressureWirter;
        }

        public String getApiverage24hBloodPressure() {
            return apiverage24hBloodPressure;
        }

        public String getApiverageDaytimeBloodPressure() {
            return apiverageDaytimeBloodPressure;
        }

        public String getApiverageNightBloodPressure() {
            return apiverageNightBloodPressure;
        }

        public String getDaytimeBloodPressureLoadValue() {
            return daytimeBloodPressureLoadValue;
        }

        public String getNightBloodPressureLoadValue() {
            return nightBloodPressureLoadValue;
        }

        public String getNightBloodPressureDeclineRate() {
            return nightBloodPressureDeclineRate;
        }

        public String getDaytimeBloodPressureDifferentCoefficient() {
            return daytimeBloodPressureDifferentCoefficient;
        }

        public String getNightBloodPressureDifferentCoefficient() {
            return nightBloodPressureDifferentCoefficient;
        }

        public String getBloodPressureDifferentCoefficient() {
            return bloodPressureDifferentCoefficient;
        }

        public String getMorningBloodPressure() {
            return morningBloodPressure;
        }
    }
}
