/*
 * Confirm-button handler for the account review dialog. It dismisses the dialog, then opens
 * AccountProtectionActivity in create mode, using the activity held by the owning
 * AccountReviewResponseListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

class AccountReviewSetPasswordListener implements View.OnClickListener{

    final AccountReviewResponseListener listener;

    AccountReviewSetPasswordListener(AccountReviewResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        Intent intent = new Intent(listener.activity, AccountProtectionActivity.class);
        intent.putExtra("create_or_update", "create");
        listener.activity.startActivity(intent);
    }
}
