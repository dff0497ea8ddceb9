/*
 * The dialog is closed before submitBaseInfoRequest starts, so the submit begins with no
 * DialogUtil dialog on screen.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//关闭对话框并提交基本信息
public class EditClickListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public EditClickListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        activity.submitBaseInfoRequest();
    }
}
