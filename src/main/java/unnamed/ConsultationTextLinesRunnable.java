/*
 * Decides whether the consultation description needs an expand toggle, waiting until the text view
 * has been laid out.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationTextLinesRunnable implements Runnable {

	final ConsultationDetailsActivity activity;
	
	public ConsultationTextLinesRunnable(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The line count stays 0 until layout, so the runnable reposts itself to the view's queue
		// and tries again.
		if (ConsultationDetailsActivity.getDescriptionView(activity).getLineCount() == 0) {
			ConsultationDetailsActivity.getDescriptionView(activity).post(this);
			return;
		}
		// More than two lines makes the text expandable: 3 lines shows the toggle, 2 hides it with
		// GONE.
		ConsultationDetailsActivity.setExpandable(activity, ConsultationDetailsActivity.getDescriptionView(activity).getLineCount() > 2);
		ConsultationDetailsActivity.getToggleView(activity).setVisibility(ConsultationDetailsActivity.isExpandable(activity) ? View.VISIBLE : View.GONE);
		ConsultationDetailsActivity.refreshToggle(activity);
	}
}
