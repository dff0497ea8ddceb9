/*
 * Handler callback for BasePullToFlushActivity that finishes pull-to-refresh and load-more rounds.
 * Code 1000 stamps the list header with the current time and ends the refresh. Codes 1000 and 1001
 * both set load-more from the Boolean in msg.obj. Every non-null message, including unknown codes,
 * closes the loading dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;

public class PullToFlushHandlerCallback implements Handler.Callback {

    final BasePullToFlushActivity activity;

    public PullToFlushHandlerCallback(BasePullToFlushActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg != null) {
            // A missing obj counts as false, which leaves load-more enabled, while an obj that is
            // not a Boolean throws ClassCastException. For example, obj Boolean.TRUE passes false
            // to setLoadMoreEnabled.
            boolean result = msg.obj == null ? false : (Boolean) msg.obj;
            switch (msg.what) {
                case 1000://下拉
                    activity.listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                            activity.getString(R.string.last_refresh_time) + StringUtils.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                    // The header label is updated before the refresh is completed, so the new time
                    // is already set when the header hides.
                    activity.listView.onRefreshComplete();

                    // 如果没有返回数据, 隐藏加载更多
                    activity.listView.setLoadMoreEnabled(!result);
                    break;
                case 1001://加载更多

                    // 如果没有返回数据, 隐藏加载更多
                    activity.listView.setLoadMoreEnabled(result ? false : true);
                    break;
                default:
                    break;
            }
            // This runs after the switch for every non-null message, so the loading dialog closes
            // even for codes other than 1000 and 1001.
            DialogUtil.dismissLoading();
        }
        // Returning false lets the Handler's own handleMessage also run for this message.
        return false;
    }
}
