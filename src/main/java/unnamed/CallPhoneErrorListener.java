/*
 * Handles a failed Volley request for the call-phone consultation screen. Whatever the error, it
 * closes the shared progress dialog and shows a short connection-failed toast; the error object
 * itself is never read.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.CallPhoneConsultationDetailsActivity;

public class CallPhoneErrorListener implements Response.ErrorListener {

	final CallPhoneConsultationDetailsActivity activity;
	
	public CallPhoneErrorListener(CallPhoneConsultationDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismiss();
		ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
	}

}
