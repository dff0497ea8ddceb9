/*
 * Feeds the activity's healthInfos list into a list view and picks one of two row layouts for each
 * entry. Entries named recent medication or chronic diseases get view type 0 and the second
 * layout; all others get type 1 and the first layout. Each new row stores a holder as its tag so
 * that recycled rows skip the view lookups.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

public class ConsultationDetailsHealthInfoAdapter extends BaseAdapter{	
	final ConsultationDetailsActivity activity;
	
	public ConsultationDetailsHealthInfoAdapter(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Reads the activity's list on every call, so the count follows whatever that list holds
		// at the time.
		return activity.healthInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.healthInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Compares the name with two localized string resources. For example, an entry whose name
		// equals the recent-medication string fails the first test and yields 0.
		if(!activity.healthInfos.get(position).name.equals(activity.getResources().getString(R.string.base_info_recent_medication))&&
				!activity.healthInfos.get(position).name.equals(activity.getResources().getString(R.string.base_info_chronic_diseases))) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Must cover both values from getItemViewType so the list keeps a separate recycle pool
		// for each layout.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultationDetailsHealthInfoViewHolder holder = null;
		int type = getItemViewType(position);
		Logger.verbose("------>", "type: " + type);
		
		if (convertView == null) {
			if(type == 1) {
				holder = new ConsultationDetailsHealthInfoViewHolder(activity);
				convertView = activity.getLayoutInflater().inflate(R.layout.layout_health_info_item, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.details_user_info_halth);
				holder.valueView = (TextView) convertView.findViewById(R.id.details_user_info_value);
				convertView.setTag(holder);
			} else {
				holder = new ConsultationDetailsHealthInfoViewHolder(activity);
				convertView = activity.getLayoutInflater().inflate(R.layout.layout_health_info_item2, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.health_name);
				holder.valueView = (TextView) convertView.findViewById(R.id.health_value);
				convertView.setTag(holder);
			}
		} else {
			// With per-type pools, a recycled view comes from the same type, so its tag is a
			// holder bound to that layout's ids.
			holder = (ConsultationDetailsHealthInfoViewHolder) convertView.getTag();
		}
		
		Logger.verbose("------>", "healthData.get(position).name: " + activity.healthInfos.get(position).name);
		holder.nameView.setText(activity.healthInfos.get(position).name);
		holder.valueView.setText(activity.healthInfos.get(position).healthVaule);
		return convertView;
	}

}
