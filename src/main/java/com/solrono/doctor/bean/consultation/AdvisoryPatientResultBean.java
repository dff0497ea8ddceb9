/*
 * Response wrapper whose data is a plain list of patients, empty on construction.
 */
package com.solrono.doctor.bean.consultation;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryPatientResultBean extends BaseBean {

    public List<AdvisoryPatientInfo> data;

    public AdvisoryPatientResultBean()
    {
        data = new ArrayList<AdvisoryPatientInfo>();
    }
}
