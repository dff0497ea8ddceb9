/*
 * Handles the balance limit and account response for the cash screen. On code 2000 it stores the
 * data as the activity's balance info, then lets the activity react to the loaded result.
 * Otherwise it shows the server message as a toast if there is one.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.wallet.MentionCahLimitAndAccountResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashLimitListener implements Response.Listener {
   MentionCashActivity activity;
   public MentionCashLimitListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      handleLimitResult((MentionCahLimitAndAccountResultBean)response);
   }

   public void handleLimitResult(MentionCahLimitAndAccountResultBean resultBean) {
      if(2000 == resultBean.code) {
         MentionCashActivity.setBalanceInfo(activity, resultBean.data);
         MentionCashActivity.onBalanceLoaded(activity, resultBean);
      } else if(StringUtils.isNotEmpty(resultBean.message)) {
         ToastUtil.showShortToast(activity, resultBean.message);
      }
   }
}
