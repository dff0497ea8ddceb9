/*
 * BaseBean response that carries the three advice lists in its data field.
 */
package com.solrono.doctor.bean.healthreport;

import com.solrono.doctor.bean.BaseBean;

public class HealthAdviseResult extends BaseBean{
    public HealthAdviseBeanList data;
}
