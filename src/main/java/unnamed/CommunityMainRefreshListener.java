/*
 * On pull-to-refresh, resets to page 1 with listState 0 so that the list response replaces rather
 * than appends. It then shows the progress dialog and reloads.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final XYCommunityMainActivity activity;
	
	public CommunityMainRefreshListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.listState = 0;
		activity.currentPage = 1;
		DialogUtil.show(activity);
		XYCommunityMainActivity.reloadList(activity);
	}
}
