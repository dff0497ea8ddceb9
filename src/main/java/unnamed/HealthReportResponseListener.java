/*
 * Receives the health report response, casts it to HealthReportMainResult and binds its data to
 * the report activity.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.HealthReportMainResult;
import com.solrono.doctor.ui.activity.report.HealthReportActivity;

public class HealthReportResponseListener implements Response.Listener {
    final HealthReportActivity activity;

    public HealthReportResponseListener(HealthReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        HealthReportMainResult result = (HealthReportMainResult) response;
        handleReportResult(result);
    }

    public void handleReportResult(HealthReportMainResult result) {
        // The dialog is dismissed before binding, so it closes even if binding throws.
        DialogUtil.dismissLoading();
        HealthReportActivity.bindReport(activity, result.data);
    }
}
