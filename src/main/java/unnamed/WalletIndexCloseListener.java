/*
 * Close handler for the wallet index screen; a click dismisses the current DialogUtil dialog and
 * does nothing else.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class WalletIndexCloseListener implements View.OnClickListener {
    final XYWalletIndexActivity activity;

    public WalletIndexCloseListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
