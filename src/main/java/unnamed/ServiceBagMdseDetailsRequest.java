/*
 * Holds a complete edit of one item, including price, description, header image URL and long
 * description, and posts it to doctorEditMdse. Unlike the other edit requests, it keeps pricing as
 * a float and turns it into text only when the form fields are built.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class ServiceBagMdseDetailsRequest extends GsonRequest<StringResult> {
	
	final ServiceBagApi api;
	
	final String doctorId;
	
	final String organizationId;
	
	final String mdseId;

	final String mdseName;

	final float pricing;
	
	final String mdseDesc;
	
	final String headUrl;
	
	final String description;
	
	ServiceBagMdseDetailsRequest(ServiceBagApi api, int method, String url,
			Class<StringResult> dataClass, Listener<StringResult> listener,
			ErrorListener errorListener, String doctorId, String organizationId,
			String mdseId, String mdseName, float pricing, String mdseDesc,
			String headUrl, String description) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.doctorId = doctorId;
		this.organizationId = organizationId;
		this.mdseId = mdseId;
		this.mdseName = mdseName;
		this.pricing = pricing;
		this.mdseDesc = mdseDesc;
		this.headUrl = headUrl;
		this.description = description;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("doctorId", doctorId);
		params.put("organizationId", organizationId);
		params.put("mdseId", mdseId);
		params.put("mdseName", mdseName);
		// Concatenation uses Float.toString, so 20f is sent as "20.0" and 12.5f as "12.5"; values
		// of ten million or more switch to exponent form, such as "1.0E7".
		params.put("pricing", pricing + "");
		params.put("mdseDesc", mdseDesc);
		params.put("headUrl", headUrl);
		params.put("description", description);
		return params;
	}
}
