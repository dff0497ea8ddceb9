/*
 * Runs ScheduleActivity's UI steps by message code: 2000 requests the schedule list, 2001 shows
 * the progress dialog and 2002 dismisses it. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleHandler extends Handler {

    final ScheduleActivity activity;

    public ScheduleHandler(ScheduleActivity activity) {
        // The no-argument super constructor binds the handler to the looper of the thread that
        // creates it.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                ScheduleActivity.requestScheduleList(activity);
                break;
            case 2001:
                DialogUtil.show(activity);
                break;
            case 2002:
                DialogUtil.dismiss();
                break;
        }
    }
}
