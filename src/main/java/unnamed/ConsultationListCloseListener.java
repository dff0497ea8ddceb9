/*
 * Click handler that closes the consultation list screen by finishing MyConsultationListActivity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;

public class ConsultationListCloseListener implements View.OnClickListener {
	final MyConsultationListActivity activity;
	
	public ConsultationListCloseListener(MyConsultationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
