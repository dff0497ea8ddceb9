/*
 * One page of health records that Gson reads from the "dataList", "lastPage" and "totalPageNumber"
 * keys; contents starts as an empty list.
 */
package com.solrono.doctor.bean.healthrecord;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HealthRecordInfoListBean{
	@SerializedName(value="dataList")
	public ArrayList<HealthRecordInfoBean> contents = new ArrayList<HealthRecordInfoBean>();
	@SerializedName(value="lastPage")
	public boolean lastPage;
	@SerializedName(value="totalPageNumber")
	public int totalNumber;
}
