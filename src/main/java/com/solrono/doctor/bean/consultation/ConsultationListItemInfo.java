/*
 * Full record of one consultation: the patient, doctor, booking window, status and call status,
 * comment, summary, the order it belongs to, the attached health detection and the calls actually
 * made. It implements Serializable, and so do its nested ConsultationlHealthDetection,
 * AdvisoryPatientInfo and VoipRecordListItem types, so the whole record can be written with Java
 * serialization.
 */
package com.solrono.doctor.bean.consultation;

import java.io.Serializable;
import java.util.List;

public class ConsultationListItemInfo implements Serializable{
    /**
     * Fixed serialization version; changing it breaks reading of previously stored instances.
     */
    private static final long serialVersionUID = -6895424009683445428L;

    public String creatorId;                    //项目创建者ID
    /**
     * Starts at 0, while comment and summary start as empty strings, so those three never read as
     * unset on a fresh object.
     */
    public int commentLevel = 0;                //咨询评价
    public String createDatetime;               //创建日期

    public String remark;
    public String updaterId;
    public String orderLineId;
    public String code;                         //返回码

    public String statusName;                   //状态显示
    public String statusNameDescription;        //状态描述

    public String mdseId;                       //项目编号ID(咨询项)

    public boolean paidByParent;                //是否是由父母付的款

    public String comment = "";                 //评价内容
    /** 健康检测信息 **/
    public ConsultationlHealthDetection userHealthDetection;

    public String summary = "";
    public String userId;                       //用户ID
    public String id;                           //咨询编号
    public String doctorId;                     //医生编号
    public String advisoryStatus;               //咨询状态
    public String advisoryTitle;                //咨询标题
    public String bookingStartTime;             //预约开始时间
    public String bookingEndTime;               //预约结束时间

    public String timeType;                     //时间分类

    public String callStatus;                   //通话状态
    /**
     * Unlike callStatus, this is an int, so it defaults to 0 when absent.
     */
    public int callStatusMin;                   //通话状态描述

    /** 咨询人 **/
    public AdvisoryPatientInfo user;

    public String summaryDatetime;

    public String userCellphone;                //当前咨询患者的电话号码
    public String advisoryType;

    public String orderId;                      //订单编号
    public String updateDatetime;               //更新时间
    public String uhdId;
    public String commentDatetime;              //评价时间

    public String advisoryIllnessDescription;   //患者补充病历内容
    /**
     * 该咨询的实际通话记录
     */
    public List<VoipRecordListItem> voipRecordList;
}
