/*
 * Describes a weekly calendar: each SchedulingBean is a day of week with morning, afternoon and
 * evening SchedulingItemBean entries, and timeslot lists period entries with text, value, validity
 * and order.
 */
package com.solrono.doctor.bean.schedule;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SchedulingResultBean extends BaseBean implements Serializable {

	@SerializedName("data")
	public SchedulingDataBean data;

	/**
	 * Creates data eagerly, so both of its lists start empty rather than null.
	 */
	public SchedulingResultBean() {
		data = new SchedulingDataBean();
	}

	public static class SchedulingBean implements Serializable {
		/**
		 * Named strings for the not-on-duty (rest) and on-duty (work) states.
		 */
		public static final String STATE_NOT_WORK = "rest"; // 不值班
		public static final String STATE_WORK = "work";

		public String doctorCalendarId;
		public int dayOfWeek;
		public String dayOfWeekText;

		public SchedulingItemBean morning = new SchedulingItemBean();
		public SchedulingItemBean afternoon = new SchedulingItemBean();
		public SchedulingItemBean evening = new SchedulingItemBean();

	}

	/**
	 * Non-static inner class, so creating one needs an enclosing SchedulingResultBean instance,
	 * which the constructor above provides.
	 */
	public class SchedulingDataBean implements Serializable {
		public ArrayList<SchedulingBean> calendar;
		public ArrayList<SchedulingTimeBean> timeslot;

		public SchedulingDataBean() {
			calendar = new ArrayList<SchedulingBean>();
			timeslot = new ArrayList<SchedulingTimeBean>();
		}

	}

	public static class SchedulingDetail implements Serializable {
		public String id;
		public String creatorId;
		public String doctorId;
		public String calendarBeginTime;
		public String calendarEndTime;
		public String advisoryType;
		public String timeType;
		public int    count;
		public int    dayOfWeek;
	}

	/**
	 * Holds a status and two SchedulingDetail lists, both started empty so that they can be
	 * iterated without null checks when built with new.
	 */
	public static class SchedulingItemBean implements Serializable {
		public String status;
		public ArrayList<SchedulingDetail> doctorCalendarDetails = new ArrayList<SchedulingDetail>();
		public ArrayList <SchedulingDetail> doctorScheduleDetails = new ArrayList <SchedulingDetail> ();
		
	}

	public class SchedulingTimeBean implements Serializable {
		public String category;
		public String description;
		public String id;
		public String parentId;
		public String text;
		public String value;
		public boolean valid;
		public int itemOrder;

	}
}
