/*
 * Handles a failed load request for MyCloudActivity by closing the loading dialog and showing a
 * retry toast; no other activity state is touched.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

public class MyCloudLoadErrorListener implements Response.ErrorListener {
	final MyCloudActivity activity;

	public MyCloudLoadErrorListener(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissLoadingDialog();
		ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
	}
}
