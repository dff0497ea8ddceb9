/*
 * Database row for the logged-in user's profile. The copy constructor takes a snapshot of a
 * UserInfo field by field, and only getters read it back. With no setters, a changed profile needs
 * a new row built from a fresh UserInfo. Values are stored as received, mostly as strings; deleted
 * and recommendationLevel are primitives that stay false and 0 when the no-arg constructor is
 * used.
 */
package com.solrono.doctor.module.db.table;

import com.solrono.doctor.bean.user.UserInfo;

import unnamed.DbTable;

/**
 * The logged-in user as stored in the database; organization and voipAccount live in their own tables.
 */
@DbTable(name = TableName.TABLE_USERINFO)
public class TableUserInfo {
	private String id;
	private String loginId;
	private String name;
	private String cellphone;
	private String email;
	private String gender;
	private String hospitalCode;
	private String hospitalName;
	private String departmentId;
	private String departmentName;
	private String jobTitleCode;
	private String jobTitle;
	private String headUrl;
	/**
	 * valid and auditStatus are kept as strings, copied exactly as given.
	 */
	private String valid;
	private String auditStatus;
	private boolean deleted;
	private int recommendationLevel;
	private String identityType;
	private String identityCode;
	private String province;
	private String city;
	private String county;
	private String address;
	private String workingTime;
	private String doctorPost;
	private String verifyPhone;
	private String speciality;
	private String profile;
	private String certificateInfo;
	/**
	 * Named createDate here but filled from UserInfo.createDatetime, so renaming either side means
	 * updating the constructor mapping.
	 */
	private String createDate;
	private String identityName;

	/**
	 * Used by the database when it reads a row back.
	 */
	public TableUserInfo() {
	}

	/**
	 * Copies the user's fields; organization, qrCodeUrl and voipAccount are not stored here.
	 */
	public TableUserInfo(UserInfo userInfo) {
		// Copies references and primitive values one at a time. A field added to UserInfo is not
		// stored until a line is added here and a getter below.
		this.id = userInfo.id;
		this.loginId = userInfo.loginId;
		this.name = userInfo.name;
		this.cellphone = userInfo.cellphone;
		this.email = userInfo.email;
		this.gender = userInfo.gender;
		this.hospitalCode = userInfo.hospitalCode;
		this.hospitalName = userInfo.hospitalName;
		this.departmentId = userInfo.departmentId;
		this.departmentName = userInfo.departmentName;
		this.jobTitleCode = userInfo.jobTitleCode;
		this.jobTitle = userInfo.jobTitle;
		this.headUrl = userInfo.headUrl;
		this.valid = userInfo.valid;
		this.auditStatus = userInfo.auditStatus;
		// Primitive copies, so the row always holds a value for these two fields, even false or 0.
		this.deleted = userInfo.deleted;
		this.recommendationLevel = userInfo.recommendationLevel;
		this.identityType = userInfo.identityType;
		this.identityCode = userInfo.identityCode;
		this.province = userInfo.province;
		this.city = userInfo.city;
		this.county = userInfo.county;
		this.address = userInfo.address;
		this.workingTime = userInfo.workingTime;
		this.doctorPost = userInfo.doctorPost;
		this.verifyPhone = userInfo.verifyPhone;
		this.speciality = userInfo.speciality;
		this.profile = userInfo.profile;
		this.certificateInfo = userInfo.certificateInfo;
		// The only field here whose name differs between UserInfo and this row.
		this.createDate = userInfo.createDatetime;
		this.identityName = userInfo.identityName;
	}

	public String getId() {
		return id;
	}

	public String getLoginId() {
		return loginId;
	}

	public String getName() {
		return name;
	}

	public String getCellphone() {
		return cellphone;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getJobTitleCode() {
		return jobTitleCode;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getValid() {
		return valid;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public int getRecommendationLevel() {
		return recommendationLevel;
	}

	public String getIdentityType() {
		return identityType;
	}

	public String getIdentityCode() {
		return identityCode;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public String getAddress() {
		return address;
	}

	public String getWorkingTime() {
		return workingTime;
	}

	public String getDoctorPost() {
		return doctorPost;
	}

	public String getVerifyPhone() {
		return verifyPhone;
	}

	public String getSpeciality() {
		return speciality;
	}

	public String getProfile() {
		return profile;
	}

	public String getCertificateInfo() {
		return certificateInfo;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getIdentityName() {
		return identityName;
	}
}
