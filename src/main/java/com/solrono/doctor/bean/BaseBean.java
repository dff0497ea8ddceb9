/*
 * Common response envelope with success flag, numeric code, message and module, which the result
 * beans in this package extend before adding their own data field.
 */
package com.solrono.doctor.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{

	private static final long serialVersionUID = -1271742345249635600L;
	public boolean success;
	public int code;
	public String message;
	public String module;

}
