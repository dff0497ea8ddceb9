package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.HealthReportMainResult;

import java.util.Map;

/**
 * Carries one report id as a form field of a request whose reply is parsed into a
 * HealthReportMainResult. It is built by the untagged HealthReportApi.getReportDirect.
 */
class HealthReportRequest extends GsonRequest<HealthReportMainResult> {
    final HealthReportApi owner;
    final String reportId;

    HealthReportRequest(HealthReportApi owner, int method, String url, Class<HealthReportMainResult> cls, Response.Listener<HealthReportMainResult> listener, Response.ErrorListener errorListener, String reportId) {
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
