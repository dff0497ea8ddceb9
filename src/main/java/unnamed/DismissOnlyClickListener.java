/*
 * Closes the current DialogUtil dialog; the held CheckPwdResponseListener is not used in the
 * click.
 */
package unnamed;

import android.view.View;

//密码校验错误后，点击"稍后再试"关闭对话框
class DismissOnlyClickListener implements View.OnClickListener {
    final CheckPwdResponseListener callback;

    DismissOnlyClickListener(CheckPwdResponseListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
