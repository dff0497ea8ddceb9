/*
 * Volley error callback for the cash screen. On any network failure it shows a short retry toast
 * and leaves all screen state as it was.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashErrorListener implements Response.ErrorListener {
   MentionCashActivity activity;

   public MentionCashErrorListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
   }
}
