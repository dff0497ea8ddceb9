/*
 * Flat set of string fields that describe a registered account: identity, phone, password, ticket,
 * and sub-account and VoIP credentials.
 */
package com.solrono.doctor.bean.login;

import com.solrono.doctor.bean.BaseBean;

public class AccountRegisterResult extends BaseBean {
	/**
	 * 用户ID
	 */
	public String id;
	public String username;
	/**
	 * 手机区号
	 */
	public String phoneCode;
	public String ticket;
	/**
	 * 昵称
	 */
	public String nickName;
	/**
	 * app密码
	 */
	public String password;
	/**
	 * 手机号
	 */
	public String phoneNumber;
	/**
	 * 子账户id
	 */
	public String subId;
	/**
	 * 子账户token
	 */
	public String subToken;
	/**
	 * voip账户名
	 */
	public String voipId;
	/**
	 * voip密码
	 */
	public String voipPwd;
}
