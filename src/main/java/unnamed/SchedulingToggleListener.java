/*
 * Turns the notice bar back into the list view: the bar is hidden and the day title row shown
 * again, while the state and the submit button are left as they are.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 提示条的按钮点击监听器
 */
public class SchedulingToggleListener implements View.OnClickListener {
    final SchedulingActivity activity;

    public SchedulingToggleListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //点击按钮变回列表视图
        SchedulingActivity.getToastLayout(activity).setVisibility(View.INVISIBLE);
        SchedulingActivity.getDayTitleLayout(activity).setVisibility(View.VISIBLE);
    }
}
