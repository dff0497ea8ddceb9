/*
 * GsonRequest typed on StringResult whose form carries mdseId, doctorId and a boolean status, all
 * added in getParams on top of the base class's parameters.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class MdseStatusRequest extends GsonRequest<StringResult> {
    final String mdseId;
    final String doctorId;
    final boolean status;
    final ServiceBagApi service;

    MdseStatusRequest(ServiceBagApi service, int method, String url, Class<StringResult> clazz,
                      Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                      String mdseId, String doctorId, boolean status) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.mdseId = mdseId;
        this.doctorId = doctorId;
        this.status = status;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("mdseId", mdseId);
        params.put("doctorId", doctorId);
        // The boolean is sent as the text "true" or "false".
        params.put("status", status + "");
        return params;
    }
}
