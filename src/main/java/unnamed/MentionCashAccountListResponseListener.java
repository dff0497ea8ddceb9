/*
 * Applies an account-list reply. On code 2000 it replaces every row with a fresh item per returned
 * account and refreshes the adapter. Otherwise it rolls back the page counter for a non-zero
 * flushState and shows any server message. Either way a message goes to the fragment's handler.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.wallet.BindAccountListResultBean;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountListResponseListener implements Listener<BindAccountListResultBean> {
    final MentionCashAccountFragment fragment;

    public MentionCashAccountListResponseListener(MentionCashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BindAccountListResultBean result) {
        handleAccountListResponse(result);
    }

    public void handleAccountListResponse(BindAccountListResultBean result) {
        DialogUtil.dismissLoadingDialog();
        // Like the error listener, a failed reply undoes the page step only when flushState is not
        // 0.
        if (2000 != result.code) {
            if (fragment.flushState != 0) {
                fragment.pageIndex--;
            }
        }
        Message msg = Message.obtain();
        // The message code follows the same rule as the error path: 1000 for flushState 0,
        // otherwise 1001.
        msg.what = fragment.flushState == 0 ? 1000 : 1001;
        // obj is false on this path, so the handler re-enables load-more instead of disabling it.
        msg.obj = false;
        if (2000 == result.code) {
            // Each success clears and rebuilds the list, so the reply replaces the rows rather
            // than adding another page.
            MentionCashAccountFragment.getAccountItems(fragment).clear();
            // On code 2000, result.data is read without a null check, so it must hold a list.
            for (int i = 0, size = result.data.size(); i < size; i++) {
                MentionCashAccountItem item = new MentionCashAccountItem(fragment);
                item.account = result.data.get(i);
                MentionCashAccountFragment.getAccountItems(fragment).add(item);
            }
            MentionCashAccountFragment.getAccountAdapter(fragment).notifyDataSetChanged();
        } else {
            if (StringUtils.isNotEmpty(result.message)) {
                ToastUtil.showLongToast(MentionCashAccountFragment.getHostActivity(fragment), result.message);
            }
        }
        // The message is sent after the list is rebuilt, so the refresh ends with the new rows in
        // place.
        fragment.handler.sendMessage(msg);
    }
}
