/*
 * Serializable picture entry that pairs a URL with a tag type, which defaults to -1; clone returns
 * a new object holding both values.
 */
package com.solrono.doctor.bean.healthrecord;

import java.io.Serializable;

public class HealthRecordPictureBean implements Serializable{
	private static final long serialVersionUID = 6297518842294732575L;
	public String picUrl;
	public int tagType = -1;
	
	protected HealthRecordPictureBean clone() {
		HealthRecordPictureBean bean = new HealthRecordPictureBean();
		bean.picUrl = picUrl;
		bean.tagType = tagType;
		return bean;
	}
}
