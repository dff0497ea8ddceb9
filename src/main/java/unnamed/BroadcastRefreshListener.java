/*
 * Starts the broadcast list over on pull-to-refresh. flushState 0 tells the response listener to
 * replace the list, and pageIndex returns to 1.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastRefreshListener implements PullRefreshListener<ListView> {

	final BroadcastFragment fragment;
	
	public BroadcastRefreshListener(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.flushState = 0;
		fragment.pageIndex = 1;
		// Reload is queued ahead of show-loading; the response listener's 2002 message later hides
		// the dialog.
		BroadcastFragment.getHandler(fragment).sendEmptyMessage(2000);
		BroadcastFragment.getHandler(fragment).sendEmptyMessage(2001);
	}

}
