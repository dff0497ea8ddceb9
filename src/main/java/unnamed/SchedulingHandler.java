/*
 * Runs scheduling screen work by message code: 2000 loads the week's schedule, 2001 shows the
 * loading dialog and 2002 dismisses it, as the response and error callbacks do when a request
 * ends. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 排班设置的Handler
 */
public class SchedulingHandler extends Handler {
    final SchedulingActivity activity;

    public SchedulingHandler(SchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                SchedulingActivity.loadSchedule(activity);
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
