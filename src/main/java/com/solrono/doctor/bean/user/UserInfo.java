/*
 * Doctor profile shared by the server and the local table. JSON fills fields by name, with job
 * mapped to doctorPost and backgroundCheckPhone to verifyPhone. One constructor copies a
 * TableUserInfo row, clone copies every field through reflection, and getCertificateInfoList turns
 * the certificateInfo JSON text into picture beans.
 */
package com.solrono.doctor.bean.user;

import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.VoipAccountResult.VoipAccount;
import com.solrono.doctor.module.db.table.TableUserInfo;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements Serializable{
    public String id;
    public String loginId;
    public String name;
    public String cellphone;
    public String email;
    /**
     * Male stays only when the no-arg constructor runs and nothing overwrites gender; the table
     * constructor replaces it with the row's value.
     */
    public String gender = "male";
    public String identityType;
    public String identityCode;
    public String province;
    public String city;
    public String county;
    public String address;
    public String workingTime;
    @SerializedName("job") public String doctorPost;
    public String hospitalCode;
    public String hospitalName;
    public String departmentId;
    public String departmentName;
    public String jobTitleCode;
    public String jobTitle;
    public String headUrl;
    public String qrCodeUrl;
    public String auditStatus;
    public OrganizationBean organization;
    @SerializedName("backgroundCheckPhone") public String verifyPhone;
    public String certificateInfo;
    public int recommendationLevel;
    public String speciality;

    public boolean deleted;
    public String createDatetime;
    public String valid;

    public String identityName;
    public String profile;

    public VoipAccount voipAccount;

    public UserInfo() {
    }

    /**
     * Copies the profile fields from the row; qrCodeUrl, organization and voipAccount are not
     * copied and stay null.
     */
    public UserInfo(TableUserInfo info) {
        id = info.getId();
        loginId = info.getLoginId();
        name = info.getName();
        cellphone = info.getCellphone();
        email = info.getEmail();
        gender = info.getGender();
        hospitalCode = info.getHospitalCode();
        hospitalName = info.getHospitalName();
        departmentId = info.getDepartmentId();
        departmentName = info.getDepartmentName();
        jobTitleCode = info.getJobTitleCode();
        jobTitle = info.getJobTitle();
        headUrl = info.getHeadUrl();
        valid = info.getValid();
        auditStatus = info.getAuditStatus();
        deleted = info.isDeleted();
        recommendationLevel = info.getRecommendationLevel();
        identityType = info.getIdentityType();
        identityCode = info.getIdentityCode();
        province = info.getProvince();
        city = info.getCity();
        county = info.getCounty();
        address = info.getAddress();
        workingTime = info.getWorkingTime();
        doctorPost = info.getDoctorPost();
        verifyPhone = info.getVerifyPhone();
        speciality = info.getSpeciality();
        profile = info.getProfile();
        certificateInfo = info.getCertificateInfo();
        createDatetime = info.getCreateDate();

        identityName = info.getIdentityName();
    }

    /**
     * Copies every declared field value into a new instance via reflection.
     */
    @Override
    public UserInfo clone() {
        UserInfo newInfo = new UserInfo();
        // Both arrays come from getDeclaredFields, and index i of one is paired with index i of
        // the other, so the copy depends on both listing the same fields in the same order.
        Class cls1 = UserInfo.this.getClass();
        Class cls2 = newInfo.getClass();
        try {
            Field[] field1 = cls1.getDeclaredFields();
            Field[] field2 = cls2.getDeclaredFields();
            for (int i = 0; i < field2.length; i++) {
                // Field.set copies references, so organization, voipAccount and the strings are
                // shared with the original in a shallow copy, while ints and booleans are copied
                // by value.
                field2[i].set(newInfo, field1[i].get(this));
            }

        } catch (Exception e) {
            // A reflection failure is only printed; the partly filled copy still returns, and
            // fields after the failing one keep their defaults.
            e.printStackTrace();
        }
        return newInfo;
    }

    /**
     * Parses the JSON array stored in certificateInfo into picture beans.
     */
    public List<PictureBean> getCertificateInfoList(){
        ArrayList<PictureBean> pictureBeans = new ArrayList<PictureBean>();
        // When StringUtils finds nothing to parse, an empty list returns.
        if (!StringUtils.isEmpty(certificateInfo)){
            Gson jsonParser = new Gson();
            // Malformed text makes parse throw and a non-array value makes getAsJsonArray throw;
            // neither is caught, so the exception reaches the caller.
            JsonArray array = new JsonParser().parse(certificateInfo).getAsJsonArray();
            for (int i = 0;i < array.size();i++){
                // Gson maps each element to a PictureBean by field name, so a three-element array
                // yields three beans in array order.
                pictureBeans.add(jsonParser.fromJson(array.get(i),PictureBean.class));
            }
        }
        return pictureBeans;
    }

}
