/*
 * Volley error handler for the hospital search that closes the loading dialog, ends the
 * pull-to-refresh state and shows a short retry message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchErrorListener implements Response.ErrorListener {
    final BelongHospitalSearchActivity activity;

    public SearchErrorListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(final VolleyError volleyError) {
        DialogUtil.dismissLoading();
        // Without this call the pull-to-refresh indicator would keep spinning after a failed load.
        this.activity.listView.onRefreshComplete();
        ToastUtil.showShortToast(this.activity, R.string.connecting_fail_retry);
    }
}
