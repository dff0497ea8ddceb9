/*
 * Wraps a single string in data, with a fixed serialization id.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;

public class StringResult extends BaseBean {

	private static final long serialVersionUID = -2024128750983976507L;
	public String data;

}
