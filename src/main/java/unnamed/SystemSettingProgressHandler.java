/*
 * Handler for SystemSettingActivity that, for messages with what 1, shows arg1 as a percentage in
 * the DialogUtil progress dialog; arg1 42 gives the text "42%" and progress 42.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SystemSettingProgressHandler extends Handler {
	final SystemSettingActivity activity;
	
	public SystemSettingProgressHandler(SystemSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1){
			DialogUtil.updateProgress(msg.arg1 +"%", msg.arg1);
		}
		super.handleMessage(msg);
	}
}
