/*
 * Holds the child views of one broadcast row; the adapter keeps it as the row's tag so that reused
 * rows skip the findViewById lookups.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastViewHolder {
	RelativeLayout itemLayout;
	TextView titleView;
	TextView contentView;
	TextView updateDateView;
	
	final BroadcastFragment fragment;
	
	BroadcastViewHolder(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
}
