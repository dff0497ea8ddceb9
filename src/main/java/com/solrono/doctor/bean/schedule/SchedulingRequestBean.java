/*
 * Request payload that lists advisory settings per day of week, each with a count, a type and a
 * service switch.
 */
package com.solrono.doctor.bean.schedule;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class SchedulingRequestBean implements Serializable {
	@Expose()
	public ArrayList<SchedulingRequestItemBean> advisory;
	public SchedulingRequestBean() {
		advisory = new ArrayList<SchedulingRequestItemBean>();
	}

	public static class SchedulingRequestItemBean implements Serializable {
		@Expose() public String id;
		@Expose() public int count;
		@Expose() public String advisoryType;
		@Expose() public int dayOfWeek;
		@Expose() public String serviceSwitch;
	}
}
