/*
 * Handles the server reply to an account deletion. On code 2000 it shows a success toast, closes
 * the slid-open row, removes the account at the stored position and refreshes the adapter.
 * Otherwise it shows the server message if there is one.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

public class MentionCashAccountDeleteResponseListener implements Listener<BaseBean> {
    final MentionCashAccountFragment fragment;

    final int position;

    public MentionCashAccountDeleteResponseListener(MentionCashAccountFragment fragment, int pos) {
        this.fragment = fragment;
        this.position = pos;
    }

    @Override
    public void onResponse(BaseBean result) {
        handleDeleteResponse(result);
    }

    public void handleDeleteResponse(BaseBean result) {
        // Rows are removed only after the server confirms, so a failed delete leaves the list as
        // it was.
        if (2000 == result.code) {
            ToastUtil.showLongToast(MentionCashAccountFragment.getHostActivity(fragment), R.string.delete_success);
            // 恢复状态
            ((SideSlideRefreshLoadListView) fragment.flushHelper).nativeListView.closeOpenedItem();
            // The position is the one captured when the delete was requested; if the list changed
            // since then, a different row, or an out-of-range index, is hit.
            MentionCashAccountFragment.getAccountItems(fragment).remove(position);
            MentionCashAccountFragment.getAccountAdapter(fragment).notifyDataSetChanged();
        } else if (StringUtils.isNotEmpty(result.message)) {
            ToastUtil.showLongToast(MentionCashAccountFragment.getHostActivity(fragment), result.message);
        }
    }
}
