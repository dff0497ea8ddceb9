/*
 * Reacts to a pick in a reason dialog on the call-out screen by opening a confirm dialog. The
 * first listener sends the cancel request with the reason at the picked position; the second only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class CancelReasonDialogListener implements DialogInterface.OnClickListener {
	final VoipCallOutActivity activity;
	final String[] reasons;
	final String advisoryId;
	
	public CancelReasonDialogListener(VoipCallOutActivity activity, String[] reasons, String advisoryId) {
		this.activity = activity;
		this.reasons = reasons;
		this.advisoryId = advisoryId;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int position) {
		String dialogText = activity.getResources().getString(R.string.my_consultation_cancel_reason_hint);
		DialogUtil.showConfirmDialog(
				activity,
				"",
				dialogText,
				new VoipReasonItemClickListener(this, position),
				new VoipReasonDismissListener(this));
	}
}
