/*
 * Handles the update-check response for SystemSettingActivity: with code 2000, non-null data and
 * an existing version item, it sets that item's new-style flag from data.isUpdate; otherwise
 * nothing changes.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SystemSettingUpdateListener implements Response.Listener {
	final SystemSettingActivity activity;
	
	public SystemSettingUpdateListener(SystemSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleUpdateCheck((CheckUpdateResult)response);
	}

	public void handleUpdateCheck(CheckUpdateResult result) {
		if (result.code == 2000) {
			// getVersionItem is called twice, once for the null check and once for the update.
			if (result.data != null && SystemSettingActivity.getVersionItem(activity) != null) {
				SystemSettingActivity.getVersionItem(activity).setNewStyle(result.data.isUpdate);
			}
		}
	}
}
