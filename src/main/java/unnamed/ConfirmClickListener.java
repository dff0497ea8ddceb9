/*
 * Confirm button handler: it first closes the current dialog, then asks the account info activity
 * to submit the account.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class ConfirmClickListener implements View.OnClickListener {

   MentionCashAccountInfoActivity activity;

   public ConfirmClickListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      DialogUtil.dismissDialog();
      MentionCashAccountInfoActivity.accessSubmitAccount(activity);
   }
}
