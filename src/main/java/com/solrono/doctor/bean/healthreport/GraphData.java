/*
 * Paged list of curve points, one CurveBean per measurement, with value, blood pressure, pulse and
 * score held as strings and the health levels held as integers. CurveBean is a non-static inner
 * class, so creating one needs an enclosing GraphData instance.
 */
package com.solrono.doctor.bean.healthreport;

import java.util.List;

public class GraphData {
    public int sum;
    public boolean lastPage;
    public int totalPageNumber;
    public List<CurveBean> dataList;

    public class CurveBean {
        public String itemId;
        public String measureDate;
        public String createDatetime;
        public String pulse;
        public int healthLevel;
        public String bloodPressure;
        public String score;
        public String testValue;
        public String abbreviate;
        public String bloodPressureHealthLevel;
        public int scoreHealthLevel;
        public int pluseHealthLevel;
    }
}
