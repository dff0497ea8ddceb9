/*
 * Closes the reason confirmation dialog opened by CancelReasonDialogListener without sending a
 * cancel request.
 */
package unnamed;

import android.view.View;

class VoipReasonDismissListener implements View.OnClickListener {
	final CancelReasonDialogListener dialogListener;
	
	VoipReasonDismissListener(CancelReasonDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtil.dismissDialog();
	}
}
