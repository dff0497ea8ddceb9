/*
 * Response wrapper that adds the "data" page of health records to the BaseBean fields; result
 * defaults to an empty page.
 */
package com.solrono.doctor.bean.healthrecord;

import com.solrono.doctor.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class HealthRecordInfoResultBean extends BaseBean{
	@SerializedName(value="data")
	public HealthRecordInfoListBean result = new HealthRecordInfoListBean();
}
