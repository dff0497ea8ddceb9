/*
 * Routes the cash-out response by result code. Code 2000 shows a success toast, opens the record
 * screen and closes this one. Code 3002 shows a two-button dialog with the server message, and
 * code 3006 is handed back to the activity. Codes 3001, 3003 to 3005 and any other code end in a
 * toast.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.wallet.MentionCashOperateResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;
import com.solrono.doctor.ui.activity.wallet.MentionCashRecordActivity;

public class MentionCashResponseListener implements Response.Listener {
   MentionCashActivity activity;

   public MentionCashResponseListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      handleOperateResult((MentionCashOperateResultBean)response);
   }

   public void handleOperateResult(MentionCashOperateResultBean bean) {
      // Any open dialog is dismissed first for every code, before the 3002 case may open a new
      // one.
      DialogUtil.dismissDialog();
      switch(bean.code) {
         case 2000:
            ToastUtil.showShortToast(activity, R.string.mention_cash_success);
            activity.startActivity(new Intent(activity, MentionCashRecordActivity.class));
            activity.finish();
            break;
         case 3001:
            ToastUtil.showShortToast(activity, R.string.mention_cash_not_account_info);
            break;
         case 3002:
            // The first button contacts customer service; the second only dismisses the dialog.
            DialogUtil.showDialog(activity, null, bean.message,
               activity.getString(R.string.contact_customer_service), activity.getString(R.string.try_again_later),
               new MentionCashContactServiceClickListener(this),
               new MentionCashCancelClickListener(this), true);
            break;
         case 3003:
         case 3004:
         case 3005:
            ToastUtil.showShortToast(activity, bean.message);
            break;
         case 3006:
            MentionCashActivity.onOperateResult(activity, bean);
            break;
         default:
            ToastUtil.showShortToast(activity, R.string.mention_cash_failure);
            break;
      }
   }

}
