/*
 * Volley response listener for the pay-password status request: it casts the raw response and
 * hands a code 2000 result on to the cash activity.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashPayPasswordStatusListener implements Response.Listener {
   private MentionCashActivity activity;
   public MentionCashPayPasswordStatusListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      // The cast throws ClassCastException if the request delivers any other type, so this
      // listener must only be attached to the pay-password status request.
      checkPayPassword((PayPasswordStatusResultBean)response);
   }

   public void checkPayPassword(PayPasswordStatusResultBean resultBean) {
      // Only code 2000 reaches the activity; otherwise the server message is toasted if it is
      // non-empty.
      if(resultBean.code == 2000) {
         MentionCashActivity.onPayPasswordStatus(activity, resultBean);
      } else if(StringUtils.isNotEmpty(resultBean.message)) {
         ToastUtil.showShortToast(activity, resultBean.message);
      }
   }
}
