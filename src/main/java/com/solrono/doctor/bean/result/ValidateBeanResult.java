/*
 * Wraps one ValidateBean in data, so the renamed verification-code keys sit under this field.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.bean.login.ValidateBean;

public class ValidateBeanResult extends BaseBean {

	private static final long serialVersionUID = 2027090855197857866L;

	public ValidateBean data;

}
