/*
 * GsonRequest typed on StringResult whose form carries doctorId, organizationId, mdseType,
 * mdseName and pricing. The constructor stores the values and getParams adds them later, when the
 * form is built.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class MdsePriceRequest extends GsonRequest<StringResult> {
    final String doctorId;
    final String organizationId;
    final ServiceBagApi service;
    final String mdseType;
    final String mdseName;
    final String pricing;

    MdsePriceRequest(ServiceBagApi service, int method, String url, Class<StringResult> clazz,
                     Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                     String doctorId, String organizationId, String mdseType, String mdseName, String pricing) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.doctorId = doctorId;
        this.organizationId = organizationId;
        this.mdseType = mdseType;
        this.mdseName = mdseName;
        this.pricing = pricing;
    }

    @Override
    protected Map<String, String> getParams() {
        // Starts from the base class's map, so whatever GsonRequest.getParams puts in is kept;
        // pricing is already a String and is sent unchanged.
        Map<String, String> params = super.getParams();
        params.put("doctorId", doctorId);
        params.put("organizationId", organizationId);
        params.put("mdseType", mdseType);
        params.put("mdseName", mdseName);
        params.put("pricing", pricing);
        return params;
    }
}
