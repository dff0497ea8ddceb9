package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class MentionCashAccountInfoHandler implements Handler.Callback {
   MentionCashAccountInfoActivity activity;
   public MentionCashAccountInfoHandler(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean handleMessage(Message msg) {
      // Only message 1000 closes the loading indicator; returning false lets the Handler's own
      // handleMessage still run.
      if(msg.what == 1000) {
         DialogUtil.dismissLoading();
      }
      return false;
   }
}
