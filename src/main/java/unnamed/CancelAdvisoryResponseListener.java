/*
 * Handles the cancel-advisory reply on the consultation details screen. A 2000 code with success
 * set shows a success toast and closes the screen; any other outcome shows a failure toast and
 * leaves the screen open.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class CancelAdvisoryResponseListener implements Listener {
	final ConsultationDetailsActivity activity;
	
	public CancelAdvisoryResponseListener(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		onCancelResult((AdvisoryCancelRersult)response);
	}
	
	public void onCancelResult(AdvisoryCancelRersult result) {
		DialogUtil.dismissLoading();
		// A 2000 code with success false gives the same failure toast as a non-2000 code.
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
