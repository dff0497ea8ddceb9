/*
 * Closes the schedule setting screen: a click on any view this listener is attached to finishes
 * the activity given at construction.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

/**
 * 排班设置界面按钮监听器
 */
public class SchedulingSetCloseListener implements View.OnClickListener {
    final SchedulingSetActivity activity;

    public SchedulingSetCloseListener(SchedulingSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
