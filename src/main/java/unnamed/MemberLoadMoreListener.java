/*
 * Asks for the next page of members. Setting flushState to 1 marks a load-more, pageIndex advances
 * by one, and then reload and show-loading messages are posted in that order.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberLoadMoreListener implements LoadMoreListener {

	final MemberFragment fragment;
	
	public MemberLoadMoreListener(MemberFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		fragment.flushState = 1;
		fragment.pageIndex++;
		MemberFragment.getHandler(fragment).sendEmptyMessage(2000);
		MemberFragment.getHandler(fragment).sendEmptyMessage(2001);
	}

}
