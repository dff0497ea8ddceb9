/*
 * Volley request that adds one id parameter to GsonRequest's base map and parses the reply into
 * BaseBean.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.BaseBean;

import java.util.Map;

class IdBaseBeanRequest extends GsonRequest<BaseBean> {

    final DoctorApi owner;
    final String id;

    IdBaseBeanRequest(DoctorApi owner, int method, String url, Class<BaseBean> responseClazz,
                      Listener<BaseBean> listener, ErrorListener errorListener, String id) {
        super(method, url, responseClazz, listener, errorListener);
        this.owner = owner;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // The id goes in under the key "id", replacing any entry of that name the base map already
        // holds.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
