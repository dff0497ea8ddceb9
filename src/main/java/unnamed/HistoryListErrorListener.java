/*
 * Handles a failed report-list request for HistoryListActivity by showing a retry toast and
 * dismissing the progress dialog. The group data is not touched, so the list keeps what it showed
 * before.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.report.HistoryListActivity;

public class HistoryListErrorListener implements Response.ErrorListener {

    final HistoryListActivity activity;

    public HistoryListErrorListener(HistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.connecting_fail_retry, Toast.LENGTH_LONG).show();
        DialogUtil.dismiss();
    }

}
