/*
 * Tag-area click handler for one grid position: a tagged entry, or a picture with a non-empty
 * imageUrl, stores its position on the adapter and opens the tag dialog, whose result
 * onTagSelected applies there.
 */
package unnamed;

import android.view.View;

class TagClickListener implements View.OnClickListener {
	final PictureGridAdapter adapter;
	final Object[] values;
	final int position;

	TagClickListener(PictureGridAdapter adapter, Object[] values,
			int position) {
		this.adapter = adapter;
		this.values = values;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The add cell has neither tag values nor an imageUrl, so clicks on it do nothing.
		if ((values != null && values.length > 1)
				|| !StringUtils.isEmpty(adapter.pictures.get(position).imageUrl)) {
			adapter.selectedPosition = position;
			adapter.typeDialog.show();
		}
	}
}
