/*
 * Describes one photo with several URL sizes, a name, an orientation and a selection flag.
 * Constructors cover the empty, name-and-URL, and name-URL-orientation cases. clone produces a new
 * instance with every field copied, so flipping bSelected on the copy leaves the original
 * unchanged.
 */
package com.solrono.doctor.bean;

import java.io.Serializable;

public class PhotoFileBean implements Serializable{
	private static final long serialVersionUID = -5217175489362857478L;
	public String mobileLargeUrl;
	public String mobileUrl;
	public String thumbUrl;
	public String originalUrl;
	public String name;
	public int orientation=0;
	public boolean bSelected=false;
	public String extrathumbnailUrl;
	public String extraLargeUrl;
	public String id;
	
	public PhotoFileBean() {
		super();
	}
	
	public PhotoFileBean(String name, String originalUrl) {
		super();
		this.name = name;
		this.originalUrl = originalUrl;
	}
	
	public PhotoFileBean(String name, String originalUrl, int orientation) {
		super();
		this.name = name;
		this.originalUrl = originalUrl;
		this.orientation=orientation;
	}

	/**
	 * Builds the copy with new and field assignment instead of super.clone, so no Cloneable check
	 * can throw; being protected, it can be called only within this package or from subclasses.
	 */
	@Override
	protected PhotoFileBean clone() {
		PhotoFileBean photoFileBean = new PhotoFileBean();
		photoFileBean.mobileLargeUrl = mobileLargeUrl;
		photoFileBean.mobileUrl = mobileUrl;
		photoFileBean.thumbUrl = thumbUrl;
		photoFileBean.originalUrl = originalUrl;
		photoFileBean.name = name;
		photoFileBean.orientation = orientation;
		photoFileBean.bSelected = bSelected;
		photoFileBean.extrathumbnailUrl = extrathumbnailUrl;
		photoFileBean.extraLargeUrl = extraLargeUrl;
		photoFileBean.id = id;
		return photoFileBean;
	}

	
}
