/*
 * Weekly blood pressure report response. data and both of its lists start non-null, so readers can
 * iterate without null checks when the JSON omits them. All readings stay as raw strings and
 * nothing is parsed here.
 */
package com.solrono.doctor.bean.examreport;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一周的晨间/夜间/全天血压报告（pulse/getAvgBlood）。无数据时 new 出来的对象也带着空的 data。
 */
public class BloodPressureReportBean extends BaseBean {
    private static final long serialVersionUID = 1L;

    private BloodPressureData data = new BloodPressureData();

    public BloodPressureData getData() {
        return data;
    }

    public static class BloodPressureData {
        private List<String> booldList = new ArrayList<String>();   //每次读数 "舒张压,收缩压"
        private List<AvgList> avgList = new ArrayList<AvgList>();   //每天的平均值
        /**
         * Both dates arrive in one string; splitting it is left to the reader of this bean.
         */
        private String dates;        //"开始日期,结束日期"
        private String copywriter;   //报告文案

        public List<String> getBooldList() {
            return booldList;
        }

        public List<AvgList> getAvgList() {
            return avgList;
        }

        public String getDates() {
            return dates;
        }

        public String getCopywriter() {
            return copywriter;
        }
    }
}
