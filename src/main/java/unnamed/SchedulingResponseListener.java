/*
 * Loads a scheduling response into the scheduling screen: on code 2000 it replaces the day beans
 * and time slot beans, refreshes the list and fills the time texts, otherwise it toasts the server
 * message. The loading dialog is dismissed either way.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.schedule.SchedulingResultBean;
import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 响应请求之后的回调函数
 */
public class SchedulingResponseListener implements Response.Listener {
    final SchedulingActivity activity;

    public SchedulingResponseListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((SchedulingResultBean) response);
    }

    public void handleResult(SchedulingResultBean resultBean) {
        if (2000 == resultBean.code) {

            SchedulingActivity.setSchedulingBeans(activity, resultBean.data.calendar);

            SchedulingActivity.setSchedulingTimeBeans(activity, resultBean.data.timeslot);

            // The adapter reads its rows from the activity's bean list, so the list must be
            // replaced before this refresh.
            SchedulingActivity.getAdapter(activity).notifyDataSetChanged();

            SchedulingActivity.fillTimeTextsOf(activity);
        } else {
            Toast.makeText(activity, resultBean.message, Toast.LENGTH_SHORT).show();
        }

        SchedulingActivity.getHandler(activity).sendEmptyMessage(2002);
    }
}
