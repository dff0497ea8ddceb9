/*
 * Twelve int slots for a trend series, all zero until filled, tagged with a year.
 */
package com.solrono.doctor.bean.stat;

import com.solrono.doctor.bean.BaseBean;

public class StatWorkTrendBean extends BaseBean {
    public int[] statTrendData = new int[12];
    public int year;
}
