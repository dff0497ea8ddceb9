/*
 * Closes the cancel confirmation dialog on the call-out screen without sending a request.
 */
package unnamed;

import android.view.View;

class VoipCancelDismissListener implements View.OnClickListener {
	final VoipCancelCallback owner;
	
	VoipCancelDismissListener(VoipCancelCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.dismissDialog();
	}
}
