/*
 * Starts loading the next schedule page. It marks the state as load-more, advances currentPage,
 * asks the handler to show the progress dialog and sends the page request.
 */
package unnamed;

import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleLoadMoreListener implements LoadMoreListener {

    final ScheduleActivity activity;

    public ScheduleLoadMoreListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.listState = 1;
        activity.currentPage++;
        ScheduleActivity.getHandler(activity).sendEmptyMessage(2001);

        ScheduleActivity.requestSchedulePage(activity);
    }

}
