/*
 * Handles a failed account-list request. It hides the dialog, posts a message to the fragment's
 * handler, rolls back the page counter when flushState is not 0 and shows a retry toast.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountListErrorListener implements ErrorListener {

    final MentionCashAccountFragment fragment;

    public MentionCashAccountListErrorListener(MentionCashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        Message msg = Message.obtain();
        // flushState 0 posts code 1000 and any other state posts 1001; in PullFlushMessageHandler,
        // 1000 finishes the pull refresh and 1001 only sets load-more.
        msg.what = fragment.flushState == 0 ? 1000 : 1001;
        // obj is true for a non-zero flushState, which PullFlushMessageHandler reads as reloading
        // and uses to disable load-more.
        msg.obj = fragment.flushState != 0;
        fragment.handler.sendMessage(msg);
        // 请求失败,恢复页码
        if (fragment.flushState != 0) {
            fragment.pageIndex--;
        }
        ToastUtil.showLongToast(MentionCashAccountFragment.getHostActivity(fragment), R.string.connecting_fail_retry);
    }
}
