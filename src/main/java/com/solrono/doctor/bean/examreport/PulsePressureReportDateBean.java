/*
 * A month's list of report entries. data has no default, unlike the report beans, so it is null
 * when the response omits it.
 */
package com.solrono.doctor.bean.examreport;

import com.solrono.doctor.bean.BaseBean;

import java.util.List;

/**
 * 某月的脉压报告记录列表（pulse/getApiverageDate）
 */
public class PulsePressureReportDateBean extends BaseBean {
    public List<PulsePressureDate> data;

    public static class PulsePressureDate {
        public String id;              //报告记录标识（groupId）
        public String createDatetime;
    }
}
