/*
 * Runs the schedule setting screen's work by message code: 2000 requests the service types, 2001
 * shows the loading dialog and 2002 dismisses it. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

/**
 * 排班设置界面的Handler
 */
public class SchedulingSetHandler extends Handler {
    final SchedulingSetActivity activity;

    public SchedulingSetHandler(SchedulingSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                SchedulingSetActivity.requestServiceTypesOf(activity);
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
