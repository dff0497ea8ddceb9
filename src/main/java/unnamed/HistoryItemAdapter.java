/*
 * Feeds SearchHistoryPopup's historyItems strings to its list. A row is inflated only when no
 * recycled view is offered, and the row's name TextView is kept in a holder stored as the view's
 * tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;

class HistoryItemAdapter extends BaseAdapter {
	final SearchHistoryPopup owner;
	
	HistoryItemAdapter(SearchHistoryPopup owner){
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryItemHolder holder = null;

		if (convertView == null) {
			convertView = owner.inflater.inflate(R.layout.layout_medical_treatment_search_listview_item, null);

			holder = new HistoryItemHolder(owner);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.txt_medical_treatment_search_list_item_name);

			convertView.setTag(holder);
		} else {
			holder = (HistoryItemHolder) convertView.getTag();
		}

		holder.nameText.setText(owner.historyItems.get(position));
		// Minimum height is reapplied on every bind, recycled rows included; SearchHistoryPopup
		// sizes its five-row cap from the same dimension.
		convertView.setMinimumHeight(owner.context.getResources().getDimensionPixelSize(R.dimen.user_baseinfo_list_item_height));
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when addHistory inserts at the front.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return this.owner.historyItems.get(position);
	}

	@Override
	public int getCount() {
		return this.owner.historyItems.size();
	}
}
