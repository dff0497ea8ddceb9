/*
 * On pull-to-refresh, sets the turnover-record fragment's flushState to 0 and pageIndex back to 1
 * before requesting, so a refresh starts from the first page whatever page a load-more had
 * reached.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.TurnoverRecordFragment;

public class TurnoverRecordRefreshListener implements OnAnyPullRefreshListener<ListView> {
	final TurnoverRecordFragment fragment;
	public TurnoverRecordRefreshListener(TurnoverRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.fragment.flushState = 0;
		this.fragment.pageIndex = 1;
		TurnoverRecordFragment.requestRecordOf(this.fragment);
	}

}
