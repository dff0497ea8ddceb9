/*
 * Handles the confirm button of the delete confirmation dialog. It carries the row view, list
 * position, message id and type that were captured when the dialog was shown, and hands them to
 * the adapter's deleteMessage.
 */
package unnamed;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {

	final MessageListAdapter adapter;
	final SlideDeleteView itemView;
	final int position;
	final String messageId;
	final String messageType;

	ConfirmDeleteListener(MessageListAdapter adapter, SlideDeleteView itemView, int position, String messageId,
			String messageType) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
		this.messageId = messageId;
		this.messageType = messageType;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the delete request is sent, so it closes whether or not
		// the request later succeeds.
		DialogUtil.dismiss();
		adapter.deleteMessage(itemView, position, messageId, messageType);
	}
	
}
