/*
 * GsonRequest typed on ServiceBagModeBean whose form carries doctorId and organizationId on top of
 * the base class's parameters.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagModeBean;

import java.util.Map;

class ServiceBagModeRequest extends GsonRequest<ServiceBagModeBean> {
    final String doctorId;
    final String organizationId;
    final ServiceBagApi service;

    ServiceBagModeRequest(ServiceBagApi service, int method, String url,
                          Class<ServiceBagModeBean> clazz,
                          Response.Listener<ServiceBagModeBean> listener, Response.ErrorListener errorListener,
                          String doctorId, String organizationId) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.doctorId = doctorId;
        this.organizationId = organizationId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Extends the base map; both ids are added as given.
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        params.put("organizationId", organizationId);
        return params;
    }
}
