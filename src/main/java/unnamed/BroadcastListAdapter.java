/*
 * Feeds the broadcast fragment's list into a ListView. The list is read through the fragment's
 * accessor on every call, so replacing or appending to it shows up after notifyDataSetChanged.
 * Rows are inflated once and then reused through a holder kept as the row's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityBroadcastListItem;
import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastListAdapter extends BaseAdapter {

	final BroadcastFragment fragment;
		
	public BroadcastListAdapter(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CommunityBroadcastListItem broadcastItem = BroadcastFragment.getBroadcasts(fragment).get(position);
		BroadcastViewHolder dataView = null;
		if (null == convertView) {
			// With attachToRoot false the row keeps its XML layout params, and the ListView adds
			// the row itself.
			convertView = BroadcastFragment.getInflater(fragment).inflate(
					R.layout.community_broadcast_list_item_layout, parent, false);
			
			dataView = new BroadcastViewHolder(fragment);
			dataView.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
			dataView.titleView = (TextView) convertView.findViewById(R.id.txt_title);
			dataView.contentView = (TextView) convertView.findViewById(R.id.txt_content);
			dataView.updateDateView = (TextView) convertView.findViewById(R.id.txt_update_date);
			convertView.setTag(dataView);
		} else {
			dataView = (BroadcastViewHolder) convertView.getTag();
		}
		// The title is the same literal for every row; only the content and the date come from the
		// item.
		dataView.titleView.setText("医生广播:");
		dataView.contentView.setText(broadcastItem.broadcastContent);
		// The date is formatted to minute precision, as in 2015-03-08 14:05.
		dataView.updateDateView.setText(StringUtils.formatDate(
				broadcastItem.updateDatetime,
				"yyyy-MM-dd HH:mm"));
		
		// The listener is replaced on each bind, so a recycled row opens the broadcast now at this
		// position.
		dataView.itemLayout.setOnClickListener(new BroadcastItemClickListener(this, broadcastItem));
		return convertView;
	}
	
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow slots in the list and not broadcasts.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return BroadcastFragment.getBroadcasts(fragment).get(position);
	}

	@Override
	public int getCount() {
		Logger.verbose("TAG", "mDataSet.size()=" + BroadcastFragment.getBroadcasts(fragment).size());
		return BroadcastFragment.getBroadcasts(fragment).size();
	}
	
}
