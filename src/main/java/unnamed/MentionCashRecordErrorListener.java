/*
 * Volley error callback for the cash record list. It toasts a retry message, hides the loading
 * dialog, tells the activity's main handler which load mode failed, and undoes the page increment
 * of a failed load more.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.MentionCashRecordActivity;

public class MentionCashRecordErrorListener implements Response.ErrorListener{
    final MentionCashRecordActivity activity;

    public MentionCashRecordErrorListener(MentionCashRecordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
        DialogUtil.hideLoading();

        Message msg = Message.obtain();
        msg.what = activity.loadMode == 0 ? 1000 : 1001;
        msg.obj = activity.loadMode != 0;
        MentionCashRecordActivity.getMainHandler(activity).sendMessage(msg);
        // Load more advances currentPage before it sends the request, so a failed step from page 3
        // to 4 falls back to 3, and a retry asks for page 4 again.
        if (activity.loadMode != 0) {
            activity.currentPage--;
        }
    }
}
