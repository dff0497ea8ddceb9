/*
 * Holds one schedule's detail: a status, booked and unbooked counts per advisory type, and the
 * individual slots with their times and booked user.
 */
package com.solrono.doctor.bean.schedule;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;

public class ScheduleDetailBean extends BaseBean {
	/**
	 * data and both lists inside it are created up front, so readers can loop over them without
	 * null checks unless input replaces them with null.
	 */
	public ScheduleDetail data = new ScheduleDetail();

	public class DetailsItem {
	    public String id;
	    public String advisoryId;
	    public String advisoryDescription;
	    public String advisoryType;
	    public String status;
	    public boolean booked;
	    public String startTime;
	    public String endTime;
	    public int duration;
	    public String userName;
	}

	public class DetailsType {
	    public String advisoryType;
	    public int totalCount;
	    public int bookedCount;
	    public int unbookedCount;
	}

	public class ScheduleDetail {
	    public String	status;
	    public ArrayList<DetailsType> doctorServiceTypes;
	    public ArrayList<DetailsItem> doctorScheduleDetails;
	    
	    public ScheduleDetail(){
	    	doctorServiceTypes = new ArrayList<DetailsType>();
	    	doctorScheduleDetails = new ArrayList<DetailsItem>();
	    }
	}
}
