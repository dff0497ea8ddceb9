/*
 * Opens the date-setting screen from the scheduling screen for a result with request code 1003,
 * the code also used after publish is confirmed, so the activity receives both results the same
 * way.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

/**
 * 切换到设置时间段的界面的按钮监听器
 */
public class SchedulingSetDateClickListener implements View.OnClickListener {
    final SchedulingActivity activity;

    public SchedulingSetDateClickListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SchedulingSetDateActivity.class);
        activity.startActivityForResult(intent, 1003);
    }
}
