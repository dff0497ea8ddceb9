/*
 * Sends each pull-to-refresh event on the system-message list to the fragment's refreshMessages
 * and ignores the refresh view it is given, so the fragment alone decides how to reload.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.MessageSystemFragment;

public class MessageSystemRefreshListener implements OnAnyPullRefreshListener<ListView> {
	final MessageSystemFragment fragment;
	public MessageSystemRefreshListener(MessageSystemFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.fragment.refreshMessages();
	}

}
