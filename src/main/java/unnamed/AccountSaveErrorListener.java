/*
 * Volley error callback for the account save request: any network failure shows a long toast
 * asking the user to retry, and the activity stays open with nothing changed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class AccountSaveErrorListener implements Response.ErrorListener {
   MentionCashAccountInfoActivity activity;
   public AccountSaveErrorListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      ToastUtil.showLongToast(activity, R.string.connecting_fail_retry);
   }
}
