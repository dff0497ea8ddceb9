/*
 * Calls DialogUtil.dismissDialog on click; the stored activity is never read.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//点击后关闭对话框
public class NoOpLoadingClickListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public NoOpLoadingClickListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
