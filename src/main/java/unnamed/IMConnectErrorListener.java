/*
 * Volley error callback for IM requests that dismisses the progress dialog and shows the
 * connecting-failed-retry toast. It ignores the error's details.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.IMActivity;

public class IMConnectErrorListener implements Response.ErrorListener {
    final IMActivity activity;

    public IMConnectErrorListener(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissProgressDialog();
        ToastUtil.showShortToast(
                activity,
                R.string.connecting_fail_retry);
    }
}
