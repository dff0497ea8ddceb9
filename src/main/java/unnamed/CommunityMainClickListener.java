/*
 * Lets the add button on the community main screen start a new service bag only for approved or
 * audited users. Other audit states get a toast, and with no logged-in user nothing happens.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainClickListener implements View.OnClickListener {

	final XYCommunityMainActivity activity;
	
	public CommunityMainClickListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfo userInfo = DoctorApplication.getCurrentUser();
		if (userInfo == null) {
			return;
		}
		// A null auditStatus matches none of the literals and falls through to the final edited
		// toast.
		if ("approve".equals(userInfo.auditStatus) || "audited".equals(userInfo.auditStatus)) {
			XYCommunityMainActivity.startAddServiceBag(activity);
		} else if ("unapprove".equals(userInfo.auditStatus)){
			ToastUtil.showShortToast(activity, R.string.check_info_failed_toast);
		} else if ("add_audit".equals(userInfo.auditStatus)){
			ToastUtil.showShortToast(activity, R.string.check_info_init_toast);
		} else {
			ToastUtil.showShortToast(activity, R.string.check_info_edited_toast);
		}
	}
	
}
