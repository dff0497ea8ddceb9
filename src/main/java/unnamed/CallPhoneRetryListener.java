/*
 * Hooks the refresh callback to the call-phone consultation screen so that each refresh hides the
 * photo preview; it starts no request.
 */
package unnamed;

import com.solrono.doctor.ui.activity.consultation.CallPhoneConsultationDetailsActivity;

public class CallPhoneRetryListener implements ArticalRefreshListener {

	final CallPhoneConsultationDetailsActivity activity;
	
	public CallPhoneRetryListener(CallPhoneConsultationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		CallPhoneConsultationDetailsActivity.setPhotoPreviewVisible(activity, false);
	}
}
