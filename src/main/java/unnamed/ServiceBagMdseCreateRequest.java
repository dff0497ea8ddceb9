/*
 * Carries the doctor, item id, organization, name and description for the mdseEdit call made by
 * ServiceBagApi.createServiceBagMdse. All five are strings, posted under keys equal to their field
 * names.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class ServiceBagMdseCreateRequest extends GsonRequest<StringResult> {
	
	final ServiceBagApi api;
	
	final String doctorId;
	
	final String mdseId;

	final String organizationId;
	
	final String mdseName;

	final String mdseDesc;
	
	ServiceBagMdseCreateRequest(ServiceBagApi api, int method, String url,
			Class<StringResult> dataClass, Listener<StringResult> listener,
			ErrorListener errorListener, String doctorId, String mdseId, String organizationId, String mdseName, String mdseDesc) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.mdseId = mdseId;
		this.organizationId = organizationId;
		this.mdseName = mdseName;
		this.mdseDesc = mdseDesc;
	}

	@Override
	protected Map<String, String> getParams() {
		// Each value goes in exactly as passed, with no trimming or checks.
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("mdseId", mdseId);
		params.put("organizationId", organizationId);
		params.put("mdseName", mdseName);
		params.put("mdseDesc", mdseDesc);
		return params;
	}
}
