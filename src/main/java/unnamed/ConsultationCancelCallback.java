/*
 * Receives the reason picked for cancelling a consultation on the details screen and asks for
 * confirmation. The confirm listener carries this callback and the reason so it can send the
 * cancel request, and the other listener only closes the dialog.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationCancelCallback implements OnReasonSelectedListener {
	final ConsultationDetailsActivity activity;
	final String consultationId;
	
	public ConsultationCancelCallback(ConsultationDetailsActivity activity, String consultationId) {
		this.activity = activity;
		this.consultationId = consultationId;
	}
	
	@Override
	public void onReasonSelected(int position, String reason, View view) {					
		String dialogText = activity.getResources().getString(R.string.my_consultation_cancel_reason_hint);
		DialogUtil.showConfirmDialog(activity, "", dialogText, 
				new CancelConfirmListener(this, reason),
				new ConsultationDetailsCancelDismissListener(this));
	}
}
