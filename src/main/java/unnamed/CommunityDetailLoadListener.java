/*
 * Receives the community detail response and passes its data to the activity for display only when
 * the code is 2000. In every case it then sends message 2002 to the activity's handler.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityDetailBean;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

public class CommunityDetailLoadListener implements Response.Listener<CommunityDetailBean> {

	final XYCommunityDetailActivity activity;
	
	public CommunityDetailLoadListener(XYCommunityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CommunityDetailBean response) {
		handleDetail(response);
	}

	public void handleDetail(CommunityDetailBean response) {
		if (2000 == response.code) {
			XYCommunityDetailActivity.showDetail(activity, response.data);
		}
		// Sent outside the code check so that a rejected response still reaches the handler.
		XYCommunityDetailActivity.getHandler(activity).sendEmptyMessage(2002);
	}

}
