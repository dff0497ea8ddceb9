/*
 * Click listener that finishes ScheduleActivity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleCloseListener implements View.OnClickListener {

    final ScheduleActivity activity;

    public ScheduleCloseListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
