/*
 * Closes the cancel confirmation dialog on the details screen without sending a cancel request.
 */
package unnamed;

import android.view.View;

class ConsultationDetailsCancelDismissListener implements View.OnClickListener {
	final ConsultationCancelCallback owner;
	
	ConsultationDetailsCancelDismissListener(ConsultationCancelCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.dismissDialog();
	}
}
