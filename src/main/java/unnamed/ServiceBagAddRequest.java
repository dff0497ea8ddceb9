/*
 * GsonRequest typed on StringResult whose form merges doctorId, organizationId and pack with item
 * fields taken from a ServiceBagAddBean. The bean is held by reference and read only when
 * getParams runs.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.servicebag.ServiceBagAddBean;

import java.util.Map;

class ServiceBagAddRequest extends GsonRequest<StringResult> {
    final String doctorId;
    final String organizationId;
    final ServiceBagApi service;
    final ServiceBagAddBean bean;
    final String pack;

    ServiceBagAddRequest(ServiceBagApi service, int method, String url, Class<StringResult> clazz,
                         Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                         String doctorId, String organizationId, ServiceBagAddBean bean, String pack) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.doctorId = doctorId;
        this.organizationId = organizationId;
        this.bean = bean;
        this.pack = pack;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        params.put("organizationId", organizationId);
        // Bean fields are read here, not at construction, so changes made to bean before the form
        // is built are sent; a null bean fails at this line.
        params.put("mdseType", bean.mdseType);
        params.put("mdseName", bean.mdseName);
        // Numbers become text by concatenation, e.g. a validDuration of 30 is sent as "30".
        params.put("pricing", bean.pricing + "");
        params.put("validDuration", bean.validDuration + "");
        params.put("mdseDesc", bean.mdseDesc);
        params.put("pack", pack);
        return params;
    }
}
