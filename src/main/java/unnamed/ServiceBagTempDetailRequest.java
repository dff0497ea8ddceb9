/*
 * GsonRequest typed on ServiceBagTempDetialBean whose form adds a single id to the base class's
 * parameters.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagTempDetialBean;

import java.util.Map;

class ServiceBagTempDetailRequest extends GsonRequest<ServiceBagTempDetialBean> {
    final String id;
    final ServiceBagApi service;

    ServiceBagTempDetailRequest(ServiceBagApi service, int method, String url, Class<ServiceBagTempDetialBean> clazz,
                                Response.Listener<ServiceBagTempDetialBean> listener, Response.ErrorListener errorListener,
                                String id) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // The base map is kept and id is added to it as given.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
