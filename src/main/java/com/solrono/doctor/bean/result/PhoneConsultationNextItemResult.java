/*
 * Wraps a single ConsultationListItemInfo in data, the same item type that
 * PhoneConsultationListResult holds per page.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;

public class PhoneConsultationNextItemResult extends BaseBean {

	private static final long serialVersionUID = 5346116810140529275L;

	public ConsultationListItemInfo data;

}
