/*
 * Sends each pull-to-refresh event on the advisory list to the fragment's refreshMessages and
 * ignores the refresh view it is given, so the fragment alone decides how to reload.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.MessageAdvisoryFragment;

public class MessageAdvisoryRefreshListener implements OnAnyPullRefreshListener<ListView> {
	final MessageAdvisoryFragment fragment;
	public MessageAdvisoryRefreshListener(MessageAdvisoryFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.fragment.refreshMessages();
	}

}
