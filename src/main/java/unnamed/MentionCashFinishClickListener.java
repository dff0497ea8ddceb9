/*
 * Click handler that closes the cash screen by finishing the activity it holds. It sets no result
 * and makes no request.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashFinishClickListener implements View.OnClickListener {
   MentionCashActivity activity;

   public MentionCashFinishClickListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
