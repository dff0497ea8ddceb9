/*
 * Back handler for the wallet index screen; a click only dismisses the dialog currently shown
 * through DialogUtil.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class WalletIndexBackListener implements View.OnClickListener {

    final XYWalletIndexActivity activity;

    public WalletIndexBackListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
