/*
 * Posts a call's caller and called values together with a consultation id, as
 * PhoneConsultationApi.startCallRecord uses it. The constructor stores the three strings and
 * getParams adds them to the base map.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

/**
 * 关联 VOIP 通话记录的请求
 */
class CallRecordRequest extends GsonRequest<StringResult> {

	final String advisoryId;
	final String caller;
	final String called;

	final PhoneConsultationApi owner;

	CallRecordRequest(PhoneConsultationApi owner, int method, String url,
			Class<StringResult> clazz, Listener<StringResult> listener,
			ErrorListener errorListener, String advisoryId, String caller,
			String called) {
		super(method, url, clazz, listener, errorListener);
		this.owner = owner;
		this.advisoryId = advisoryId;
		this.caller = caller;
		this.called = called;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();

		params.put("advisoryId", advisoryId);
		// Caller and called are forwarded in the order the constructor received them, so swapping
		// the arguments at the call site swaps the two fields.
		params.put("caller", caller);
		params.put("called", called);

		return params;
	}
}
