/*
 * Handles the reply to the next-consultation request on the call-out screen. It stores the
 * returned item, or null when the reply is not a 2000 success, and then redraws the next-patient
 * area.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.PhoneConsultationNextItemResult;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class NextConsultationResponseListener implements Listener {
	final VoipCallOutActivity activity;
	
	public NextConsultationResponseListener(VoipCallOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		onNextConsultationResult((PhoneConsultationNextItemResult)response);
	}
	
	public void onNextConsultationResult(PhoneConsultationNextItemResult result) {
		DialogUtil.dismissLoading();
		// The pending flag is cleared for every reply, whether it succeeded or not.
		VoipCallOutActivity.setRequestPending(activity, false);
		if(2000 == result.code && result.success) {
			Logger.verbose("cj----------GetNextConsultationInfo--------->success = " + result.success);
			VoipCallOutActivity.setNextConsultationInfo(activity, result.data);
			// Redraws only after the store, so the refresh reads the new item.
			VoipCallOutActivity.refreshNextPatient(activity);
		} else {
			Logger.verbose("cj----------GetNextConsultationInfo--------->null");
			VoipCallOutActivity.setNextConsultationInfo(activity, null);
			VoipCallOutActivity.refreshNextPatient(activity);
		}
	}
}
