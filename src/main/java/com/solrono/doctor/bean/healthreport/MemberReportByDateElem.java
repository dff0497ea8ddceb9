/*
 * Record of one measurement by date, with blood pressure, pulse and score held as strings and the
 * level codes listed in the field comments. Unlike the two integer levels,
 * bloodPressureHealthLevel is kept as a string.
 */
package com.solrono.doctor.bean.healthreport;

public class MemberReportByDateElem{
    public String id;//":"507", 成员信息id
    public String memberId;//":"509", 成员Id
    public String measureDate;//":"2016-02-16 20:10:47", 测量时间
    public String bloodPressure;//":"107", 收缩压
    public String pulse;//":"129", 脉率
    public String score;//":0, 评分
    public String createDate;//":"2016-02-16 20:10:48", 创建时间
    public String mark;//":"1" 标记
    public int scoreHealthLevel;//": 3, 评分等级  测量得分：1=较差(45-50分),2=差劲(51-59分),3=良好(60-80分),4=优秀(81-100分)
    public int pluseHealthLevel;//": 0, 脉率等级 脉率:1=较差(>=110,&lt;=59),3=良好(60-99,100-109)
    public String bloodPressureHealthLevel;
}
