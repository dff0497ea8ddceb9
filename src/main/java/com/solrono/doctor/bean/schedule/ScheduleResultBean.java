/*
 * Describes a calendar of schedule days, each split into morning, afternoon and evening, plus one
 * ScheduleTimeBean with the labels and bounds of those three periods. ScheduleDataBean pairs the
 * day list with that timeSlot, and each period holds a status and per-type counts in
 * ScheduleItemDetail.
 */
package com.solrono.doctor.bean.schedule;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ScheduleResultBean extends BaseBean {
	/**
	 * The key matches the field name; the annotation keeps it fixed even if a Gson naming policy
	 * is set.
	 */
	@SerializedName("data")
	public ScheduleDataBean data = new ScheduleDataBean();

	public class ScheduleBean {
		public String calendarDate;
		public int year;
		public int month;
		public int day;
		public int dayOfWeek;
		public String dayOfWeekText;

		public ScheduleTime morning;
		public ScheduleTime afternoon;
		public ScheduleTime evening;

		/**
		 * Each period starts as an empty ScheduleTime when built with new.
		 */
		public ScheduleBean() {
			morning = new ScheduleTime();
			afternoon = new ScheduleTime();
			evening = new ScheduleTime();
		}
	}

	public class ScheduleDataBean {
		public ArrayList<ScheduleBean> schedule;
		public ScheduleTimeBean		   timeSlot;
		
		public ScheduleDataBean(){
			schedule = new ArrayList<ScheduleBean>();
			timeSlot = new ScheduleTimeBean();
		}
	}

	/**
	 * Describes a single slot: its advisory, booked flag, start and end times, duration and user.
	 */
	public class ScheduleItem implements Serializable {
	    public String id;
	    public String advisoryId;
	    public String advisoryDescription;
	    public String advisoryType;
	    public boolean booked;
	    public String startTime;
	    public String endTime;
	    public int duration;
	    public String userName;
	    
	}

	public class ScheduleItemDetail implements Serializable {
		public String advisoryType;
		public int    bookedCount;
		public int    unbookedCount;
		public int    totalCount;
	}

	public class ScheduleTime implements Serializable {
		public String status;
		public ArrayList<ScheduleItemDetail> doctorServiceTypes;

		public ScheduleTime() {
			doctorServiceTypes = new ArrayList<ScheduleItemDetail>();
		}
	}

	/**
	 * Four strings per period, in the same morning, afternoon, evening order as ScheduleBean.
	 */
	public class ScheduleTimeBean {
		public String morningText;
		public String morningBeginTime;
		public String morningEndTime;
		public String morningDesc;
		public String afternoonText;
		public String afternoonBeginTime;
		public String afternoonEndTime;
		public String afternoonDesc;
		public String eveningText;
		public String eveningBeginTime;
		public String eveningEndTime;
		public String eveningDesc;
		
	}

}
