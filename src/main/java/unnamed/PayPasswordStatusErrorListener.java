/*
 * Volley error callback for the cash screen that ignores the error entirely: no message is shown
 * and no activity state changes.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class PayPasswordStatusErrorListener implements Response.ErrorListener {
   MentionCashActivity activity;

   public PayPasswordStatusErrorListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
