/*
 * Decides what the finish button does from the scheduling screen's state: states 3000 and 3002
 * close the screen, state 3001 asks for confirmation with publish and cancel choices, and any
 * other state does nothing.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 完成按钮的监听器
 */
public class SchedulingFinishClickListener implements View.OnClickListener {
    /**
     * The publish and cancel dialog listeners reach the screen through this field of their owner.
     */
    final SchedulingActivity activity;

    public SchedulingFinishClickListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (3000 == SchedulingActivity.getState(activity)
                || 3002 == SchedulingActivity.getState(activity)) {
            //直接退出
            activity.finish();
        } else if (3001 == SchedulingActivity.getState(activity)) {
            //弹出发布确认对话框
            DialogUtil.showConfirmDialog(activity,
                    activity.getString(R.string.scheduling_change_dialog_title),
                    activity.getString(R.string.scheduling_change_dialog_text),
                    activity.getString(R.string.publish),
                    activity.getString(R.string.cancel),
                    new SchedulingPublishDialogListener(this),
                    new SchedulingCancelDialogListener(this),
                    false);
        }
    }
}
