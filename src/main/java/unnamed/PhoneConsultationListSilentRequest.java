/*
 * Builds the same POST form, key for key and with the same skip rules, as
 * PhoneConsultationListRequest. PhoneConsultationApi uses this type for the listing it queues
 * without a tracker.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;

import java.util.Map;

class PhoneConsultationListSilentRequest extends GsonRequest<PhoneConsultationListResult> {

	/**
	 * Nine caller strings, stored once at construction and read only when getParams runs.
	 */
	final String userId;
	final String typeCode;
	final String advisoryStatus;
	final String pageSize;
	final String currentPage;
	final String pageDirect;
	final String startTime;
	final String summary;
	final String commentLevel;

	final PhoneConsultationApi owner;

	PhoneConsultationListSilentRequest(PhoneConsultationApi owner,
			int method, String url, Class<PhoneConsultationListResult> clazz,
			Listener<PhoneConsultationListResult> listener,
			ErrorListener errorListener, String userId, String typeCode,
			String advisoryStatus, String pageSize, String currentPage,
			String pageDirect, String startTime, String summary,
			String commentLevel) {
		super(method, url, clazz, listener, errorListener);
		this.owner = owner;
		this.userId = userId;
		this.typeCode = typeCode;
		this.advisoryStatus = advisoryStatus;
		this.pageSize = pageSize;
		this.currentPage = currentPage;
		this.pageDirect = pageDirect;
		this.startTime = startTime;
		this.summary = summary;
		this.commentLevel = commentLevel;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();

		// The doctor id is looked up when the body is built, not stored, so a login change between
		// queueing and sending changes the value sent.
		params.put("doctorId", DoctorApplication.getLoginUserId());
		// userId, typeCode, advisoryStatus, pageSize and currentPage are sent every time, even
		// when null.
		params.put("userId", userId);
		params.put("typeCode", typeCode);
		params.put("advisoryStatus", advisoryStatus);
		params.put("pageSize", pageSize);
		params.put("currentPage", currentPage);

		// pageDirect is omitted when it is null or empty, and so is each of the three fields
		// below, each checked on its own.
		if (pageDirect != null && !pageDirect.equals("")) {
			params.put("pageDirect", pageDirect);
		}

		if (startTime != null && !startTime.equals("")) {
			params.put("startTime", startTime);
		}
		if (summary != null && !summary.equals("")) {
			params.put("summary", summary);
		}
		if (commentLevel != null && !commentLevel.equals("")) {
			params.put("commentLevel", commentLevel);
		}
		// Returns the same map object that super.getParams gave, with the entries added.
		return params;
	}
}
