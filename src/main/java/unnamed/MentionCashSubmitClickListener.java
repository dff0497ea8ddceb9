/*
 * Submit button handler on the cash screen: it closes the current dialog, then asks the activity
 * to show the password dialog.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashSubmitClickListener implements View.OnClickListener {
   MentionCashActivity activity;

   public MentionCashSubmitClickListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      DialogUtil.closeDialog();
      MentionCashActivity.showPasswordDialog(activity);
   }
}
