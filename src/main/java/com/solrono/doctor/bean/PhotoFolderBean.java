/*
 * A named folder of photos held in a LinkedHashMap keyed by string, so iteration follows insertion
 * order; both constructors create the map, so mFileList is not null right after construction.
 */
package com.solrono.doctor.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class PhotoFolderBean implements Serializable{

	private static final long serialVersionUID = -2643286231481874277L;
	public String name;
	public LinkedHashMap<String, PhotoFileBean> mFileList = null;

	public PhotoFolderBean() {
		super();
		mFileList=new LinkedHashMap<String, PhotoFileBean>();
	}

	public PhotoFolderBean(String name) {
		this.name = name;
		mFileList=new LinkedHashMap<String, PhotoFileBean>();
	}

}
