/*
 * Volley error listener for a wallet screen request: any network error hides the loading dialog
 * and shows a short retry toast.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class WalletPayPasswordStatusErrorListener implements Response.ErrorListener{

    /**
     * The activity is the context the toast resolves its string resource with.
     */
    final XYWalletIndexActivity activity;

    public WalletPayPasswordStatusErrorListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.hideLoading();
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
