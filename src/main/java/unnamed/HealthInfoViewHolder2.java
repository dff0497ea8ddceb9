package unnamed;

import android.widget.TextView;

import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

/**
 * Holds a row's name and value views; stored as the row view's tag.
 */
public class HealthInfoViewHolder2 {
	TextView nameView;
	TextView valueView;
	final ConsultationDetailsActivity activity;
	
	HealthInfoViewHolder2(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}
}
