/*
 * Wraps a single HealthReportMain payload in data on top of BaseBean.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.healthreport.HealthReportMain;

public class HealthReportMainResult extends BaseBean {
	public HealthReportMain data;
}
