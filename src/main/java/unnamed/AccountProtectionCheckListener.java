/*
 * Handles the server reply to an account-protection request and drives the activity's two-step
 * flow. Code 2000 shows the message and closes the screen. Other codes act only when a message is
 * present, and that message is always shown as a long toast. Code 3002 resets the form to step 0
 * and code 3004 moves it to step 1. Both clear the password field and disable the sure button, so
 * the user must type a fresh entry.
 */
package unnamed;

import android.widget.Button;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

public class AccountProtectionCheckListener implements Response.Listener {
    final AccountProtectionActivity activity;

    public AccountProtectionCheckListener(AccountProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request parses into BaseBean; any other type throws
        // ClassCastException here.
        handleResult((BaseBean)response);
    }

    public void handleResult(BaseBean baseBean) {
        if(2000 == baseBean.code) {
            // 操作成功
            ToastUtil.showLongToast(activity, baseBean.message);
            activity.finish();
        } else if(StringUtils.isNotEmpty(baseBean.message)) {
            ToastUtil.showLongToast(activity, baseBean.message);

            if(baseBean.code == 3002) {
                // 密码输入框初始化为空
                AccountProtectionActivity.getPasswordView(activity).setText(null);

                // 显示文案修改为请输入原有帐号保护密码
                AccountProtectionActivity.getToastText(activity).setText(R.string.input_original_account_protect_pwd);

                // 按钮修改为下一步并设置灰色，回到第一步
                AccountProtectionActivity.getSureButton(activity).setText(R.string.next_step);
                AccountProtectionActivity.getSureButton(activity).setEnabled(false);
                // Step 0 is what AccountPasswordWatcher checks before it enables the button on a
                // full-length entry.
                AccountProtectionActivity.setStep(activity, 0);
            } else if(baseBean.code == 3004) {
                // 进入设置新密码的步骤
                AccountProtectionActivity.setStep(activity, 1);

                // 密码输入框初始化为空
                AccountProtectionActivity.getPasswordView(activity).setText(null);

                // 设置复用按钮，文案修改为完成，再设置为灰色
                AccountProtectionActivity.setSureButton(activity, (Button)activity.findView(R.id.btn_sure));
                AccountProtectionActivity.getToastText(activity).setText(R.string.input_six_password);
                AccountProtectionActivity.getSureButton(activity).setText(R.string.complete);
                AccountProtectionActivity.getSureButton(activity).setEnabled(false);
            }
        }
    }
}
