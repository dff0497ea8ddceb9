/*
 * Handles the try_again_later button of the dialog shown by the cash response listener; it only
 * dismisses the current dialog.
 */
package unnamed;

import android.view.View;

class MentionCashCancelClickListener implements View.OnClickListener {
    final MentionCashResponseListener owner;

    MentionCashCancelClickListener(MentionCashResponseListener outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
