/*
 * Handles the account save response for the account info screen. On code 2000 it shows a toast,
 * returns the account type to the caller with RESULT_OK and closes the screen. On any other code
 * it shows the server message as a toast if there is one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class AccountSaveResponseListener implements Response.Listener {
   MentionCashAccountInfoActivity activity;

   public AccountSaveResponseListener(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      handleSaveResult((BaseBean)response);
   }

   public void handleSaveResult(BaseBean baseBean) {
      if(2000 == baseBean.code) {
         // If the activity holds no account bean, the add_success text is shown; otherwise the
         // update_success text is shown.
         ToastUtil.showLongToast(activity, MentionCashAccountInfoActivity.getAccountBean(activity) == null ? R.string.add_success : R.string.update_success);
         Intent data = new Intent();
         data.putExtra("mention_cash_accoun_type", MentionCashAccountInfoActivity.getAccountType(activity));
         // setResult comes before finish so that the caller receives the type extra in its result.
         activity.setResult(Activity.RESULT_OK, data);
         activity.finish();
      } else if(StringUtils.isNotEmpty(baseBean.message)) {
         ToastUtil.showLongToast(activity, baseBean.message);
      }
   }
}
