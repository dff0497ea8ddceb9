/*
 * Posts a page of phone consultations. The constructor stores nine caller strings, and getParams
 * runs when Volley builds the body. It adds the logged-in doctor id, five caller fields that are
 * always sent, and four optional fields that are sent only when they are non-empty.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;

import java.util.Map;

class PhoneConsultationListRequest extends GsonRequest<PhoneConsultationListResult> {

	/**
	 * userId comes from the caller and is sent under userId; it is separate from doctorId, which
	 * this class does not store.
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

	PhoneConsultationListRequest(PhoneConsultationApi owner,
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

		// Read from DoctorApplication each time getParams runs, so it reflects whoever is logged
		// in when the body is built, not when the request was created.
		params.put("doctorId", DoctorApplication.getLoginUserId());
		// These five always go in, even when null or empty, and the paging values are strings
		// chosen by the caller.
		params.put("userId", userId);
		params.put("typeCode", typeCode);
		params.put("advisoryStatus", advisoryStatus);
		params.put("pageSize", pageSize);
		params.put("currentPage", currentPage);

		// Each optional field is left out when it is null or ""; a single space is not empty and
		// is sent.
		if (pageDirect != null && !pageDirect.equals("")) {
			params.put("pageDirect", pageDirect);
		}

		// For example, a startTime of "" adds no startTime key at all, while "0" is sent as is.
		if (startTime != null && !startTime.equals("")) {
			params.put("startTime", startTime);
		}

		if (summary != null && !summary.equals("")) {
			params.put("summary", summary);
		}

		if (commentLevel != null && !commentLevel.equals("")) {
			params.put("commentLevel", commentLevel);
		}

		// The map holds the six always-present keys plus up to four optional ones, on top of
		// whatever the base map already held.
		return params;
	}


}
