/*
 * Click listener that first closes the DialogUtil dialog and then finishes BaseInfoActivity, so no
 * dialog outlives the page.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//关闭对话框并结束页面
public class FinishClickListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public FinishClickListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        activity.finish();
    }
}
