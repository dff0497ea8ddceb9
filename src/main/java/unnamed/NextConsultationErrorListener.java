/*
 * When the request for the next consultation fails, clears the pending flag and the stored next
 * item, then redraws the next-patient area. This is the same end state as an unsuccessful reply.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class NextConsultationErrorListener implements ErrorListener {
	final VoipCallOutActivity activity;
	
	public NextConsultationErrorListener(VoipCallOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissLoading();
		Logger.verbose("cj----------GetNextConsultationInfo--------->error");
		VoipCallOutActivity.setRequestPending(activity, false);
		VoipCallOutActivity.setNextConsultationInfo(activity, null);
		VoipCallOutActivity.refreshNextPatient(activity);
	}
}
