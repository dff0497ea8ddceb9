/*
 * Back button handler for consultation details: an open user-info panel is closed first, and only
 * a press while it is closed finishes the activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationBackListener implements View.OnClickListener {

	final ConsultationDetailsActivity activity;
	
	public ConsultationBackListener(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(ConsultationDetailsActivity.isUserInfoOpen(activity)){
			ConsultationDetailsActivity.hideUserInfo(activity);
		}else{
			activity.finish();
		}
	}
}
