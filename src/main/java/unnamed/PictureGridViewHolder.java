/*
 * Caches one grid cell's views so getView can rebind a recycled cell without looking them up
 * again; stored as the cell view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PictureGridViewHolder {
	final PictureGridAdapter adapter;
	ImageView pictureView;
	TextView nameView;
	ImageView tagView;
	View tagLayout;

	PictureGridViewHolder(PictureGridAdapter adapter) {
		this.adapter = adapter;
	}
}
