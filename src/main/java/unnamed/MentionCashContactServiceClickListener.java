/*
 * Handles the contact-customer-service button of the cash response dialog: it dismisses the
 * dialog, then opens customer service from the owning listener's activity.
 */
package unnamed;

import android.view.View;

class MentionCashContactServiceClickListener implements View.OnClickListener {
   final MentionCashResponseListener owner;

   MentionCashContactServiceClickListener(MentionCashResponseListener outer) {
      owner = outer;
   }

   @Override
   public void onClick(View v) {
      DialogUtil.dismissDialog();
      PayPasswordNavigator.contactCustomerService(owner.activity);
   }
}
