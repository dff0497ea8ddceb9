/*
 * OK-button handler for the failed-password dialog opened by CheckPwdListener. It empties the
 * password field through the owner's activity so the user can retype, then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

class ClearPasswordClickListener implements View.OnClickListener {
    final CheckPwdListener owner;

    ClearPasswordClickListener(CheckPwdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AccountProtectionActivity.getPasswordView(owner.activity).setText(null);
        DialogUtil.dismissDialog();
    }
}
