/*
 * When the cancel request fails with a Volley error, hides the loading indicator and shows a long
 * failure toast, leaving the call-out screen open.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class VoipCancelErrorListener implements ErrorListener {
	final VoipCallOutActivity activity;
	
	public VoipCancelErrorListener(VoipCallOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissLoading();
		Toast.makeText(activity, "取消失败！", Toast.LENGTH_LONG).show();
	}
}
