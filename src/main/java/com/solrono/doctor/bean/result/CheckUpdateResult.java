/*
 * Wraps a single CheckUpdateBean payload in data on top of BaseBean.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.CheckUpdateBean;

public class CheckUpdateResult extends BaseBean{

	public CheckUpdateBean data;
	
}
