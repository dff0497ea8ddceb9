/*
 * Posts an item id and an operation string to the mdseDetail endpoint and expects a
 * ServiceBagItemBean back. It differs from ServiceBagItemRequest only by the extra operation
 * field.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;

import java.util.Map;

class ServiceBagItemOperateRequest extends GsonRequest<ServiceBagItemBean> {
	
	final ServiceBagApi api;
	
	final String mdseId;
	
	final String operation;
	
	ServiceBagItemOperateRequest(ServiceBagApi api, int method, String url,
			Class<ServiceBagItemBean> dataClass, Listener<ServiceBagItemBean> listener,
			ErrorListener errorListener, String mdseId, String operation) {
		super(method, url, dataClass, listener, errorListener);
		this.api = api;
		this.mdseId = mdseId;
		this.operation = operation;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.put("mdseId", mdseId);
		// operation is forwarded verbatim, with no check here.
		params.put("operation", operation);
		return params;
	}
}
