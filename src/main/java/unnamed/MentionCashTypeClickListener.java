/*
 * Handles the two choices in the account type popup. button1 opens account info for pay_bank and
 * button2 opens it for pay_ali; both branches dismiss the popup first. A click from any other view
 * id does nothing and leaves the popup open.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountListActivity;

public class MentionCashTypeClickListener implements View.OnClickListener {
   MentionCashAccountListActivity activity;
   public MentionCashTypeClickListener(MentionCashAccountListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      switch(v.getId()) {
         case R.id.button1:
            MentionCashAccountListActivity.getPopupWindow(activity).dismiss();
            MentionCashAccountListActivity.accessOpenAccountInfo(activity, "pay_bank");
            break;
         case R.id.button2:
            MentionCashAccountListActivity.getPopupWindow(activity).dismiss();
            MentionCashAccountListActivity.accessOpenAccountInfo(activity, "pay_ali");
            break;
      }
   }
}
