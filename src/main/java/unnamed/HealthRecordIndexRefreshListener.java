/*
 * On a pull to refresh, resets the index activity to page 1 in replace mode (listState 0) and
 * requests the records again.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.report.HealthRecordIndexActivity;

public class HealthRecordIndexRefreshListener implements RefreshListener<ListView> {

    final HealthRecordIndexActivity activity;

    public HealthRecordIndexRefreshListener(HealthRecordIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.currentPage = 1;
        activity.listState = 0;
        HealthRecordIndexActivity.requestRecords(activity);
    }
}
