/*
 * One health detection attached to a consultation: hospital, department, type and time, measured
 * values kept as strings, and images. It is Serializable together with its image entries.
 */
package com.solrono.doctor.bean.consultation;

import java.io.Serializable;

public class ConsultationlHealthDetection implements Serializable{

    private static final long serialVersionUID = 7788359896837556657L;

    public String id;
    public String userId;
    public String hosptialName;     //医院名
    public String departmentName;   //科室名代码
    public String detectType;       //检测类型
    public String detectAt;         //检测时间
    public String bsType;           //血糖血压测量标识
    public String bsValue;          //血糖血压值
    public String caloricValue;     //运动热量值
    public String weight;           //本次体重
    public String bfr;              //体脂肪
    public String bmi;              //体重指数
    public String hight;            //身高
    public String waistline;        //腰围
    public String remark;           //备注
    /**
     * Array of a nested Serializable type, so the whole record can go through Java serialization.
     */
    public ImagesArray[] images;    //健康检测图片
    public String createDatetime;

    /**
     * Static nested class with its own serialization version; each entry holds full and thumbnail
     * URLs and a document type.
     */
    public static class ImagesArray implements Serializable{

        private static final long serialVersionUID = 960205560551929574L;
        public String imageUrl;

        public String thumbnailUrl;

        public String docType;

    }
}
