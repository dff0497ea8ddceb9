/*
 * Handles a failed VoIP id binding request by hiding the loading indicator and switching the
 * call-out screen to its hang-up view with the call-failure text.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class BindVoipIdErrorListener implements ErrorListener {
	final VoipCallOutActivity activity;
	
	public BindVoipIdErrorListener(VoipCallOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissLoading();
		VoipCallOutActivity.setHangupView(activity, true, activity.getResources().getString(R.string.call_phone_call_failure));
	}

}
