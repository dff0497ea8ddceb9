/*
 * Opens schedule setting only for a doctor whose audit status is "approve" or "audited"; any other
 * status shows a toast matching that status instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;
import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 排班管理的按钮监听器
 */
public class ScheduleSchedulingClickListener implements View.OnClickListener {
    final ScheduleActivity activity;

    public ScheduleSchedulingClickListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfo info = DoctorApplication.getCurrentUser();
        // The constants sit on the left of equals, so a null auditStatus falls through to the last
        // branch; the current user itself must be non-null.
        if ("approve".equals(info.auditStatus)
                || "audited".equals(info.auditStatus)) {
            //审核通过,转到设置排班的界面
            Intent intent = new Intent(activity, SchedulingActivity.class);
            activity.startActivity(intent);
        } else if ("unapprove".equals(info.auditStatus)) {
            //审核失败
            ToastUtil.showShortToast(activity, R.string.check_info_failed_toast);
        } else if ("add_audit".equals(info.auditStatus)) {
            //初始提交
            ToastUtil.showShortToast(activity, R.string.check_info_init_toast);
        } else {
            // Reached for a null status and for every value not named above.
            ToastUtil.showShortToast(activity, R.string.check_info_edited_toast);
        }
    }
}
