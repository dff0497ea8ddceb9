/*
 * Holds HealthReportElem entries under result, not data like the other results here; the list
 * starts null.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.healthreport.HealthReportElem;

import java.util.List;

public class HealthReportListResult extends BaseBean {
	/**
	 * @see HealthReportElem
	 */
	public List<HealthReportElem> result;
}
