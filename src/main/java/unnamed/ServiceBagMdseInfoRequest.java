/*
 * Posts the doctor, item id, new name and price to mdseSingleEdit. The price is already a string,
 * so it is sent exactly as the caller formatted it, without the float conversion in
 * ServiceBagMdseDetailsRequest.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class ServiceBagMdseInfoRequest extends GsonRequest<StringResult> {
	
	final ServiceBagApi api;
	
	final String doctorId;
	
	final String mdseId;
	
	final String mdseName;

	final String pricing;

	ServiceBagMdseInfoRequest(ServiceBagApi api, int method, String url,
			Class<StringResult> dataClass, Listener<StringResult> listener,
			ErrorListener errorListener, String doctorId, String mdseId, String mdseName, String pricing) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.mdseId = mdseId;
		this.mdseName = mdseName;
		this.pricing = pricing;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("mdseId", mdseId);
		params.put("mdseName", mdseName);
		// No numeric check happens before the price is sent.
		params.put("pricing", pricing);
		return params;
	}
}
