/*
 * Runs the set-date screen's work by message code on the handler's thread: 2000 submits the
 * selected date, while 2001 and 2002 show and hide the loading dialog. The submit listener posts
 * 2001 before 2000, so the dialog is shown before the submit runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

public class SchedulingSetDateHandler extends Handler {

    final SchedulingSetDateActivity activity;

    public SchedulingSetDateHandler(SchedulingSetDateActivity activity){

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){

            // submit the selected date
            case 2000:

                SchedulingSetDateActivity.submitDateOf(this.activity);

                break;

            // show the loading dialog
            case 2001:

                DialogUtil.showLoading(this.activity);

                break;

            // hide the loading dialog
            case 2002:

                DialogUtil.dismissLoading();

                break;

            default:

                break;

        }
    }
}
