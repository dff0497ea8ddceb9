/*
 * Holds a report group row's title text and expand arrow image for reuse when the row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ReportGroupViewHolder {

	public TextView titleView;
	public ImageView arrowView;
	
	final HealthReportExpandableAdapter adapter;
	
	ReportGroupViewHolder(HealthReportExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
