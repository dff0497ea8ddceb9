/*
 * Carries one record id, sent under the form key "id", in a request whose reply is parsed into a
 * StringResult. It is built by HealthReportApi.getReportDetail.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;

import java.util.Map;

class ReportDetailRequest extends GsonRequest<StringResult> {
    final HealthReportApi owner;
    final String recordId;

    ReportDetailRequest(HealthReportApi owner, int method, String url, Class<StringResult> cls, Response.Listener<StringResult> listener, Response.ErrorListener errorListener, String recordId) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.recordId = recordId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any base parameters are sent
        // with the id.
        Map<String, String> map = super.getParams();
        map.put("id",recordId);
        return map;
    }
}
