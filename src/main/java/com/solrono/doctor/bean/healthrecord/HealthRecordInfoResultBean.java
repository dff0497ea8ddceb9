package com.solrono.doctor.bean.healthrecord;

import com.solrono.doctor.bean.BaseBean;

import unnamed.JsonField;

public class HealthRecordInfoResultBean extends BaseBean{
	/**
	 * Bound to the "data" key and starts as an empty list bean.
	 */
	@JsonField(value="data")
	public HealthRecordInfoListBean result = new HealthRecordInfoListBean();
}
