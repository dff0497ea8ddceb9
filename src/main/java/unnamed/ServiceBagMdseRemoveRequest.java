/*
 * Deletion request for one item, sent to doctorDeleteMdse with mdseId and doctorId as its only
 * form fields. The constructor takes mdseId first, matching ServiceBagApi.removeServiceBagMdse.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class ServiceBagMdseRemoveRequest extends GsonRequest<StringResult> {
	
	final ServiceBagApi api;
	
	final String mdseId;
	
	final String doctorId;
	
	ServiceBagMdseRemoveRequest(ServiceBagApi api, int method, String url,
			Class<StringResult> dataClass, Listener<StringResult> listener,
			ErrorListener errorListener, String mdseId, String doctorId) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.mdseId = mdseId;
		this.doctorId = doctorId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		// The keys are fixed strings, so renaming the fields does not change what is sent.
		params.put("mdseId", mdseId);
		params.put("doctorId", doctorId);
		return params;
	}
}
