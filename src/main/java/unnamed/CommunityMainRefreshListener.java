package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainRefreshListener implements OnRefreshListener<ListView> {
	
	final XYCommunityMainActivity activity;
	
	public CommunityMainRefreshListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refresh resets to mode 0 and page 1, so the list is replaced rather than appended.
		activity.loadMode = 0;
		activity.page = 1;
		LoadingDialogUtil.show(activity);
		XYCommunityMainActivity.reloadCommunityList(activity);
	}
}
