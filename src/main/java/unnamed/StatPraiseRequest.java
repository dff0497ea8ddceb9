/*
 * GsonRequest typed on StatPraiseResultBean whose form adds one id to the base class's parameters.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.stat.StatPraiseResultBean;

import java.util.Map;

class StatPraiseRequest extends GsonRequest<StatPraiseResultBean> {
    final String id;
    final StatRequestManager service;

    StatPraiseRequest(StatRequestManager service, int method, String url, Class<StatPraiseResultBean> clazz,
                      Response.Listener<StatPraiseResultBean> listener, Response.ErrorListener errorListener,
                      String id) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // requestStatPraise passes a doctor id into this constructor, and it is sent under the key
        // "id".
        Map<String, String> params = super.getParams();
        params.put("id", id);
        return params;
    }
}
