package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a grid cell's child views; it is stored as the cell's tag for reuse.
 */
class PictureViewHolder2 {
	final PictureGridAdapter adapter;
	ImageView pictureView;
	TextView nameView;
	ImageView tagView;
	View tagLayout;

	PictureViewHolder2(PictureGridAdapter adapter) {
		this.adapter = adapter;
	}
}
