/*
 * One timed reading inside a pulse report list. It is Serializable so the enclosing result can be
 * serialized whole, and read-only because it has no setters.
 */
package com.solrono.doctor.bean.examreport;

import java.io.Serializable;

/**
 * 一次血压读数："舒张压,收缩压" 和测量时间
 */
public class GroupList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String bloodPressure;
    private String createDatetime;

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }
}
