/*
 * Recovers AddArticalActivity from a failed network request. It re-enables the title bar's right
 * button, closes the loading dialog with handler message 2002, and shows a connection-failed retry
 * toast.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.AddArticalActivity;

public class AddArticalErrorListener implements ErrorListener {

    final AddArticalActivity activity;

    public AddArticalErrorListener(AddArticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AddArticalActivity.getActivityTitleBar(activity).getRightImageButton().setEnabled(true);
        AddArticalActivity.getHandler(activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
