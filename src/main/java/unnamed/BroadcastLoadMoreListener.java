/*
 * Asks for the next page of broadcasts. flushState 1 makes the response append, pageIndex moves
 * one page on, and then reload and show-loading are posted in that order.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastLoadMoreListener implements LoadMoreListener {

	final BroadcastFragment fragment;
	
	public BroadcastLoadMoreListener(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		fragment.flushState = 1;
		fragment.pageIndex++;
		BroadcastFragment.getHandler(fragment).sendEmptyMessage(2000);
		BroadcastFragment.getHandler(fragment).sendEmptyMessage(2001);
	}

}
