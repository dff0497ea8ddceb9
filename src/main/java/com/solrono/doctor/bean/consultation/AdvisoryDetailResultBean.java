/*
 * Response wrapper whose data is one consultation record.
 */
package com.solrono.doctor.bean.consultation;

import com.solrono.doctor.bean.BaseBean;

public class AdvisoryDetailResultBean extends BaseBean {

    public ConsultationListItemInfo data;
}
