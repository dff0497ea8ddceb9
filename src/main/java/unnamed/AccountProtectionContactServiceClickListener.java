/*
 * Click listener for the contact-service button of an account-protection prompt that
 * CheckPwdListener owns; it closes the loading dialog, then finishes that listener's activity.
 */
package unnamed;

import android.view.View;

/**
 * Has the same effect as the retry-later choice.
 */
class AccountProtectionContactServiceClickListener implements View.OnClickListener {
    final CheckPwdListener owner;

    AccountProtectionContactServiceClickListener(CheckPwdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissLoading();
        owner.activity.finish();
    }
}
