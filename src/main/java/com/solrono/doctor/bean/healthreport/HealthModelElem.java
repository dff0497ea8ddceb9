package com.solrono.doctor.bean.healthreport;

/**
 * Not Serializable, yet HealthReportMain holds a list of these. Serializing a report with models
 * fails.
 */
public class HealthModelElem {
    public String modelId;
    public String modelName;
    public String level;
    public String content;
}
