/*
 * Passes each load-more event from the list to the advisory fragment's loadMoreMessages, and keeps
 * no state of its own.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.MessageAdvisoryFragment;

public class MessageAdvisoryLoadMoreListener implements LoadMoreListener {
	final MessageAdvisoryFragment fragment;
	public MessageAdvisoryLoadMoreListener(MessageAdvisoryFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore() {
		this.fragment.loadMoreMessages();
	}

}
