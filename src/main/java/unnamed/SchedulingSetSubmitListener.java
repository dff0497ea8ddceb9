/*
 * On click, hands the activity to SchedulingSetActivity.submitScheduleOf, which does all the
 * submit work.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

/**
 * 设置排班界面的提交按钮的监听器
 */
public class SchedulingSetSubmitListener implements View.OnClickListener {
    final SchedulingSetActivity activity;

    public SchedulingSetSubmitListener(SchedulingSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SchedulingSetActivity.submitScheduleOf(activity);
    }
}
