/*
 * Queries package templates for a doctor and organization against serviceTemplateList, sending a
 * boolean flag as isCircle.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.servicebag.ServiceBagTempBean;

import java.util.Map;

class ServiceBagTempRequest extends GsonRequest<ServiceBagTempBean> {
	
	final ServiceBagApi api;
	
	final String doctorId;
	
	final String organizationId;
	
	final boolean isCircle;
	
	ServiceBagTempRequest(ServiceBagApi api, int method, String url,
			Class<ServiceBagTempBean> dataClass, Listener<ServiceBagTempBean> listener,
			ErrorListener errorListener, String doctorId, String organizationId, boolean isCircle) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.organizationId = organizationId;
		this.isCircle = isCircle;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("organizationId", organizationId);
		// Boolean concatenation gives "true" or "false", so the flag is always sent as one of
		// those two words.
		params.put("isCircle", "" + isCircle);
		return params;
	}
}
