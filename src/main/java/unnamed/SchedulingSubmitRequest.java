/*
 * Submits one calendar setting: the doctor and calendar ids, begin and end times, time type,
 * organization and an advisory payload. ScheduleApi.submitScheduling turns the payload into a JSON
 * string before building this request, so here it travels as one ordinary form field next to the
 * plain strings.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResultBean;

import java.util.Map;

class SchedulingSubmitRequest extends GsonRequest<StringResultBean> {
	
	final ScheduleApi api;
	
	final String doctorId;
	
	final String doctorCalendarId;

	final String calendarBeginTime;

	final String calendarEndTime;

	final String timeType;

	final String advisoryData;

	final String organizationId;

	SchedulingSubmitRequest(ScheduleApi api, int method, String url,
			Class<StringResultBean> dataClass, Listener<StringResultBean> listener,
			ErrorListener errorListener, String doctorId,
			String doctorCalendarId, String calendarBeginTime,
			String calendarEndTime, String timeType, String advisoryData, String organizationId) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.doctorCalendarId = doctorCalendarId;
		this.calendarBeginTime = calendarBeginTime;
		this.calendarEndTime = calendarEndTime;
		this.timeType = timeType;
		this.advisoryData = advisoryData;
		this.organizationId = organizationId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("doctorCalendarId", doctorCalendarId);
		params.put("calendarBeginTime", calendarBeginTime);
		params.put("calendarEndTime", calendarEndTime);
		params.put("timeType", timeType);
		// The whole JSON text goes out as one field value rather than as separate fields.
		params.put("advisoryData", advisoryData);
		params.put("organizationId", organizationId);
		return params;
	}
}
