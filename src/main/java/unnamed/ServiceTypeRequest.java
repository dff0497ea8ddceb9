/*
 * GsonRequest typed on ServiceTypeBean that sends only the parameters the base class supplies.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceTypeBean;

import java.util.Map;

/**
 * 用于获取服务包类型
 */
class ServiceTypeRequest extends GsonRequest<ServiceTypeBean> {
    final ServiceBagApi service;

    ServiceTypeRequest(ServiceBagApi service, int method, String url, Class<ServiceTypeBean> clazz,
                       Response.Listener<ServiceTypeBean> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds nothing, so the form is exactly what GsonRequest.getParams returns.
        Map<String, String> params = super.getParams();
        return params;
    }
}
