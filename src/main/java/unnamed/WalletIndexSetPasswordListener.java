/*
 * Confirm handler for the wallet index screen that dismisses the dialog and opens
 * AccountProtectionActivity with create_or_update set to create. It uses a plain start with no
 * result expected, unlike the mention-cash variant, which uses request code 3000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;
import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class WalletIndexSetPasswordListener implements View.OnClickListener {
    final XYWalletIndexActivity activity;

    public WalletIndexSetPasswordListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        Intent intent = new Intent(activity, AccountProtectionActivity.class);
        intent.putExtra("create_or_update", "create");
        activity.startActivity(intent);
    }
}
