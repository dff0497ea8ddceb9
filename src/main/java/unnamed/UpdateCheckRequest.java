/*
 * Sends an id to check for an update and parses the reply into UpdateNewBean; only the id is added
 * to the base parameters.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.UpdateNewBean;

import java.util.Map;

class UpdateCheckRequest extends GsonRequest<UpdateNewBean> {

    UpdateCheckRequest(DoctorApi api, int method, String url, Class<UpdateNewBean> clazz, Listener<UpdateNewBean> listener, ErrorListener errorListener, String id) {
        super(method, url, clazz, listener, errorListener);
        this.api = api;
        this.id = id;
    }

    final String id;
    final DoctorApi api;
    @Override
    protected Map<String, String> getParams() {
        Map<String,String> params = super.getParams();
        // The id is sent as a string under the plain key id.
        params.put("id",id);
        return params;
    }
}
