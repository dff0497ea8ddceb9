/*
 * On a Volley error for the report request, dismisses the loading dialog and shows a short retry
 * toast.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.report.HealthReportActivity;

public class HealthReportErrorListener implements Response.ErrorListener {

    final HealthReportActivity activity;

    public HealthReportErrorListener(HealthReportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissLoading();
        ToastUtil.showShortToast(activity,R.string.connecting_fail_retry);
    }

}
