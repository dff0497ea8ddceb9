/*
 * Handles a pick in the cancel-reason list. The picked index opens a confirm dialog: its confirm
 * listener sends the cancellation, and its cancel listener only dismisses it. The reasons array,
 * row position and consultation id are kept here for that confirm step.
 */
package unnamed;

import android.content.DialogInterface;

import com.solrono.doctor.R;

class CancelReasonAlertListener implements DialogInterface.OnClickListener {
    final ConsultationListAdapter owner;
    final String[] cancelReasons;
    final String consultationId;
    final int position;

    CancelReasonAlertListener(ConsultationListAdapter owner, String[] cancelReasons, int position, String consultationId) {
        this.owner = owner;
        this.cancelReasons = cancelReasons;
        this.position = position;
        this.consultationId = consultationId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtil.showConfirmDialog(this.owner.activity, "", this.owner.activity.getResources().getString(R.string.my_consultation_cancel_reason_hint), new CancelReasonConfirmListener(this, which), new CancelDialogDismissListener(this));
    }
}
