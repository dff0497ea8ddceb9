/*
 * Caches one grid cell's root view, its name and level text views, and its level icon between
 * binds.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MzxqViewHolder {
	final MzxqGridAdapter adapter;
	public View itemView;
	public TextView nameText;
	public TextView levelText;
	public ImageView levelIcon;
	
	MzxqViewHolder(MzxqGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
