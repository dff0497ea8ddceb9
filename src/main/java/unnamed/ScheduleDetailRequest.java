/*
 * Holds the doctor, advisory type, day and time type of one schedule-detail lookup and sends them
 * as the four form fields doctorId, advisoryType, calDay and timeType. Values pass through as
 * given, so their format is set by the caller.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.schedule.ScheduleDetailBean;

import java.util.Map;

class ScheduleDetailRequest extends GsonRequest<ScheduleDetailBean> {
	
	final ScheduleApi api;
	
	final String doctorId;
	
	final String advisoryType;
	
	final String calDay;
	
	final String timeType;
	
	ScheduleDetailRequest(ScheduleApi api, int method, String url,
			Class<ScheduleDetailBean> dataClass, Listener<ScheduleDetailBean> listener,
			ErrorListener errorListener, String doctorId, String advisoryType, String calDay, String timeType) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.advisoryType = advisoryType;
		this.calDay = calDay;
		this.timeType = timeType;
	}

	@Override
	protected Map<String, String> getParams() {
		// Fields are added to the map the parent returns, so any parameters GsonRequest already
		// supplies are kept alongside.
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("advisoryType", advisoryType);
		params.put("calDay", calDay);
		params.put("timeType", timeType);
		return params;
	}
}
