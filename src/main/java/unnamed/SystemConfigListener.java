/*
 * Reads system config entries for the cash screen. On code 2000 it scans every key/value pair and
 * sets three values from known keys: the per-cashout maximum amount, the minimum amount and the
 * dialog type. It then passes the full list to the activity. Otherwise it shows the server message
 * as a toast if there is one.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class SystemConfigListener implements Response.Listener {
   private MentionCashActivity activity;

   public SystemConfigListener(MentionCashActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      handleSystemConfig((SystemConfigResultBean)response);
   }

   public void handleSystemConfig(SystemConfigResultBean resultBean) {
      if(resultBean.code == 2000) {
         int count = resultBean.data.size();
         // Unknown keys are skipped, and if a key repeats, its last value wins. Values are parsed
         // as float or int; for example, a max value of 500 becomes 500.0f, while a non-numeric
         // value throws NumberFormatException.
         for(int i=0; i<count; i++) {
            if("tcxy.sys.account.cashout.per.max".equals(resultBean.data.get(i).varKey)) {
               MentionCashActivity.setMaxAmount(activity, Float.valueOf(resultBean.data.get(i).varValue).floatValue());
            } else if("tcxy.sys.account.cashout.per.min".equals(resultBean.data.get(i).varKey)) {
               MentionCashActivity.setMinAmount(activity, Float.valueOf(resultBean.data.get(i).varValue).floatValue());
            } else if("tcxy.sys.account.passwd.wrong.num".equals(resultBean.data.get(i).varKey)) {
               MentionCashActivity.setDialogType(activity, Integer.valueOf(resultBean.data.get(i).varValue).intValue());
            }
         }
         MentionCashActivity.onSystemConfigLoaded(activity, resultBean.data);
      } else if(StringUtils.isNotEmpty(resultBean.message)) {
         ToastUtil.showShortToast(activity, resultBean.message);
      }
   }
}
