/*
 * Runs the schedule detail screen's work by message code: 2000 starts the detail request, 2001
 * shows the loading dialog and 2002 dismisses it, which the response and error callbacks send when
 * a request ends. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.schedule.ScheduleDetailActivity;

/**
 * 排班详情的Handler
 */
public class ScheduleDetailHandler extends Handler {
    final ScheduleDetailActivity activity;

    public ScheduleDetailHandler(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                ScheduleDetailActivity.requestDetail(activity);
                break;
            case 2001:
                DialogUtil.showLoading(activity);
                break;
            case 2002:
                DialogUtil.dismissLoading();
                break;
        }
    }
}
