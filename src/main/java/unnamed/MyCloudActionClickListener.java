/*
 * Click listener that sends the user from the cloud screen to the login page through the
 * activity's openLogin helper.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 未登录时点击提示文字打开登录页
 */
public class MyCloudActionClickListener implements View.OnClickListener {
	final MyCloudActivity activity;

	public MyCloudActionClickListener(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyCloudActivity.openLogin(activity);
	}
}
