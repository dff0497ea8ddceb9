/*
 * Plain holder for one cash record row's icon, text and divider views, built together with its
 * MentionCashRecordAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MentionCashRecordViewHolder {
	final MentionCashRecordAdapter adapter;
	ImageView icon;
	TextView accountText;
	TextView dateText;
	TextView priceText;
	TextView pinnedHeadText;
	TextView statusText;
	View splitView;

	MentionCashRecordViewHolder(MentionCashRecordAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
