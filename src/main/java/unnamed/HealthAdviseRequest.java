package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.healthreport.HealthAdviseResult;

import java.util.Map;

/**
 * Carries one report id as a form field of a request whose reply is parsed into a
 * HealthAdviseResult. It is built by HealthReportApi.getHealthSuggest.
 */
class HealthAdviseRequest extends GsonRequest<HealthAdviseResult> {
    final HealthReportApi owner;
    final String reportId;

    HealthAdviseRequest(HealthReportApi owner, int method, String url, Class<HealthAdviseResult> cls, Response.Listener<HealthAdviseResult> listener, Response.ErrorListener errorListener, String reportId) {
        super(method, url, cls, listener, errorListener);
        this.owner = owner;
        this.reportId = reportId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Adds to the superclass map rather than replacing it, so any base parameters are sent
        // with reportId.
        Map<String, String> map = super.getParams();
        map.put("reportId", reportId);
        return map;
    }
}
