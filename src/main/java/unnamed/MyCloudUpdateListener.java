/*
 * Handles the update-check response for MyCloudActivity: only with code 2000 and non-null data
 * does it show or hide the audit badge from data.isUpdate; any other response changes nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

public class MyCloudUpdateListener implements Response.Listener {
	final MyCloudActivity activity;
	
	public MyCloudUpdateListener(MyCloudActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleUpdateCheck((CheckUpdateResult)response);
	}

	public void handleUpdateCheck(CheckUpdateResult result) {
		if (result.code == 2000) {
			if(result.data != null) {
				activity.setAuditBadgeVisible(result.data.isUpdate);
			}
		}
	}
}
