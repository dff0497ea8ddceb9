/*
 * Runs when the user confirms a cancel. It closes the dialog, records the row position on the
 * adapter, and sends the cancel with the chosen reason and the logged-in user's id.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.base.DoctorApplication;

class ConfirmCancelListener implements View.OnClickListener {
    final CancelReasonListener parent;
    final String reason;

    ConfirmCancelListener(CancelReasonListener parent, String reason) {
        this.parent = parent;
        this.reason = reason;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissConfirmDialog();

        // Must be set before the request, because CancelResponseListener later removes the row
        // found at cancelPosition.
        parent.adapter.cancelPosition = parent.position;
        PhoneConsultationApi.getInstance().cancelAdvisory(parent.adapter, parent.adapter.cancelListener, parent.adapter.cancelErrorListener, parent.consultationId, reason, DoctorApplication.getLoginUserId());
    }
}
