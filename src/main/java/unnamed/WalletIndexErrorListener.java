/*
 * Volley error callback for the wallet index requests that only shows a short retry toast and
 * changes no views or dialogs.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class WalletIndexErrorListener implements Response.ErrorListener{

    final XYWalletIndexActivity activity;

    public WalletIndexErrorListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
