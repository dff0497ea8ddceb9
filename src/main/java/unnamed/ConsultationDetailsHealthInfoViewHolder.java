/*
 * Caches the name and value views of one health info row; the row keeps it as its tag for reuse
 * when recycled.
 */
package unnamed;

import android.widget.TextView;

import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationDetailsHealthInfoViewHolder {
	TextView nameView;
	TextView valueView;
	final ConsultationDetailsActivity activity;
	
	ConsultationDetailsHealthInfoViewHolder(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}
}
