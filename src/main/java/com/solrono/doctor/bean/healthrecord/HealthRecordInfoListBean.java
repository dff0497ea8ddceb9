package com.solrono.doctor.bean.healthrecord;

import java.util.ArrayList;

import unnamed.JsonField;

public class HealthRecordInfoListBean{
	/**
	 * Starts as an empty list, so it is non-null before data is set.
	 */
	@JsonField(value="dataList")
	public ArrayList<HealthRecordInfoBean> contents = new ArrayList<HealthRecordInfoBean>();
	@JsonField(value="lastPage")
	public boolean lastPage;
	/**
	 * Filled from "totalPageNumber", despite its name.
	 */
	@JsonField(value="totalPageNumber")
	public int totalNumber;
}
