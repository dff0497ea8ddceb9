/*
 * Confirm handler that first dismisses the current dialog, then hands the mention-cash activity to
 * PayPasswordNavigator to move on to the pay password step.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashConfirmListener implements View.OnClickListener{

    final MentionCashActivity activity;

    public MentionCashConfirmListener(MentionCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        PayPasswordNavigator.navigateToPayPassword(activity);
    }
}
