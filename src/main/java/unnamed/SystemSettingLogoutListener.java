/*
 * Logout click handler for SystemSettingActivity: it closes the dialog, logs out the activity, the
 * application and the VoIP helper, closes every activity but IndexActivity, clears stored
 * settings, then opens IndexActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SystemSettingLogoutListener implements View.OnClickListener {
	final SystemSettingActivity activity;
	
	public SystemSettingLogoutListener(SystemSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
		SystemSettingActivity.logout(activity);
		DoctorApplication.logout();
		VoipHelper.logout();
		ActivityStackManager.getInstance().finishAllExceptClass(IndexActivity.class);
		AppPreferences.clearSettings();
		Intent intent = new Intent(activity, IndexActivity.class);
		activity.startActivity(intent);
		// overridePendingTransition has to come right after startActivity to apply to this launch.
		activity.overridePendingTransition(R.anim.a_to_b_of_in, R.anim.a_to_b_of_out);
	}

}
