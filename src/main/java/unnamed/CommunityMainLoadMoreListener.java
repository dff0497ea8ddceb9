/*
 * Requests the next page: listState 1 makes the list response append, and the page number is
 * raised before the reload starts with the dialog shown.
 */
package unnamed;

import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainLoadMoreListener implements LoadMoreListener {

	final XYCommunityMainActivity activity;
	
	public CommunityMainLoadMoreListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.listState = 1;
		activity.currentPage ++;
		DialogUtil.show(activity);
		XYCommunityMainActivity.reloadList(activity);
	}
	
}
