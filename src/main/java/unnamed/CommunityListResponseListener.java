/*
 * Applies a community list page to the main screen: listState 0 replaces the items and 1 appends
 * them. The handler is told which kind of load finished and whether a full page arrived.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityListViewBean;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityListResponseListener implements
		Response.Listener<CommunityListViewBean> {
	
	final XYCommunityMainActivity activity;

	public CommunityListResponseListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CommunityListViewBean response) {
		handleList(response);
	}

	public void handleList(CommunityListViewBean response) {
		
		// a failed load-more request does not advance the page
		if ((response == null || 2000 != response.code) && activity.listState != 0) {
			// Load more raises the page before requesting, so this step makes the next attempt ask
			// for the same page.
			activity.currentPage--;
		}
		
		if (response != null) {
			// A full page means more may exist: with a page size of 10, 10 items gives true and 7
			// gives false.
			boolean hasMore = response.data != null && response.data.dataList != null
					&& response.data.dataList.size() == XYCommunityMainActivity.getPageSize(activity);
			Message msg = Message.obtain();
			msg.what = activity.listState == 0 ? 1000 : 1001;
			msg.obj = hasMore;
			if (2000 == response.code && response.data != null && response.data.dataList != null) {
				if (activity.listState == 0) {
					XYCommunityMainActivity.setItems(activity, response.data.dataList);
				} else if (activity.listState == 1) {
					XYCommunityMainActivity.getItems(activity).addAll(response.data.dataList);
				}
			}
			activity.handler.sendMessage(msg);
			// The adapter is rebound even on failure, which shows the list unchanged.
			XYCommunityMainActivity.getAdapter(activity).setItems(XYCommunityMainActivity.getItems(activity));
		}
		
		XYCommunityMainActivity.getHandler(activity).sendEmptyMessage(2002);
	}

}
