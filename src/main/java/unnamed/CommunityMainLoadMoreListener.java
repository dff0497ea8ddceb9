package unnamed;

import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainLoadMoreListener implements LoadMoreListener {

	final XYCommunityMainActivity activity;
	
	public CommunityMainLoadMoreListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadMode = 1;
		// The page advances before the request; failure paths step it back.
		activity.page ++;
		LoadingDialogUtil.show(activity);
		XYCommunityMainActivity.reloadCommunityList(activity);
	}
	
}
