/*
 * Applies the schedule list response to the schedule screen: on code 2000 it stores the schedule
 * and time slots and redraws, otherwise it toasts the server message. The loading dialog is
 * dismissed in both cases.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.schedule.ScheduleResultBean;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

/**
 * 排班管理，响应请求后的回调函数
 */
public class ScheduleResponseListener implements Response.Listener {
    final ScheduleActivity activity;

    public ScheduleResponseListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleScheduleResult((ScheduleResultBean) response);
    }

    public void handleScheduleResult(ScheduleResultBean resultBean) {
        if (2000 == resultBean.code) {
            // A null schedule keeps the list already held, yet time slots are still replaced and
            // views refreshed; data itself must be non-null when code is 2000.
            if (resultBean.data.schedule != null) {
                ScheduleActivity.setScheduleList(activity, resultBean.data.schedule);
            }

            ScheduleActivity.setScheduleTime(activity, resultBean.data.timeSlot);

            ScheduleActivity.refreshScheduleViews(activity);
        } else {
            Toast.makeText(activity, resultBean.message, Toast.LENGTH_SHORT).show();
        }

        ScheduleActivity.getHandler(activity).sendEmptyMessage(2002);
    }
}
