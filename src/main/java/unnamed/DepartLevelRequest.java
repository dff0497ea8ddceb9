/*
 * Carries a level value as a form field of a request whose reply is parsed into a
 * DepartResultBean. The request keeps the ConfigApi that created it.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.dictionary.DepartResultBean;

import java.util.Map;

class DepartLevelRequest extends GsonRequest<DepartResultBean> {
    final ConfigApi owner;
    final String level;

    DepartLevelRequest(ConfigApi owner, int method, String url, Class<DepartResultBean> cls, Response.Listener<DepartResultBean> listener, Response.ErrorListener errorListener, String level) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.level = level;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any base parameters are sent
        // alongside level.
        Map<String, String> map = super.getParams();
        map.put("level",level);
        return map;
    }
}
