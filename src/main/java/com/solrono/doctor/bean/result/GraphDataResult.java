/*
 * Wraps one GraphData payload in its data field, extending BaseBean.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.healthreport.GraphData;

public class GraphDataResult extends BaseBean {
	public GraphData data;
}
