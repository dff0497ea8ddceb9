/*
 * Handles a failed health-advice request by hiding the loading dialog and showing a short retry
 * toast built from the fragment's activity.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.HealthAdviseFragment;

public class HealthAdviseErrorListener implements ErrorListener {

    final HealthAdviseFragment fragment;

    public HealthAdviseErrorListener(HealthAdviseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        // Nothing in the fragment is reset here, so data from any earlier successful load stays in
        // place.
        ToastUtil.showShortToast(fragment.getActivity(), R.string.connecting_fail_retry);
    }
}
