/*
 * Holds the child views of one turnover row; the adapter keeps it as the row's tag so that a
 * reused row skips the findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.fragment.TurnoverRecordFragment;

public class TurnoverRecordViewHolder {
	public TextView titleView;
	public TextView timeView;
	public ImageView icon;
	public TextView buyerView;
	public TextView mdseView;
	public TextView amountView;
	public TextView stateView;
	
	final TurnoverRecordFragment fragment;
	
	TurnoverRecordViewHolder(TurnoverRecordFragment fragment) {
		this.fragment = fragment;
	}
	
}
