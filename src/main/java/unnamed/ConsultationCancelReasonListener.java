/*
 * When an item of the first dialog is clicked, opens a second dialog titled with the cancel-reason
 * hint.
 */
package unnamed;

import android.content.DialogInterface;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationCancelReasonListener implements
		android.content.DialogInterface.OnClickListener {
	
	final ConsultationDetailsActivity activity;
	final String[] reasons;
	final String reason;

	public ConsultationCancelReasonListener(ConsultationDetailsActivity activity,
			String[] reasons, String reason) {
		super();
		this.activity = activity;
		this.reasons = reasons;
		this.reason = reason;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
			String title = activity.getResources().getString(R.string.my_consultation_cancel_reason_hint);
			// The clicked index and this listener go to both new listeners, so the reasons array
			// and the chosen reason stay reachable through them.
			DialogUtil.showDialog(activity, "", title,
					new ReasonItemClickListener(this, which), new ReasonDialogDismissListener(this));
	}
}
