package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;

public class FinishClickListener2 implements View.OnClickListener {

   MentionCashAccountInfoActivity activity;

   public FinishClickListener2(MentionCashAccountInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Closes the screen; no result is set here.
      activity.finish();
   }
}
