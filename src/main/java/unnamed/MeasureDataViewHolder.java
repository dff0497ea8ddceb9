/*
 * Caches one measure row's root view and its name, value and range text views between binds.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class MeasureDataViewHolder {
	final MeasureDataAdapter adapter;
	public View itemView;
	public TextView nameText;
	public TextView valueText;
	public TextView rangeText;

	MeasureDataViewHolder(MeasureDataAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
