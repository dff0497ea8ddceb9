/*
 * GsonRequest typed on StatWorkResultBean whose form adds a single id to the base class's
 * parameters.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.stat.StatWorkResultBean;

import java.util.Map;

class StatWorkByIdRequest extends GsonRequest<StatWorkResultBean> {
    final String id;
    final StatRequestManager service;

    StatWorkByIdRequest(StatRequestManager service, int method, String url, Class<StatWorkResultBean> clazz,
                        Response.Listener<StatWorkResultBean> listener, Response.ErrorListener errorListener,
                        String id) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // Only id is added; it is sent to the same endpoint as StatWorkRequest.
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
