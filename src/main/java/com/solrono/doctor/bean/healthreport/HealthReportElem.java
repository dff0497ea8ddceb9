/*
 * Plain report record whose fields follow the JSON sample in its block comment. Two helpers each
 * read one number out of the comma-separated bloodPressure string.
 */
package com.solrono.doctor.bean.healthreport;

public class HealthReportElem {
/***********************************
 * "id":"87", //体检报告ID
 "memberId":"79", //成员ID
 "createDate":"2016-01-20 10:57:17", //创建日期
 "score":"66", //评分
 "level":"较差", //健康状式
 "bloodPressure":"81,132", //血压
 "pulse":"80", //脉搏
 "mark":"3", //备注标识
 "sex":"男", //成员性别
 "waveShape":"1,2,3" //脉波形
 *
* **********************************/

    public String reportId;
    public String memberId;
    public String createDate;
    public String score;
    public String level;
    public String bloodPressure;
    public String pulse;
    public String mark;
    public String sex;
    public String waveShape;
    public String content;
    /**
     * Returns the first comma-separated part of bloodPressure truncated to an integer, so "81,132"
     * gives "81" and "81.9,132" also gives "81". Null, empty or non-numeric input yields an empty
     * string.
     */
    public String getSZY(){
        if(bloodPressure==null||"".equals(bloodPressure)){
            return "";
        }
        String bloods[]=bloodPressure.split(",");
        float f=0;
        try{
         f=Float.parseFloat(bloods[0]);
        }catch (Exception e){
            return "";
        }
        int ff=(int)f;
        return ""+ff;

    }
    /**
     * Works like getSZY but reads the second part, so "81,132" gives "132". A value with no comma
     * makes bloods[1] throw, and the catch turns that into an empty string.
     */
    public String getSSY(){
        if(bloodPressure==null||"".equals(bloodPressure)){
            return "";
        }
        String bloods[]=bloodPressure.split(",");
        float f=0;
        try{
            f=Float.parseFloat(bloods[1]);
        }catch (Exception e){
            return "";
        }
        int ff=(int)f;
        return ""+ff;

    }

}
