/*
 * Receives the pay-password status response for MyCloudActivity, casts it to
 * PayPasswordStatusResultBean and, after closing the loading dialog, passes it to the activity
 * only when the code is 2000.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

public class MyCloudPayPasswordListener implements Response.Listener {
	final MyCloudActivity activity;

	public MyCloudPayPasswordListener(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handlePayPasswordStatus((PayPasswordStatusResultBean) response);
	}

	public void handlePayPasswordStatus(
			PayPasswordStatusResultBean resultBean) {
		DialogUtil.dismissLoadingDialog();
		if (resultBean.code == 2000) {
			MyCloudActivity.onPayPasswordStatus(activity, resultBean);
		} else {
			// Any other code only shows the server's message, and only when that message is
			// non-empty; otherwise the failure is silent.
			if (StringUtils.isNotEmpty(resultBean.message))
				ToastUtil.showShortToast(activity, resultBean.message);
		}
	}
}
