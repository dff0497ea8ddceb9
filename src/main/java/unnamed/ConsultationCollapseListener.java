/*
 * Refresh callback for consultation details that collapses the details section instead of
 * reloading any data.
 */
package unnamed;

import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationCollapseListener implements ArticalRefreshListener {

	final ConsultationDetailsActivity activity;
	
	public ConsultationCollapseListener(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		ConsultationDetailsActivity.setDetailsExpanded(activity, false);
	}
}
