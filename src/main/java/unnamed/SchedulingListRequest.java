/*
 * Calendar-list request built by ScheduleApi.querySchedulingList against the calendarQuery
 * endpoint, carrying only doctorId as a form field and read as a SchedulingResultBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.schedule.SchedulingResultBean;

import java.util.Map;

class SchedulingListRequest extends GsonRequest<SchedulingResultBean> {

	final ScheduleApi api;

	final String doctorId;

	SchedulingListRequest(ScheduleApi api, int method, String url,
			Class<SchedulingResultBean> dataClass,
			Listener<SchedulingResultBean> listener,
			ErrorListener errorListener, String doctorId) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
	}

	@Override
	protected Map<String, String> getParams() {
		// Same single-field body as ScheduleListRequest; only the endpoint and the result type
		// differ.
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		return params;
	}
}
