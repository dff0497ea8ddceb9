/*
 * Confirm button of the cancel dialog on the details screen. It closes the dialog and sends a
 * cancel request with the owner's consultation id, the chosen reason and the logged-in user id,
 * and replies go to the details screen's listeners.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

class CancelConfirmListener implements View.OnClickListener {
	final ConsultationCancelCallback owner;
	final String reason;
	
	CancelConfirmListener(ConsultationCancelCallback owner, String reason) {
		this.owner = owner;
		this.reason = reason;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		PhoneConsultationApi.getInstance().cancelAdvisory(
				owner.activity,
		    	ConsultationDetailsActivity.getCancelResponseListener(owner.activity),
		    	ConsultationDetailsActivity.getCancelErrorListener(owner.activity),
		    	owner.consultationId,
		    	reason,
		    	DoctorApplication.getLoginUserId());
	}
}
