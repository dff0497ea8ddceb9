/*
 * Pull-to-refresh callback for the schedule list that restarts from the first page. listState 0
 * makes the response replace the list, currentPage is reset to 1, the handler shows the progress
 * dialog and the page request is sent.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleRefreshListener implements PullRefreshListener<ListView> {

    final ScheduleActivity activity;

    public ScheduleRefreshListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.listState = 0;
        activity.currentPage = 1;
        ScheduleActivity.getHandler(activity).sendEmptyMessage(2001);

        ScheduleActivity.requestSchedulePage(activity);
    }

}
