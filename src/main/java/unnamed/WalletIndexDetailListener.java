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
        // A click reloads the account through refreshAccount rather than opening another screen.
        XYWalletIndexActivity.refreshAccount(activity);
    }
}
