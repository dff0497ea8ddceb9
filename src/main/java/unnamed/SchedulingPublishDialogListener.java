/*
 * Handles publish in the confirmation dialog: closes the dialog first, then opens the date-setting
 * screen with request code 1003, the same code the set-date button uses, so both results arrive
 * alike.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

/**
 * 完成按钮对话框的发布的监听器
 */
class SchedulingPublishDialogListener implements View.OnClickListener {
    final SchedulingFinishClickListener owner;

    SchedulingPublishDialogListener(SchedulingFinishClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        Intent intent = new Intent(owner.activity, SchedulingSetDateActivity.class);
        owner.activity.startActivityForResult(intent, 1003);
    }
}
