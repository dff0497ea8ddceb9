/*
 * Handles every message on the detail activity's handler without checking msg.what. It sets the
 * pull-to-refresh list's last-updated label to the current time in "yyyy-MM-dd HH:mm" form, ends
 * the refresh and dismisses the loading dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.report.HealthRecordDetailListActivity;

public class HealthRecordDetailHandlerCallback implements Handler.Callback {

    final HealthRecordDetailListActivity activity;

    public HealthRecordDetailHandlerCallback(
            HealthRecordDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long now = System.currentTimeMillis();
        HealthRecordDetailListActivity.getListView(activity).getLoadingLayoutProxy()
                .setLastUpdatedLabel(
                        activity.getString(R.string.last_refresh_time)
                                + StringUtils.formatTime(now, "yyyy-MM-dd HH:mm"));
        HealthRecordDetailListActivity.getListView(activity).onRefreshComplete();
        DialogUtil.dismissLoading();
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

}
