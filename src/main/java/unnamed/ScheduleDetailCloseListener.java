/*
 * Closes the schedule detail screen: a click on any view this listener is attached to finishes the
 * activity given at construction.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.schedule.ScheduleDetailActivity;

/**
 * 排班详情界面按钮监听器
 */
public class ScheduleDetailCloseListener implements View.OnClickListener {
    final ScheduleDetailActivity activity;

    public ScheduleDetailCloseListener(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
