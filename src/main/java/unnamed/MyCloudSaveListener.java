/*
 * Handles the save response for MyCloudActivity: it closes the loading dialog, toasts success for
 * code 2000 or failure for any other code, and on failure puts the activity's pending value back
 * into headUrl.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

public class MyCloudSaveListener implements Response.Listener {
	final MyCloudActivity activity;
	
	public MyCloudSaveListener(MyCloudActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleSaveResult((StringResult)response);
	}

	public void handleSaveResult(StringResult result) {
		DialogUtil.dismissLoadingDialog();
		if (result.code == 2000) {
			ToastUtil.showShortToast(activity, R.string.saving_success);
		} else {
			ToastUtil.showShortToast(activity, R.string.saving_fail);
			DoctorApplication.getCurrentUser().headUrl = MyCloudActivity.getPendingValue(activity);
		}

		// Runs for both outcomes and after any headUrl restore, so the refresh sees the final
		// value.
		MyCloudActivity.refreshAvatar(activity);
	}

}
