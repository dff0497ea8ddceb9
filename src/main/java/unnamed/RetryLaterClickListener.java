/*
 * Try-again-later choice of the 3002 dialog from CheckPwdListener. It dismisses the DialogUtil
 * dialog and closes the account-protection activity.
 */
package unnamed;

import android.view.View;

class RetryLaterClickListener implements View.OnClickListener {
    final CheckPwdListener owner;

    RetryLaterClickListener(CheckPwdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissLoading();
        owner.activity.finish();
    }
}
