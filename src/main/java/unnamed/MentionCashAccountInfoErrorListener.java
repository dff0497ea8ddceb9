/*
 * Volley error callback for a request from the account info screen. It does nothing, so a failed
 * request shows no message and changes no state.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class MentionCashAccountInfoErrorListener implements Response.ErrorListener {

   MentionCashAccountInfoActivity activity;

   public MentionCashAccountInfoErrorListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
