/*
 * Click handler that opens the action options for the consultation details screen through
 * ConsultationActions.showActions.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationActionListener implements View.OnClickListener {

	final ConsultationDetailsActivity activity;
	
	
	public ConsultationActionListener(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		ConsultationActions.showActions(activity);
	}
}
