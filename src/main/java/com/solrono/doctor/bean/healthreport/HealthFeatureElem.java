/*
 * Serializable result for one health feature: its name and level, the detailed and explanatory
 * texts, and a definition.
 */
package com.solrono.doctor.bean.healthreport;

import java.io.Serializable;

public class HealthFeatureElem implements Serializable{

    private static final long serialVersionUID = 8565410159442733586L;
    public String name;//特征(血压/脉波信号 /疲劳度/压力...)
    public String level;//结果等级(正常/偏高/很差/)
    public String copywriter;//内容文案( 特征详细结果文案)
    public String contentWriter;//描述文案( 特征解释文案)
    public String define;
}
