/*
 * Form-body request for a doctor's schedule list, whose only field is doctorId.
 * ScheduleApi.queryScheduleList builds it against the scheduleQuery endpoint.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.schedule.ScheduleResultBean;

import java.util.Map;

class ScheduleListRequest extends GsonRequest<ScheduleResultBean> {
	
	final ScheduleApi api;
	
	final String doctorId;
	
	ScheduleListRequest(ScheduleApi api, int method, String url,
			Class<ScheduleResultBean> dataClass, Listener<ScheduleResultBean> listener,
			ErrorListener errorListener, String doctorId) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
	}

	@Override
	protected Map<String, String> getParams() {
		// Adds doctorId to the parent's map and returns that same map.
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		return params;
	}
}
