/*
 * Caches one scale cell's tick line view and label, so WeightScaleAdapter.getView can rebind
 * recycled cells.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class ScaleViewHolder {
	final WeightScaleAdapter adapter;
	View scaleView;
	TextView valueView;

	ScaleViewHolder(WeightScaleAdapter weightScaleAdapter) {
		this.adapter = weightScaleAdapter;
	}
}
