/*
 * Picture record mapping the server keys id, docType, certificate_type, imageUrl and thumbnailUrl
 * onto its fields; clone returns a new instance with all five copied.
 */
package com.solrono.doctor.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PictureBean implements Serializable {

	private static final long serialVersionUID = 1715455251951472812L;

	@Expose
	@SerializedName("id")
	public String imageId;//图片id

	@SerializedName("docType")
	public int tagType;
	
	@Expose
	@SerializedName("certificate_type")

	public String certificateType; //设置一个证照类型

	@Expose
	@SerializedName("imageUrl")
	public String imageUrl;

	@Expose
	@SerializedName("thumbnailUrl")
	public String thumbnailUrl;

	/**
	 * tagType starts at -1 instead of the int default 0.
	 */
	public PictureBean() {
		tagType=-1;
	}
	
	@Override
	protected PictureBean clone() {
		PictureBean photoFileBean=new PictureBean();
		photoFileBean.imageId = imageId;
		photoFileBean.imageUrl= imageUrl;
		photoFileBean.thumbnailUrl = thumbnailUrl;
		photoFileBean.tagType = tagType;
		photoFileBean.certificateType = certificateType;
		return photoFileBean;
	}
}
