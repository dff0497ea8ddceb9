/*
 * GsonRequest typed on StringResult whose form carries id and mdseType; getParams adds both to the
 * base map.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class MdseTypeQueryRequest extends GsonRequest<StringResult> {
    final String id;
    final String mdseType;
    final ServiceBagApi service;

    MdseTypeQueryRequest(ServiceBagApi service, int method, String url, Class<StringResult> clazz,
                         Response.Listener<StringResult> listener, Response.ErrorListener errorListener,
                         String id, String mdseType) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.id = id;
        this.mdseType = mdseType;
    }

    @Override
    protected Map<String, String> getParams() {
        // Starts from GsonRequest.getParams, so base parameters are kept next to the two added
        // here.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        params.put("mdseType", mdseType);
        return params;
    }
}
