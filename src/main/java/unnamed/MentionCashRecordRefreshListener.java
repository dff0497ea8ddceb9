/*
 * Pull-to-refresh callback that restarts the cash record list from page 1 in replace mode and
 * reloads it, so the response listener swaps in the new list instead of appending to it.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.wallet.MentionCashRecordActivity;

public class MentionCashRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MentionCashRecordActivity activity;
    public MentionCashRecordRefreshListener(MentionCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.currentPage = 1;
        // 0: refresh, 1: load more
        activity.loadMode = 0;
        MentionCashRecordActivity.loadRecords(activity);
    }
}
