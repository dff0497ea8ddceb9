/*
 * Posts a doctor id and a start date to the scheduleCreate endpoint and reads back a StringResult.
 * The date string is forwarded unchanged, so its format is set by whoever calls
 * ScheduleApi.queryScheduleStartDate.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class ScheduleStartDateRequest extends GsonRequest<StringResult> {
	
	final ScheduleApi api;
	
	final String doctorId;
	
	final String startDate;
	
	ScheduleStartDateRequest(ScheduleApi api, int method, String url,
			Class<StringResult> dataClass, Listener<StringResult> listener,
			ErrorListener errorListener, String doctorId, String startDate) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.startDate = startDate;
	}

	@Override
	protected Map<String, String> getParams() {
		// Both values are put as given; no parsing or checking happens here.
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("startDate", startDate);
		return params;
	}
}
