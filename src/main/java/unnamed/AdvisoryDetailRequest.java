/*
 * Asks for one consultation's details with a POST form that holds only its id. The headers come
 * unchanged from GsonRequest, and getParams adds the id to the map the base class returns.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.consultation.AdvisoryDetailResultBean;

import java.util.Map;

/**
 * 获取电话咨询详情请求
 */
class AdvisoryDetailRequest extends GsonRequest<AdvisoryDetailResultBean> {

	final String advisoryId;

	final PhoneConsultationApi owner;

	AdvisoryDetailRequest(PhoneConsultationApi owner, int method, String url,
			Class<AdvisoryDetailResultBean> clazz,
			Listener<AdvisoryDetailResultBean> listener,
			ErrorListener errorListener, String advisoryId) {
		super(method, url, clazz, listener, errorListener);
		this.owner = owner;
		this.advisoryId = advisoryId;
	}

	@Override
	public Map<String, String> getHeaders() {
		return super.getHeaders();
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();

		// The id goes under the plain key id, not under advisoryId as in the cancel, reply and
		// call-record forms.
		params.put("id", advisoryId);

		return params;
	}

}
