/*
 * Holds HealthDetailValueItem entries in data; the list has no initializer, so it starts null.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.healthreport.HealthDetailValueItem;

import java.util.List;

public class HealthReportItemResult extends BaseBean {
	public List<HealthDetailValueItem> data;
}
