package com.solrono.doctor.bean.healthreport;

import java.io.Serializable;

/**
 * Serializable, so it can be stored inside HealthReportMain.
 */
public class HealthModelElem implements Serializable{
    public String modelId;
    public String modelName;
    public String level;
    public String content;
}
