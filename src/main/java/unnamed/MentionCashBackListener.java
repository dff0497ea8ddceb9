/*
 * Click handler for the mention-cash screen that only dismisses the dialog currently shown through
 * DialogUtil.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashBackListener implements View.OnClickListener {

    final MentionCashActivity activity;

    public MentionCashBackListener(MentionCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
