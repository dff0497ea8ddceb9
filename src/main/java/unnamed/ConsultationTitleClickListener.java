/*
 * Tapping the title toggles the user-info panel for consultation details, changing the open flag,
 * the bottom drawable on the title text and the panel's visibility together.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;
import com.solrono.doctor.ui.view.TitleBar;

public class ConsultationTitleClickListener implements View.OnClickListener {

	final ConsultationDetailsActivity activity;
	final TitleBar titleBar;
	
	public ConsultationTitleClickListener(ConsultationDetailsActivity activity,
			TitleBar titleBar) {
		this.activity = activity;
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		// ConsultationBackListener reads this same flag, so it must stay in step with the panel's
		// visibility.
		if(ConsultationDetailsActivity.isUserInfoOpen(activity)){
			ConsultationDetailsActivity.setUserInfoOpen(activity, false);
			//已展开状态 需还原展开状态图
			titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(null, null,null,activity.getResources().getDrawable(R.drawable.my_consultation_open_user_info));
			// INVISIBLE keeps the panel's layout space, so closing it does not shift the views
			// around it.
			ConsultationDetailsActivity.getUserInfoView(activity).setVisibility(View.INVISIBLE);
		}else{
			ConsultationDetailsActivity.setUserInfoOpen(activity, true);
			titleBar.getCenterTextView().setCompoundDrawablesWithIntrinsicBounds(null, null,null,activity.getResources().getDrawable(R.drawable.my_consultation_close_user_info));
			ConsultationDetailsActivity.getUserInfoView(activity).setVisibility(View.VISIBLE);
		}
	}
	
}
