/*
 * Price-only update: posts an item id and a price string to mdsePricingEdit and reads back a
 * StringResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class ServiceBagPricingRequest extends GsonRequest<StringResult> {
	
	final ServiceBagApi api;
	
	final String mdseId;
	
	final String pricing;
	
	ServiceBagPricingRequest(ServiceBagApi api, int method, String url,
			Class<StringResult> dataClass, Listener<StringResult> listener,
			ErrorListener errorListener, String mdseId, String pricing) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.mdseId = mdseId;
		this.pricing = pricing;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("mdseId", mdseId);
		// The price string is sent unchanged, so formatting such as decimal places is left to the
		// caller.
		params.put("pricing", pricing);
		return params;
	}
}
