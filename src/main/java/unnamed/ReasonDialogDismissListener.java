/*
 * Closes the reason confirmation dialog opened from ConsultationCancelReasonListener without
 * sending a cancel request.
 */
package unnamed;

import android.view.View;

class ReasonDialogDismissListener implements View.OnClickListener {
	final ConsultationCancelReasonListener adapter;
	
	ReasonDialogDismissListener(ConsultationCancelReasonListener adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.dismissDialog();
	}
}
