/*
 * Profile of a patient in an ongoing consultation: identity, contact, body measures, account
 * flags, the latest health data and the number of past consultations with this doctor. It
 * implements Serializable, so it can be written out with Java serialization, for example inside
 * ConsultationListItemInfo.user.
 */
package com.solrono.doctor.bean.consultation;

import com.solrono.doctor.bean.UserHealthInfoResultBean;

import java.io.Serializable;

//进行中的咨询返回的User数据项
public class AdvisoryPatientInfo implements Serializable{

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to read
     * back.
     */
    private static final long serialVersionUID = 3208486168801611337L;

    public String id;               //ID
    public String userId;           //用户ID
    public String nickName;         //昵称
    public String identityCode;     //身份证号
    public String address;          //联系地址
    public String email;
    public String remark;
    public int height;              //用户身高
    public String headUrl;          //用户头像
    public int weight;              //体重
    public String gender;           //性别
    public String name;             //姓名
    public String loginId;
    public String cellphone;        //电话号码
    public String password;
    public String updateDatetime;   //创建更新时间
    public String createDatetime;   //创建时间
    public int age;                 //年龄
    public String birthday;         //生日
    public boolean upgraded;
    public String lastAdvisoryTime;//最后一次通讯
    public String identityType;
    public boolean valid;
    public boolean primaryAccount;
    /**
     * If this is set and its type is not Serializable, serializing this object throws
     * NotSerializableException.
     */
    public UserHealthInfoResultBean.HealthExtraInfoResult.HealthInfoResult healthInfo; //该用户最新健康数据
    public String registerSource;
    public boolean deleted;
    public int advTimesFromDoctor;//该医生与该用户历史咨询次数

    /**
     * Explicit no-arg constructor; it leaves every field at its default of null, 0 or false.
     */
    public AdvisoryPatientInfo()
    {
    }
}
