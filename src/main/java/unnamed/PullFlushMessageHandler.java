/*
 * Handler callback that ends a pull-to-refresh cycle for fragments built on
 * BasePullToFlushFragment. msg.obj carries whether a reload is under way, and that decides whether
 * load-more is enabled. Every non-null message also dismisses the loading dialog.
 */
package unnamed;

import android.os.Handler.Callback;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.BasePullToFlushFragment;

public class PullFlushMessageHandler implements Callback {

    final BasePullToFlushFragment fragment;

    public PullFlushMessageHandler(BasePullToFlushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg != null) {
            // A null obj counts as false, so load-more is enabled unless the sender passes
            // Boolean.TRUE.
            boolean reloading = msg.obj == null ? false : (Boolean) msg.obj;
            switch (msg.what) {
                // Code 1000 ends a pull refresh: it stamps the time label, stops the animation and
                // sets load-more.
                case 1000:
                    // The isAdded check guards getString, which needs the fragment attached; a
                    // detached fragment skips this whole block.
                    if (fragment.isAdded()) {
                        // Update the LastUpdatedLabel
                        ((PullToRefreshListView) fragment.flushHelper).getLoadingLayoutProxy()
                                .setLastUpdatedLabel(fragment.getString(R.string.last_refresh_time)
                                        + StringUtils.formatTime(System.currentTimeMillis(),
                                        "yyyy-MM-dd HH:mm"));
                        ((PullToRefreshListView) fragment.flushHelper).onRefreshComplete();
                        // With obj TRUE, reloading is true and load-more is turned off.
                        fragment.flushHelper.setLoadMoreEnabled(!reloading);
                    }
                    break;
                // Code 1001 only changes load-more and leaves the refresh label and animation as
                // they are.
                case 1001:
                    fragment.flushHelper.setLoadMoreEnabled(!reloading);
                    break;
            }
            // Runs for every non-null message, including codes other than 1000 and 1001.
            DialogUtil.dismissLoadingDialog();
        }
        // Returning false lets the owning Handler's own handleMessage also run.
        return false;
    }

}
