package com.solrono.doctor.bean.login;

import unnamed.br;

/**
 * Verification code reply. Expiry and creation times stay text, with no date parsing.
 */
public class ValidateBean {
	/**
	 * 过期时间
	 */
	@br(a = "expireTime")
	public String validateActiveTime;
	/**
	 * 验证码
	 */
	@br(a = "verifyCode")
	public String validateCode;
	/**
	 * 手机号
	 */
	@br(a = "cellPhone")
	public String phoneNumber;
	/**
	 * 生成验证码时间
	 */
	public String createDate;
}
