/*
 * Volley error callback for the account-protection screen. It shows the same retry text as
 * AccountProtectionErrorListener but as a short toast, ignores the error itself and changes
 * nothing else.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

public class AccountProtectionNetworkErrorListener implements Response.ErrorListener {
    final AccountProtectionActivity activity;

    public AccountProtectionNetworkErrorListener(AccountProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
