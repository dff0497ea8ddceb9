/*
 * Carries the arguments of a paged, per-day schedule query and turns them into POST form fields
 * for the scheduleQuery endpoint. The constructor only stores the values; getParams adds them to
 * the map from the parent class.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.schedule.ScheduleResultBean;

import java.util.Map;

class ScheduleDayListRequest extends GsonRequest<ScheduleResultBean> {
	
	final ScheduleApi api;
	
	final String doctorId;
	
	final String queryDate;
	
	final String advisoryType;
	
	final int currentPage;
	
	final int daySize;
	
	ScheduleDayListRequest(ScheduleApi api, int method, String url,
			Class<ScheduleResultBean> dataClass, Listener<ScheduleResultBean> listener,
			ErrorListener errorListener, String doctorId, String queryDate, String advisoryType, int currentPage, int daySize) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.queryDate = queryDate;
		this.advisoryType = advisoryType;
		this.currentPage = currentPage;
		this.daySize = daySize;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("queryDate", queryDate);
		params.put("advisoryType", advisoryType);
		// The ints are sent as decimal text, e.g. currentPage 2 and daySize 7 become "2" and "7".
		params.put("currentPage", "" + currentPage);
		params.put("daySize", "" + daySize);
		return params;
	}
}
