/*
 * Broadcast receiver tied to one cloud activity; it refreshes the audit badge for any broadcast it
 * gets and ignores the intent, so the registration decides which broadcasts arrive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 审核状态变化的广播(com.solrono.doctor.action.update.audit.state)：刷新头像上的审核标记
 */
public class MyCloudRefreshReceiver extends BroadcastReceiver {
	final MyCloudActivity activity;

	public MyCloudRefreshReceiver(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		MyCloudActivity.updateAuditBadge(activity);
	}
}
