/*
 * Caches a picture cell's image and text views; its constructor is private.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class PictureViewHolder {

	private PictureViewHolder(HealthRecordIndexAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView image;
	TextView text;
	final HealthRecordIndexAdapter adapter;
}
