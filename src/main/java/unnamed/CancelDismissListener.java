/*
 * Closes the shared confirmation dialog when the user declines the cancel, leaving the
 * consultation untouched.
 */
package unnamed;

import android.view.View;

class CancelDismissListener implements View.OnClickListener {
    final CancelReasonListener parent;

    CancelDismissListener(CancelReasonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissConfirmDialog();
    }
}
