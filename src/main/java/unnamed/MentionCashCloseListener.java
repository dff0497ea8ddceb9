/*
 * Close-button handler for the mention-cash screen; a click dismisses the DialogUtil dialog and
 * does nothing else.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

public class MentionCashCloseListener implements View.OnClickListener {
    final MentionCashActivity activity;

    public MentionCashCloseListener(MentionCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
