/*
 * Handles a failed history-curve request on HistoryCurveActivity with the same cleanup as the
 * success listener's failure branch: it dismisses the dialog, ends the pull-to-refresh, clears the
 * loading flag and decrements the page index, then shows a retry toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.report.HistoryCurveActivity;

public class HistoryCurveErrorListener implements Response.ErrorListener {

    final HistoryCurveActivity activity;

    public HistoryCurveErrorListener(HistoryCurveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismiss();
        HistoryCurveActivity.getRefreshScrollView(activity).onRefreshComplete();
        HistoryCurveActivity.setLoadingFlag(activity, false);
        HistoryCurveActivity.decrementPageIndex(activity);
        Toast.makeText(activity, R.string.connecting_fail_retry, Toast.LENGTH_LONG).show();
    }

}
