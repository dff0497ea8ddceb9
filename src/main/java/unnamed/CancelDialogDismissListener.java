/*
 * Closes the reason-confirm dialog through DialogUtil.dismissDialog, sending no cancellation.
 */
package unnamed;

import android.view.View;

class CancelDialogDismissListener implements View.OnClickListener {
    final CancelReasonAlertListener parent;

    CancelDialogDismissListener(CancelReasonAlertListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
