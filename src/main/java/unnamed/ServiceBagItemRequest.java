/*
 * Read-only lookup of one item: only mdseId is posted to mdseDetail, and the reply is read as a
 * ServiceBagItemBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;

import java.util.Map;

class ServiceBagItemRequest extends GsonRequest<ServiceBagItemBean> {
	
	final ServiceBagApi api;
	
	final String mdseId;
	
	ServiceBagItemRequest(ServiceBagApi api, int method, String url,
			Class<ServiceBagItemBean> dataClass, Listener<ServiceBagItemBean> listener,
			ErrorListener errorListener, String mdseId) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.mdseId = mdseId;
	}

	@Override
	protected Map<String, String> getParams() {
		// Adds the single field to the parent's map and returns that same map.
		Map<String, String> params = super.getParams();
		params.put("mdseId", mdseId);
		return params;
	}
}
