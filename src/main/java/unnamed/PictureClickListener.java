/*
 * Click handler bound to one grid position. A cell whose imageUrl is non-empty goes to the picture
 * listener with the whole list and its index. A cell with an empty imageUrl, the add cell, goes to
 * the add listener. A listener that is null is skipped.
 */
package unnamed;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
	final PictureGridAdapter adapter;
	final int position;

	PictureClickListener(PictureGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!StringUtils.isEmpty(adapter.pictures.get(position).imageUrl)) {
			if (adapter.onPictureClickListener != null) {
				adapter.onPictureClickListener.onPictureClick(adapter.pictures, v,
						position);
			}
		} else if (adapter.onAddClickListener != null) {
			adapter.onAddClickListener.onAddClick(v);
		}
	}
}
