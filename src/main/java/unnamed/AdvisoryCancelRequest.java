/*
 * Sends a consultation cancel as a POST form. The constructor keeps the consultation id, the
 * cancel reason and the updater id. When Volley builds the body, getParams puts all three on the
 * map that GsonRequest.getParams returns.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;

import java.util.Map;

/**
 * 取消咨询请求
 */
class AdvisoryCancelRequest extends GsonRequest<AdvisoryCancelRersult> {

	final String advisoryId;
	final String cancelReason;
	final String updaterId;

	final PhoneConsultationApi owner;

	AdvisoryCancelRequest(PhoneConsultationApi owner,
			int method, String url, Class<AdvisoryCancelRersult> clazz,
			Listener<AdvisoryCancelRersult> listener,
			ErrorListener errorListener, String advisoryId,
			String cancelReason, String updaterId) {
		super(method, url, clazz, listener, errorListener);
		this.owner = owner;
		this.advisoryId = advisoryId;
		this.cancelReason = cancelReason;
		this.updaterId = updaterId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();

		params.put("advisoryId", advisoryId);
		// The reason is sent under the key cancelReson exactly as written here, because the key
		// text, not the field name, is what the form carries.
		params.put("cancelReson", cancelReason);
		params.put("updaterId", updaterId);

		return params;
	}
}
