/*
 * Builds and queues the schedule and calendar HTTP calls. Each public method wraps its arguments
 * in a GsonRequest subclass that POSTs them as form fields to an ApiUrls endpoint, tags the
 * request with that endpoint key, adds it to the shared Volley queue from NetworkHelper, and then
 * reports the same key through the optional RequestCallback. Results reach the caller only through
 * the Listener or ErrorListener passed in, paired with the bean class given to the request; no
 * method returns anything. The shared instance has no fields of its own.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.result.StringResultBean;
import com.solrono.doctor.bean.schedule.ScheduleDetailBean;
import com.solrono.doctor.bean.schedule.ScheduleResultBean;
import com.solrono.doctor.bean.schedule.SchedulingRequestBean;
import com.solrono.doctor.bean.schedule.SchedulingResultBean;

public class ScheduleApi {

	private static ScheduleApi instance;
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static ScheduleApi getInstance() {
		if (instance == null) {
			instance = new ScheduleApi();
		}
		return instance;
	}
	
	public void queryScheduleList(RequestCallback callback, Listener<ScheduleResultBean> listener, ErrorListener errorListener,
			String doctorId) {
		GsonRequest<ScheduleResultBean> request = new ScheduleListRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.scheduleQuery), ScheduleResultBean.class, listener, 
				errorListener, doctorId);
		// Tagging by endpoint lets pending calls be cancelled with the queue's cancelAll using the
		// same key; queryScheduleDayList uses this scheduleQuery tag too, so cancelling it drops
		// both kinds of call.
		request.setTag(ApiUrls.scheduleQuery);
		NetworkHelper.getRequestQueue().add(request);
		// onRequest runs only after the request is already queued, and is skipped when no callback
		// is given.
		if (callback != null) {
			callback.onRequest(ApiUrls.scheduleQuery);
		}
	}
	
	public void queryScheduleDayList(RequestCallback callback, Listener<ScheduleResultBean> listener, ErrorListener errorListener,
			String doctorId, String queryDate, String advisoryType, int currentPage, int daySize) {
		// Same endpoint and result type as queryScheduleList, but this request also sends date,
		// advisory type and paging fields.
		GsonRequest<ScheduleResultBean> request = new ScheduleDayListRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.scheduleQuery), ScheduleResultBean.class, listener, 
				errorListener, doctorId, queryDate, advisoryType, currentPage, daySize);
		request.setTag(ApiUrls.scheduleQuery);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.scheduleQuery);
		}
	}
	
	public void queryScheduleDetail(RequestCallback callback, Listener<ScheduleDetailBean> listener, ErrorListener errorListener,
			String doctorId, String advisoryType, String calDay, String timeType) {
		GsonRequest<ScheduleDetailBean> request = new ScheduleDetailRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.scheduleDetail), ScheduleDetailBean.class, listener, 
				errorListener, doctorId, advisoryType, calDay, timeType);
		request.setTag(ApiUrls.scheduleDetail);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.scheduleDetail);
		}
	}
	
	public void querySchedulingList(RequestCallback callback, Listener<SchedulingResultBean> listener, ErrorListener errorListener,
			String doctorId) {
		GsonRequest<SchedulingResultBean> request = new SchedulingListRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.calendarQuery), SchedulingResultBean.class, listener, 
				errorListener, doctorId);
		request.setTag(ApiUrls.calendarQuery);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.calendarQuery);
		}
	}
	
	public void submitScheduling(RequestCallback callback, Listener<StringResultBean> listener, ErrorListener errorListener,
			SchedulingRequestBean rb, String doctorId, String doctorCalendarId, String calendarBeginTime, String calendarEndTime, String timeType, String organizationId) {
		// Only fields marked with Gson's @Expose end up in the JSON sent as advisoryData; a null
		// rb serializes to the text null.
		String advisoryData = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(rb);
		GsonRequest<StringResultBean> request = new SchedulingSubmitRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.calendarSet), StringResultBean.class, listener, 
				errorListener, doctorId, doctorCalendarId, calendarBeginTime, calendarEndTime, timeType, advisoryData, organizationId);
		request.setTag(ApiUrls.calendarSet);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.calendarSet);
		}
	}
	
	public void queryScheduleStartDate(RequestCallback callback, Listener<StringResult> listener, ErrorListener errorListener,
			String doctorId, String startDate) {
		new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		// Unlike the other calls here, the reply is read as a StringResult rather than a schedule
		// bean.
		GsonRequest<StringResult> request = new ScheduleStartDateRequest(this, Method.POST, 
				ApiUrls.buildApiUrl(ApiUrls.scheduleCreate), StringResult.class, listener, 
				errorListener, doctorId, startDate);
		request.setTag(ApiUrls.scheduleCreate);
		NetworkHelper.getRequestQueue().add(request);
		if (callback != null) {
			callback.onRequest(ApiUrls.scheduleCreate);
		}
	}
}
