package com.solrono.doctor.bean.healthreport;

import java.io.Serializable;

/**
 * Serializable, so it can be held by the Serializable HealthReportMain.
 */
public class HealthCopyWriterElem implements Serializable{
    public String healthEvaluate;//":"", 健康评估:如:您的身体状况良好,但还得进一步维持和调养.不要过于操心,保持身心平衡.
    public String healthSuggest;//:"", 健康建议:我们为您提供了四个建议，可以点击相关的选项卡查看更多建议
    public String timelyInformation;//":"", 时时信息：如:您的身体状态不错,饮食方面做到尽量荤素搭配,多蔬菜少肉类.一些可以清热的视食物可以适量食用.

}
