/*
 * Confirm handler for a reason picked in CancelReasonDialogListener. It closes the dialog and
 * sends a cancel request with that listener's advisory id, the picked reason and the logged-in
 * user id.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

class VoipReasonItemClickListener implements View.OnClickListener {
	final CancelReasonDialogListener dialogListener;
	final int position;
	String reason;
	
	VoipReasonItemClickListener(CancelReasonDialogListener dialogListener, int position) {
		this.dialogListener = dialogListener;
		this.position = position;
		// Position must index the reasons array; for example, position 2 of a three-item array
		// reads the last reason.
		this.reason = dialogListener.reasons[position];
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		PhoneConsultationApi.getInstance().cancelAdvisory(
				dialogListener.activity,
	    		VoipCallOutActivity.getCancelResponseListener(dialogListener.activity),
	    		VoipCallOutActivity.getCancelErrorListener(dialogListener.activity),
	    		dialogListener.advisoryId,
	    		reason,
	    		DoctorApplication.getLoginUserId());
	}
}
