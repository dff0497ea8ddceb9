/*
 * Cancel handler for the wallet index screen's dialogs; a click dismisses the DialogUtil dialog
 * and does nothing more.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class WalletIndexCancelListener implements View.OnClickListener {
    final XYWalletIndexActivity activity;

    public WalletIndexCancelListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
