/*
 * Builds a form request for item advice whose fields are added to the parameter map that the
 * GsonRequest superclass supplies. The server's reply is parsed into a StringResult and delivered
 * to the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class AdviceByItemRequest extends GsonRequest<StringResult> {
    final HealthReportApi owner;
    final String abbreviate;
    final int level;
    final String bloodPressure;

    AdviceByItemRequest(HealthReportApi owner, int method, String url, Class<StringResult> cls, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String abbreviate, int level, String bloodPressure) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.abbreviate = abbreviate;
        this.level = level;
        this.bloodPressure = bloodPressure;
    }

    @Override
    protected Map<String, String> getParams() {
        // Starts from the superclass map, so its entries stay and these three keys are added,
        // overwriting any same-named ones.
        Map<String, String> map = super.getParams();
        map.put("abbreviate",abbreviate);
        // The int is turned into text by concatenation, so level 3 is sent as "3".
        map.put("level",""+level);
        map.put("bloodPressure",bloodPressure);
        return map;
    }
}
