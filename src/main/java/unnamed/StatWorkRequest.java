/*
 * GsonRequest typed on StatWorkResultBean whose form carries an id and three integers, year, span
 * and direction, added in getParams.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.stat.StatWorkResultBean;

import java.util.Map;

class StatWorkRequest extends GsonRequest<StatWorkResultBean> {
    final String id;
    final int year;
    final int span;
    final int direction;
    final StatRequestManager service;

    StatWorkRequest(StatRequestManager service, int method, String url, Class<StatWorkResultBean> clazz,
                    Response.Listener<StatWorkResultBean> listener, Response.ErrorListener errorListener,
                    String id, int year, int span, int direction) {
        super(method, url, clazz, listener, errorListener);
        this.service = service;
        this.id = id;
        this.year = year;
        this.span = span;
        this.direction = direction;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("id", id);
        // Integers are sent as decimal text, e.g. year 2 and span 3 become "2" and "3"; a negative
        // direction keeps its minus sign.
        params.put("year", year + "");
        params.put("span", span + "");
        params.put("direction", direction + "");
        return params;
    }
}
