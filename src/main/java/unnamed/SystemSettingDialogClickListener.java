/*
 * Click listener for SystemSettingActivity whose only action is to dismiss the dialog currently
 * managed by DialogUtil.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SystemSettingDialogClickListener implements View.OnClickListener {
	final SystemSettingActivity activity;
	
	public SystemSettingDialogClickListener(SystemSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
	}

}
