/*
 * Handles a schedule page response for ScheduleActivity. listState separates the two request
 * kinds: 0 is a fresh load that replaces the shared schedule list, and 1 is a load-more that
 * appends to it. After updating the list, it posts a completion message carrying an end flag and
 * redraws the adapter.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.schedule.ScheduleResultBean;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleDataListener implements Response.Listener {

    final ScheduleActivity activity;

    public ScheduleDataListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleScheduleResult((ScheduleResultBean) response);
    }

    public void handleScheduleResult(ScheduleResultBean response) {
        // Message 2002 makes ScheduleHandler dismiss the progress dialog, whatever the outcome.
        ScheduleActivity.getHandler(activity).sendEmptyMessage(2002);
        // A null or failed load-more response undoes the currentPage increment made by
        // ScheduleLoadMoreListener, so the next load-more asks for the same page again.
        if ((response == null || 2000 != response.code) && activity.listState != 0) {
            activity.currentPage--;
        }
        if (response != null) {
            // isEnd is true only when the page holds exactly getDayCount entries. With a day count
            // of 7, a page of 7 days sets it and a page of 5 does not.
            boolean isEnd = (response.data != null && response.data.schedule != null
                    && response.data.schedule.size() == ScheduleActivity.getDayCount(activity));
            Message msg = Message.obtain();
            // What is 1000 after a fresh load and 1001 after a load-more; obj carries isEnd.
            msg.what = activity.listState == 0 ? 1000 : 1001;
            msg.obj = isEnd;
            if (2000 == response.code && response.data.schedule != null) {
                if (activity.listState == 0) {
                    ScheduleActivity.setScheduleList(activity,response.data.schedule);
                } else if (activity.listState == 1) {
                    ScheduleActivity.getScheduleList(activity).addAll(response.data.schedule);
                }
            }
            activity.handler.sendMessage(msg);
            ScheduleActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }

}
