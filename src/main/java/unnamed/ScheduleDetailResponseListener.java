/*
 * Handles a successful schedule detail response: on code 2000 with data it stores the data in the
 * activity and rebuilds its rows, otherwise it toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.schedule.ScheduleDetailBean;
import com.solrono.doctor.ui.activity.schedule.ScheduleDetailActivity;

/**
 * 排班详情请求的回调函数
 */
public class ScheduleDetailResponseListener implements Response.Listener {
    final ScheduleDetailActivity activity;

    public ScheduleDetailResponseListener(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to ScheduleDetailBean, so the request must be parsed into that
        // type.
        handleDetailResult((ScheduleDetailBean) response);
    }

    public void handleDetailResult(ScheduleDetailBean resultBean) {
        if (2000 == resultBean.code) {
            if (resultBean.data != null) {
                ScheduleDetailActivity.setDetail(activity, resultBean.data);
                ScheduleDetailActivity.fillItems(activity);
            }
        } else {
            Toast.makeText(activity, resultBean.message, Toast.LENGTH_SHORT).show();
        }
        // Sent in every case so the loading dialog is dismissed; a 2000 response with null data
        // changes nothing else.
        ScheduleDetailActivity.getHandler(activity).sendEmptyMessage(2002);
    }
}
