/*
 * One day's average, with the date and the pair string kept exactly as received.
 */
package com.solrono.doctor.bean.examreport;

/**
 * 一天的平均血压："舒张压,收缩压"
 */
public class AvgList {
    public String date;
    public String bloodAvg;
}
