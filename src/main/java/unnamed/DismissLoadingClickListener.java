/*
 * Click handler that only dismisses the current dialog. It does nothing with the account info
 * activity it holds.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class DismissLoadingClickListener implements View.OnClickListener {
   MentionCashAccountInfoActivity activity;

   public DismissLoadingClickListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      DialogUtil.dismissDialog();
   }
}
