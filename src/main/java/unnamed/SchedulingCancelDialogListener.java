/*
 * Handles the cancel button of the publish confirmation: the first cancel switches the screen into
 * state 3002 with a notice bar, and a cancel while already in 3002 closes the screen.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 完成按钮对话框的取消的监听器
 */
class SchedulingCancelDialogListener implements View.OnClickListener {
    final SchedulingFinishClickListener owner;

    SchedulingCancelDialogListener(SchedulingFinishClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        // Once in 3002, the finish button also exits directly, so this branch only closes the
        // screen.
        if (3002 == SchedulingActivity.getState(owner.activity)) {
            owner.activity.finish();
        } else {
            //切换到3002状态并显示提示条
            SchedulingActivity.setState(owner.activity, 3002);
            SchedulingActivity.refreshListOf(owner.activity);
            SchedulingActivity.getToastText(owner.activity).setText(R.string.sche_auto_set_toast);
            SchedulingActivity.getToastLayout(owner.activity).setVisibility(View.VISIBLE);
            // The title row goes INVISIBLE, keeping its space for the notice bar, while the submit
            // button goes GONE and takes no space.
            SchedulingActivity.getDayTitleLayout(owner.activity).setVisibility(View.INVISIBLE);
            SchedulingActivity.getSubmitButton(owner.activity).setVisibility(View.GONE);
        }
    }
}
