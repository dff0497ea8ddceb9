package com.solrono.doctor.bean;

import java.io.Serializable;

import unnamed.bq;
import unnamed.br;

public class PictureBean implements Serializable {

	private static final long serialVersionUID = 1715455251951472812L;

	@bq
	@br(a="id")
	public String imageId;//图片id

	@br(a="docType")
	public int tagType;
	
	@bq
	@br(a="certificate_type")

	public String certificateType; //设置一个证照类型

	@bq
	@br(a="imageUrl")
	public String imageUrl;

	@bq
	@br(a="thumbnailUrl")
	public String thumbnailUrl;

	/**
	 * -1 is the value until a tag type is assigned.
	 */
	public PictureBean() {
		tagType=-1;
	}
	
	/**
	 * Copies all five fields into a new object; the class is not Cloneable, so super.clone() would
	 * throw.
	 */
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
