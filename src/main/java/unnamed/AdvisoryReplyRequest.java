/*
 * Posts a reply to a consultation. The constructor keeps the consultation id and the reply text,
 * and getParams adds both to the base map when Volley builds the body.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

/**
 * 回复电话咨询请求
 */
class AdvisoryReplyRequest extends GsonRequest<StringResult> {

	final String advisoryId;
	final String content;

	final PhoneConsultationApi owner;

	AdvisoryReplyRequest(PhoneConsultationApi owner, int method, String url,
			Class<StringResult> clazz, Listener<StringResult> listener,
			ErrorListener errorListener, String advisoryId, String content) {
		super(method, url, clazz, listener, errorListener);
		this.owner = owner;
		this.advisoryId = advisoryId;
		this.content = content;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();

		params.put("advisoryId", advisoryId);
		// The text is put as given, so an empty string is sent as an empty field.
		params.put("content", content);

		return params;
	}
}
