/*
 * Sends a confirmed cancellation. It closes the dialog, records the row position on the owning
 * adapter, and then calls cancelAdvisory with that adapter's success and error listeners.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.base.DoctorApplication;

class CancelReasonConfirmListener implements View.OnClickListener {
    final CancelReasonAlertListener parent;
    final int which;
    String reason;

    CancelReasonConfirmListener(CancelReasonAlertListener parent, int which) {
        this.parent = parent;
        this.which = which;
        // The reason is looked up once, at construction, so which must be a valid index into
        // cancelReasons.
        this.reason = this.parent.cancelReasons[this.which];
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        // The position is stored before the request starts, so the adapter's listeners can tell
        // which row was cancelled.
        this.parent.owner.cancelPosition = this.parent.position;
        PhoneConsultationApi.getInstance().cancelAdvisory(this.parent.owner, this.parent.owner.cancelListener, this.parent.owner.cancelErrorListener, this.parent.consultationId, this.reason, DoctorApplication.getLoginUserId());
    }
}
