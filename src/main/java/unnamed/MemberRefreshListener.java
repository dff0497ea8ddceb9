/*
 * Resets the member list on pull-to-refresh. flushState 0 marks a refresh, and pageIndex returns
 * to the first page, before reload and show-loading are posted.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberRefreshListener implements PullRefreshListener<ListView> {

	final MemberFragment fragment;
	
	public MemberRefreshListener(MemberFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.flushState = 0;
		fragment.pageIndex = 1;
		// Reload goes onto the handler's queue before show-loading, so the two run in that order
		// on the handler's thread.
		MemberFragment.getHandler(fragment).sendEmptyMessage(2000);
		MemberFragment.getHandler(fragment).sendEmptyMessage(2001);
	}

}
