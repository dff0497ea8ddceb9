/*
 * Dialog choice handler for the belong_title key. It writes the chosen option into the bank belong
 * field and stores the same text as the activity's bank belong code.
 */
package unnamed;

import android.content.DialogInterface;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

public class BelongTitleDialogClickListener implements DialogInterface.OnClickListener {
   MentionCashAccountInfoActivity activity;
   String key;

   String[] options;

   public BelongTitleDialogClickListener(MentionCashAccountInfoActivity activity, String key, String[] options) {
      this.activity = activity;
      this.key = key;
      this.options = options;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Any other key is ignored. The which index reads from options, so options must be the same
      // list the dialog showed.
      if(key.equals("belong_title")) {
         ((UserInfoElemLayout)activity.findView(R.id.lay_bank_belong)).setEditText(options[which]);
         MentionCashAccountInfoActivity.setBankBelongCode(activity, options[which]);
      }
   }
}
