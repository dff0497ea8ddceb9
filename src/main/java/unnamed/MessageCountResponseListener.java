/*
 * Handles the message-count response on the cloud screen and sets the badge visibility in every
 * branch, so a failed or empty reply never leaves a stale badge.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.MessageCountBean;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 未读消息数：有未读时显示"消息中心"上的标记，并保存到 DoctorApplication.messageCount
 */
public class MessageCountResponseListener implements Response.Listener<MessageCountBean> {
	final MyCloudActivity activity;

	public MessageCountResponseListener(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MessageCountBean countBean) {
		if (countBean.code == 2000 && countBean.data != null) {
			// Example: 0 advisory and 3 system messages sum to 3, so the badge shows; 0 and 0 hide
			// it.
			if (countBean.data.advisoryCount + countBean.data.systemCount > 0) {
				MyCloudActivity.getUnreadBadge(activity).setVisibility(View.VISIBLE);
			} else {
				MyCloudActivity.getUnreadBadge(activity).setVisibility(View.GONE);
			}
			// Stored only on success, so a failed reply keeps the earlier counts.
			DoctorApplication.messageCount = countBean.data;
		} else {
			MyCloudActivity.getUnreadBadge(activity).setVisibility(View.GONE);
		}
	}
}
