/*
 * Handles the cancel button of the delete confirmation dialog: it only dismisses the dialog and
 * leaves the message where it is.
 */
package unnamed;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {
	
	final MessageListAdapter adapter;

	CancelDeleteListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.dismiss();
	}
	
}
