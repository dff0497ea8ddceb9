/*
 * On a pull to refresh, asks the detail activity to request its records again. The response or
 * error listener later ends the refresh through handler message 1000.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.report.HealthRecordDetailListActivity;

public class HealthRecordDetailRefreshListener implements RefreshListener<ListView> {

    final HealthRecordDetailListActivity activity;

    public HealthRecordDetailRefreshListener(HealthRecordDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        HealthRecordDetailListActivity.requestDetailInfo(activity);
    }
}
