/*
 * Gates editing of a community zone on the current user's audit status. Approved or audited users
 * open the zone editor for this zone, and everyone else gets a toast matching their status.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class CommunityDetailEditClickListener implements View.OnClickListener {

	final XYCommunityDetailActivity activity;
	
	public CommunityDetailEditClickListener(XYCommunityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfo userInfo = DoctorApplication.getCurrentUser();
		// Calling equals on the literal keeps a null status out of every branch but the last,
		// which then shows the edited toast.
		if ("approve".equals(userInfo.auditStatus) || "audited".equals(userInfo.auditStatus)) {
			Intent intent = new Intent(activity, EditZoneActivity.class);
			intent.putExtra("zone_id", XYCommunityDetailActivity.getZoneId(activity));
			intent.putExtra("is_circle", true);
			// Request code 1000 identifies this launch in the activity's result callback.
			activity.startActivityForResult(intent, 1000);
		} else if ("unapprove".equals(userInfo.auditStatus)){
			ToastUtil.showShortToast(activity, R.string.check_info_failed_toast);
		} else if ("add_audit".equals(userInfo.auditStatus)){
			ToastUtil.showShortToast(activity, R.string.check_info_init_toast);
		} else {
			ToastUtil.showShortToast(activity, R.string.check_info_edited_toast);
		}
	}
	
}
