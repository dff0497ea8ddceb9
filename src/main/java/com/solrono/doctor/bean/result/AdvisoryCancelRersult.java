/*
 * Wraps one advisory record in data, a flat Serializable snapshot of ids, booking and status
 * strings, user feedback and text fields.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;

import java.io.Serializable;

public class AdvisoryCancelRersult extends BaseBean{
	
	private static final long serialVersionUID = -6490582448041656341L;
	
	
	public AdvisoryInfo data;

	/**
	 * Static nested, so it can be built without an enclosing AdvisoryCancelRersult.
	 */
	public static class AdvisoryInfo implements Serializable{
		
		/**
		 * Fixed id for Java serialization; changing it stops AdvisoryInfo objects serialized
		 * earlier from being read back.
		 */
		private static final long serialVersionUID = 960205560551929574L;
		
		public String id;
		public String orderId;
		public String orderLineId;
		public boolean paidByParent;

		public String code;
		public String creatorId;
		public String userId;
		public String doctorId;
		public String uhdId;
		public String mdseId;
		public String updaterId;
		public String userCellphone;

		public String advisoryType;
		public boolean readByUser;
		/**
		 * Once constructed, this and the two fields below start at 0 and empty strings, not null,
		 * until input overwrites them.
		 */
		public int commentLevel = 0;
		public String comment = "";
		public String summary = "";

		public String updateDatetime;
		public String commentDatetime;
		public String summaryDatetime;
		public String bookingStartTime;
		public String bookingEndTime;
		public String createDatetime;
		public String remark;
		public int callStatusMin;

		public String advisoryStatus;
		public String advisoryIllnessDescription;

		public String advisoryTitle;
		public String revocationReason;
		public String callStatus;
		public String statusName;
		public String timeType;
		public String statusNameDescription;
	}

}
