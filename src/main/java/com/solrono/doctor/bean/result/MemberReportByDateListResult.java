/*
 * Holds MemberReportByDateElem entries in data; the list has no initializer, so it starts null.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.healthreport.MemberReportByDateElem;

import java.util.List;

public class MemberReportByDateListResult extends BaseBean {
	public List<MemberReportByDateElem> data;
}
