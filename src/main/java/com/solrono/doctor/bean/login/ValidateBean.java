/*
 * Verification-code record whose JSON keys expireTime, verifyCode and cellPhone are mapped by Gson
 * onto differently named fields, while createDate keeps its own name.
 */
package com.solrono.doctor.bean.login;

import com.google.gson.annotations.SerializedName;

public class ValidateBean {
	/**
	 * 过期时间
	 */
	@SerializedName("expireTime")
	public String validateActiveTime;
	/**
	 * 验证码
	 */
	@SerializedName("verifyCode")
	public String validateCode;
	/**
	 * 手机号
	 */
	@SerializedName("cellPhone")
	public String phoneNumber;
	/**
	 * 生成验证码时间
	 */
	public String createDate;
}
