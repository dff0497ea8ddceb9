/*
 * Click handler on the consultation list screen that opens ScheduleActivity with an explicit
 * intent. The list activity is not finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleButtonListener implements View.OnClickListener {
	final MyConsultationListActivity activity;
	
	public ScheduleButtonListener(MyConsultationListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ScheduleActivity.class));
	}
}
