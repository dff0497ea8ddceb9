package com.solrono.doctor.bean.schedule;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.bq;

/**
 * advisory starts as an empty list, not null.
 */
public class SchedulingRequestBean implements Serializable {
	@bq()
	public ArrayList<SchedulingRequestItemBean> advisory;
	public SchedulingRequestBean() {
		advisory = new ArrayList<SchedulingRequestItemBean>();
	}

	/**
	 * Static, so items can be built without an enclosing request. count and dayOfWeek are 0 when
	 * unset.
	 */
	public static class SchedulingRequestItemBean implements Serializable {
		@bq() public String id;
		@bq() public int count;
		@bq() public String advisoryType;
		@bq() public int dayOfWeek;
		@bq() public String serviceSwitch;
	}
}
