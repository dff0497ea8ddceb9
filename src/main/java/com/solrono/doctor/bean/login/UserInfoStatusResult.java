/*
 * Wraps a single string value in data on top of BaseBean.
 */
package com.solrono.doctor.bean.login;

import com.solrono.doctor.bean.BaseBean;

public class UserInfoStatusResult extends BaseBean{
	public String data;
}
