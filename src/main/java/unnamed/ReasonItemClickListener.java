/*
 * Confirm handler for a reason picked from ConsultationCancelReasonListener. It closes the dialog
 * and sends a cancel request through the details screen's cancel listeners, along with the
 * logged-in user id.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

class ReasonItemClickListener implements View.OnClickListener {
	final ConsultationCancelReasonListener adapter;
	final int position;
	String reason;
	
	ReasonItemClickListener(ConsultationCancelReasonListener adapter, int position) {
		this.adapter = adapter;
		this.position = position;
		// Reads the reason text when the listener is built; position must be inside the adapter's
		// reasons array or this throws ArrayIndexOutOfBoundsException.
		this.reason = adapter.reasons[position];
	}
	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		PhoneConsultationApi.getInstance().cancelAdvisory(
				adapter.activity,
				ConsultationDetailsActivity.getCancelResponseListener(adapter.activity),
	    		ConsultationDetailsActivity.getCancelErrorListener(adapter.activity),
	    		adapter.reason,
	    		reason,
	    		DoctorApplication.getLoginUserId());
	}
}
