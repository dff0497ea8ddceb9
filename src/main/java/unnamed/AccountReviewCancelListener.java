/*
 * Click handler that only dismisses the dialog shown through DialogUtil; the account review
 * response listener passes it as the cancel button of its confirm dialog.
 */
package unnamed;

import android.view.View;

class AccountReviewCancelListener implements View.OnClickListener{
    final AccountReviewResponseListener listener;

    AccountReviewCancelListener(AccountReviewResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
