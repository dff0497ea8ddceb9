/*
 * Click handler for the wallet index screen that does no work of its own; each click calls
 * XYWalletIndexActivity.refreshAccount with the held activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class WalletIndexDetailListener implements View.OnClickListener {
    final XYWalletIndexActivity activity;

    public WalletIndexDetailListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title's back arrow closes the wallet through refreshAccount.
        XYWalletIndexActivity.refreshAccount(activity);
    }
}
