/*
 * On a Volley request error, sends handler message 1000 to the detail activity. The response
 * listener sends the same message, so the refresh state is reset on failure as well as on success.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.report.HealthRecordDetailListActivity;

public class HealthRecordDetailErrorListener implements Response.ErrorListener {

    final HealthRecordDetailListActivity activity;

    public HealthRecordDetailErrorListener(HealthRecordDetailListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        HealthRecordDetailListActivity.getHandler(activity).sendEmptyMessage(1000);
    }
}
