/*
 * Confirm handler from VoipCancelCallback. It closes the dialog first, then sends the cancel
 * request with the owner's advisory id and the reason, and replies go to the call-out screen's
 * cancel listeners.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

class VoipCancelConfirmListener implements View.OnClickListener {
	final VoipCancelCallback owner;
	final String reason;
	
	VoipCancelConfirmListener(VoipCancelCallback owner, String reason) {
		this.owner = owner;
		this.reason = reason;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		PhoneConsultationApi.getInstance().cancelAdvisory(
				owner.activity,
		    	VoipCallOutActivity.getCancelResponseListener(owner.activity),
		    	VoipCallOutActivity.getCancelErrorListener(owner.activity),
		    	owner.advisoryId,
		    	reason,
		    	DoctorApplication.getLoginUserId());
	}
}
