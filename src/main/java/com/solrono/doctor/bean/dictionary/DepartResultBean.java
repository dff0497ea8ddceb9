package com.solrono.doctor.bean.dictionary;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * department/list 与 department/listByLevel 的返回: 科室列表.
 */
public class DepartResultBean extends BaseBean {

	@SerializedName("data")
	public ArrayList<DepartBean> ret;

	/**
	 * 科室: id 提交为 departmentId, name 用于显示.
	 */
	public static class DepartBean {
		public String id;
		public String name;
	}
}
