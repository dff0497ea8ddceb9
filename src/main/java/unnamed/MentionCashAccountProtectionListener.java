/*
 * Confirm handler that dismisses the dialog and opens AccountProtectionActivity in create mode for
 * a result. The result comes back to the mention-cash activity's onActivityResult with request
 * code 3000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashAccountProtectionListener implements View.OnClickListener{

    final MentionCashActivity activity;

    public MentionCashAccountProtectionListener(MentionCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        Intent intent = new Intent(activity, AccountProtectionActivity.class);
        intent.putExtra("create_or_update", "create");
        activity.startActivityForResult(intent, 3000);
    }
}
