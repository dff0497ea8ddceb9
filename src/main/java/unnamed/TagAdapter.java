/*
 * Grid adapter for TagSelectDialog. It reads the owner's tags map on every call, so it always
 * reflects the map currently set. Each entry holds the tag text at index 0 and a background
 * resource id at index 1. Cells are plain TextViews, reused through TagViewHolder.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;

/**
 * 标签数据适配器
 */
class TagAdapter extends BaseAdapter{
	final TagSelectDialog owner;

	TagAdapter(TagSelectDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The map is keyed by Integer and queried with the position, so keys must run 0..size-1
		// for every row to find an entry.
		Object[] datas = owner.tags.get(position);
		TagViewHolder holder;
		if (convertView == null) {
			holder = new TagViewHolder(owner);
			TextView label= new TextView(owner.context);
			convertView = label;
			label.setTextColor(owner.context.getResources().getColor(R.color.white));
			label.setTextSize(18);
			// Each cell is a fixed 63 by 32 dp.
			label.setLayoutParams(new AbsListView.LayoutParams(CommonUtils.dpToPx(owner.context,63), CommonUtils.dpToPx(owner.context,32)));
			label.setGravity(Gravity.CENTER);
			holder.label=label;
			convertView.setTag(holder);
		} else {
			holder = (TagViewHolder) convertView.getTag();
		}
		// A recycled cell is cleared before the new text and background are applied.
		owner.resetHolder(holder);
		holder.label.setText(datas[0] + "");
		// The background id goes through its string form, so element 1 must print as an int.
		holder.label.setBackgroundResource(Integer.valueOf(datas[1] + ""));

		return convertView;
	}

	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public Object getItem(int positon) {
		return owner.tags.get(positon);
	}

	@Override
	public int getCount() {
		return owner.tags.size();
	}
}
