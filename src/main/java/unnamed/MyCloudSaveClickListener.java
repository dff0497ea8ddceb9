/*
 * Dialog button listener that dismisses the dialog first and then starts the customer-service call
 * through PayPasswordNavigator, using the held activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 账户冻结对话框的"联系客服"按钮：关闭对话框后联系客服
 */
public class MyCloudSaveClickListener implements View.OnClickListener {
	final MyCloudActivity activity;

	public MyCloudSaveClickListener(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		PayPasswordNavigator.contactCustomerService(activity);
	}
}
