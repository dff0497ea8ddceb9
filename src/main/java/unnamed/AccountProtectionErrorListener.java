/*
 * Shows a long retry toast when a Volley request for the account-protection screen fails. The
 * error details are not read, and the activity stays open.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

public class AccountProtectionErrorListener implements Response.ErrorListener {
    final AccountProtectionActivity activity;

    public AccountProtectionErrorListener(AccountProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showLongToast(activity, R.string.connecting_fail_retry);
    }
}
