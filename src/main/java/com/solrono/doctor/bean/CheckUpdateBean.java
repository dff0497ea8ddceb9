/*
 * Plain holder for an update check: whether a newer version exists, whether it must be installed,
 * and where to download it.
 */
package com.solrono.doctor.bean;

public class CheckUpdateBean {
	
	public String appVersion;//检查到的新版本
	
	public boolean isUpdate;
	
	public boolean isMustUpdate;
	
	public String downloadPageUrl;//下载地址
	
	public String description;//更新说明

}
