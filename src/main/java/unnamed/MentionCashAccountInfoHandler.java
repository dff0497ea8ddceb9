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
      // Message 1000 tries the waiting picker again; returning false lets the Handler's own
      // handleMessage still run.
      if(msg.what == 1000) {
         MentionCashAccountInfoActivity.retryPicker(activity, msg.obj);
      }
      return false;
   }
}
