/*
 * Handles the cancel-advisory reply on the call-out screen. Only a 2000 code with success true
 * shows the success toast and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class VoipCancelResponseListener implements Listener {
	final VoipCallOutActivity activity;
	
	public VoipCancelResponseListener(VoipCallOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		// The cast assumes the request was set up to parse an AdvisoryCancelRersult.
		onCancelResult((AdvisoryCancelRersult)response);
	}
	
	public void onCancelResult(AdvisoryCancelRersult result) {
		DialogUtil.dismissLoading();
		// A false success flag gives the same failure toast as a non-2000 code.
		if(2000 == result.code) {
			if(result.success) {
				Logger.verbose("cj------------------->success = " + result.success);
				Toast.makeText(activity, "取消成功", Toast.LENGTH_LONG).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "取消失败！", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity, "取消失败！", Toast.LENGTH_LONG).show();
		}
	}
}
