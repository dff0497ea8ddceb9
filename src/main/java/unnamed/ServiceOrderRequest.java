/*
 * Requests a service order by its id, adding the order id to the base parameters and parsing the
 * reply into ServiceOrderBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.ServiceOrderBean;

import java.util.Map;

class ServiceOrderRequest extends GsonRequest<ServiceOrderBean> {
    ServiceOrderRequest(DoctorApi api, int method, String url, Class<ServiceOrderBean> clazz, Listener<ServiceOrderBean> listener, ErrorListener errorListener,String orderId) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.orderId = orderId;
    }

    final String orderId;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // orderId is the only entry added; no doctor or user id is attached by this class.
        params.put("orderId",orderId);
        return params;
    }
}
