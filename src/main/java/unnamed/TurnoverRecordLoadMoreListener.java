/*
 * When the list asks for more, puts the turnover-record fragment in append mode (flushState 1) and
 * moves to the next page before requesting, so the request is made with the new values already
 * set.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.TurnoverRecordFragment;

public class TurnoverRecordLoadMoreListener implements LoadMoreListener {
	final TurnoverRecordFragment fragment;
	public TurnoverRecordLoadMoreListener(TurnoverRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		this.fragment.flushState = 1;
		++ this.fragment.pageIndex;
		TurnoverRecordFragment.requestRecordOf(this.fragment);
	}

}
