/*
 * Holds the views of a report record row (date, score, blood pressure, pulse and indicator image)
 * so recycled rows skip repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ReportChildViewHolder {
	public TextView dateView;
	public TextView scoreView;
	public TextView bloodPressureView;
	public TextView pulseView;
	public ImageView indicatorView;
	
	final HealthReportExpandableAdapter adapter;
	
	ReportChildViewHolder(HealthReportExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
