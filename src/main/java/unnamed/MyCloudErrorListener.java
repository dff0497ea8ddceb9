/*
 * Handles a failed save request for MyCloudActivity: it shows a save-failed toast, puts the
 * activity's pending value back into the current user's headUrl, and only then refreshes the
 * avatar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

public class MyCloudErrorListener implements Response.ErrorListener {
	final MyCloudActivity activity;
	
	public MyCloudErrorListener(MyCloudActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShortToast(activity, R.string.saving_fail);
		DoctorApplication.getCurrentUser().headUrl = MyCloudActivity.getPendingValue(activity);
		MyCloudActivity.refreshAvatar(activity);
	}

}
