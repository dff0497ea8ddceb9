/*
 * Passes each load-more event from the list to the system-message fragment's loadMoreMessages, and
 * keeps no state of its own.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.MessageSystemFragment;

public class MessageSystemLoadMoreListener implements LoadMoreListener {
	final MessageSystemFragment fragment;
	public MessageSystemLoadMoreListener(MessageSystemFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore() {
		this.fragment.loadMoreMessages();
	}

}
