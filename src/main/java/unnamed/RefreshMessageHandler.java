/*
 * Handler callback that completes a refresh for fragments built on BaseRefreshFragment by stamping
 * the time label, stopping the refresh animation and hiding the loading dialog.
 */
package unnamed;

import android.os.Handler.Callback;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.BaseRefreshFragment;

public class RefreshMessageHandler implements Callback {

    final BaseRefreshFragment fragment;

    public RefreshMessageHandler(BaseRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any non-null message counts, since msg.what is never read.
        if (msg != null) {
            // A detached fragment skips the label update, because getString needs an attached
            // fragment.
            if (fragment.isAdded()) {
                // Update the LastUpdatedLabel
                fragment.listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        fragment.getString(R.string.last_refresh_time)
                                + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                fragment.listView.onRefreshComplete();
            }
            // The dialog is dismissed even when the fragment is no longer added.
            DialogUtil.dismissLoadingDialog();
        }
        return false;
    }
}
