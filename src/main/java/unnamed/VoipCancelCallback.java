/*
 * Receives the reason chosen for cancelling an advisory from the call-out screen and shows a
 * confirm dialog. The confirm listener sends the cancel request for advisoryId with that reason;
 * the other only closes the dialog.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class VoipCancelCallback implements OnReasonSelectedListener {
	final VoipCallOutActivity activity;
	final String advisoryId;
	
	public VoipCancelCallback(VoipCallOutActivity activity, String advisoryId) {
		this.activity = activity;
		this.advisoryId = advisoryId;
	}
	
	@Override
	public void onReasonSelected(int position, String reason, View view) {					
		String dialogText = activity.getResources().getString(R.string.my_consultation_cancel_reason_hint);
		DialogUtil.showConfirmDialog(activity,
				"",
				dialogText, 
				new VoipCancelConfirmListener(this, reason),
				new VoipCancelDismissListener(this));
	}
}
