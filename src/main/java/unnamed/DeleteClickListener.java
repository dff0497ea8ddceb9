/*
 * Handles a row's slide-out delete button by looking up the message at the stored position and
 * asking the adapter to show the delete confirmation.
 */
package unnamed;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	
	final MessageListAdapter adapter;
	final SlideDeleteView itemView;
	final int position;

	DeleteClickListener(MessageListAdapter adapter, SlideDeleteView itemView, int position) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The lookup runs at click time, so the position must still point at a message row; header
		// rows carry no content.
		adapter.confirmDelete(itemView, position, adapter.messageItems.get(position).content.id,
				adapter.messageItems.get(position).content.messageType);
	}
	
}
