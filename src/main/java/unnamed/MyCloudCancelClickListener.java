/*
 * Dialog button listener that only dismisses the current dialog through DialogUtil; onClick never
 * uses the held activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 账户冻结对话框的"稍后再试"按钮：只关闭对话框
 */
public class MyCloudCancelClickListener implements View.OnClickListener {
	final MyCloudActivity activity;

	public MyCloudCancelClickListener(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
	}
}
