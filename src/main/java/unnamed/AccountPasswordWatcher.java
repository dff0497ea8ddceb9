/*
 * Reacts to each edit of the account-protection password field after the edit is applied. In
 * create mode every edit goes to onPasswordInput. Otherwise, a full-length entry during step 0
 * only enables the sure button, and any other edit goes to onPasswordInput.
 */
package unnamed;

import android.text.Editable;

import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

public class AccountPasswordWatcher extends SimpleTextWatcher {
    final AccountProtectionActivity activity;

    public AccountPasswordWatcher(AccountProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // len comes from the password view and is compared with the current text length. Only an
        // exact match counts as a complete entry.
        int len = AccountProtectionActivity.getPasswordView(activity).getPasswordLenght();

        // 创建
        if("create".equals(AccountProtectionActivity.getActionType(activity))) {
            AccountProtectionActivity.onPasswordInput(activity, s);
        } else {
            if(len == s.length() && AccountProtectionActivity.getStep(activity) == 0) {
                // 修改
                AccountProtectionActivity.getSureButton(activity).setEnabled(true);
            } else {
                AccountProtectionActivity.onPasswordInput(activity, s);
            }
        }
    }
}
