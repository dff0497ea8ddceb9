/*
 * Handles the VoIP id binding reply for VoipCallOutActivity. On success it marks the call as not
 * yet connected and places a direct call to the activity's phone number; otherwise it shows the
 * hang-up view with the call-failure text.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;
import com.yuntongxun.ecsdk.ECVoIPCallManager.CallType;

public class BindVoipIdResponseListener implements Listener {
	final VoipCallOutActivity activity;
	
	public BindVoipIdResponseListener(VoipCallOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		// The cast assumes the request was set up to parse a StringResult.
		onBindResult((StringResult)response);
	}
	
	public void onBindResult(StringResult result) {
		DialogUtil.dismissLoading();
		// The code must be 2000 and the success flag must be set; if either fails, the failure
		// branch runs.
		if(2000 == result.code && result.success) {
			Logger.verbose("cj----------BindVoipId--------->success = " + result.success);
			VoipCallOutActivity.setCallConnected(activity, false);
			try {
				VoipHelper.getInstance().makeCall(CallType.DIRECT, VoipCallOutActivity.getPhoneNumber(activity));
			} catch (RuntimeException e) {
				 e.printStackTrace();
				VoipCallOutActivity.setHangupView(activity, true, activity.getResources().getString(R.string.call_phone_call_failure));
			}
		} else {
			VoipCallOutActivity.setHangupView(activity, true, activity.getResources().getString(R.string.call_phone_call_failure));
			Logger.verbose("cj----------BindVoipId--------->error");
		}
	}
}
