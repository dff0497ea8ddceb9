/*
 * Sends a single id form parameter, added to the superclass's parameter map, and parses the reply
 * into StringResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class IdStringRequest extends GsonRequest<StringResult> {

    final DoctorApi owner;
    final String id;
    IdStringRequest(DoctorApi owner, int method, String url, Class<StringResult> responseClazz,
                    Listener<StringResult> listener, ErrorListener errorListener, String id) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // Its parameter layout matches IdBaseBeanRequest, with the key "id" and the constructor
        // argument passed unchanged; only the response type differs.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
