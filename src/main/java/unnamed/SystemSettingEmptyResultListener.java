/*
 * Accepts a response for SystemSettingActivity, casts it to StringResult and passes it to
 * handleEmptyResult, which takes no action; a response of another type throws ClassCastException
 * at the cast.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SystemSettingEmptyResultListener implements Response.Listener {
	final SystemSettingActivity activity;
	
	public SystemSettingEmptyResultListener(SystemSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleEmptyResult((StringResult)response);
	}

	public void handleEmptyResult(StringResult result) {
	}

}
