package com.solrono.doctor.bean.dictionary;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * dict/list 的返回: 一个类别下的全部字典项. 从本地缓存读取时由 ConfigApi 用 setInfo 填入.
 */
public class DictionaryTypeResultBean extends BaseBean {

	@SerializedName("data")
	private ArrayList<DictionaryTypeBean> info;

	/**
	 * The list as received or as set; callers cast it to ArrayList.
	 */
	public List<DictionaryTypeBean> getInfo() {
		return info;
	}

	public void setInfo(ArrayList<DictionaryTypeBean> info) {
		this.info = info;
	}
}
