/*
 * Click listener bound to one account-info activity; each tap finishes that activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class MentionCashAccountInfoFinishClickListener implements View.OnClickListener {

   /**
    * Set once by the constructor; a null activity would make onClick throw.
    */
   MentionCashAccountInfoActivity activity;

   public MentionCashAccountInfoFinishClickListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Closes the screen; no result is set here.
      activity.finish();
   }
}
