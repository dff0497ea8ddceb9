/*
 * Volley request that sends an id and parses the reply into VoipAccountResult.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.VoipAccountResult;

import java.util.Map;

class VoipAccountRequest extends GsonRequest<VoipAccountResult> {

    final DoctorApi owner;
    final String id;

    VoipAccountRequest(DoctorApi owner, int method, String url, Class<VoipAccountResult> responseClazz,
                       Listener<VoipAccountResult> listener, ErrorListener errorListener,
                       String id) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds "id" to the superclass parameter map, keeping the base entries and replacing any
        // existing "id"; the value is the one fixed in the constructor.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
