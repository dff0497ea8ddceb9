/*
 * On a failed consultation details request, closes the progress dialog and shows a short
 * connection-failed toast without reading the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationDetailsErrorListener implements Response.ErrorListener {

	final ConsultationDetailsActivity activity;
	
	public ConsultationDetailsErrorListener(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismiss();
		ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
	}

}
