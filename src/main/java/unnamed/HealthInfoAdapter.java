/*
 * List adapter that shows the activity's healthInfoList in two row layouts. Rows named recent
 * medication or chronic diseases use one layout and every other row uses the second. Count, items
 * and text are read live from activity.healthInfoList, so that list must only change on the UI
 * thread and be followed by notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.IMActivity;

public class HealthInfoAdapter extends BaseAdapter {

    final IMActivity activity;

    public HealthInfoAdapter(IMActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.healthInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.healthInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means the name equals either of the two resource strings, compared exactly; a
        // null name throws here.
        if (activity.healthInfoList.get(position).name.equals(activity.getResources().getString(R.string.base_info_recent_medication)) || activity.healthInfoList.get(position).name.equals(activity.getResources().getString(R.string.base_info_chronic_diseases))) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the distinct values from getItemViewType, 0 and 1, so that ListView recycles
        // a row only into a row of the same type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Logger.verbose("------>", "type: " + type);
        HealthInfoViewHolder viewHolder;
        // A recycled view always came from the same type, so its tag holds a holder with matching
        // views.
        if (convertView == null) {
            if (type == 1) {
                viewHolder = new HealthInfoViewHolder(activity);
                // A null parent means the root's layout parameters in the XML are not applied.
                convertView = activity.getLayoutInflater().inflate(R.layout.layout_health_info_item, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.details_user_info_halth);
                viewHolder.valueView = (TextView) convertView.findViewById(R.id.details_user_info_value);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = new HealthInfoViewHolder(activity);
                convertView = activity.getLayoutInflater().inflate(R.layout.layout_health_info_item2, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.health_name);
                viewHolder.valueView = (TextView) convertView.findViewById(R.id.health_value);
                convertView.setTag(viewHolder);
            }
        }
        else {
            // Reuse skips findViewById and takes the cached views from the tag.
            viewHolder = (HealthInfoViewHolder) convertView.getTag();
        }
        Logger.verbose("------>", "healthData.get(position).name: " + activity.healthInfoList.get(position).name);
        viewHolder.nameView.setText(activity.healthInfoList.get(position).name);
        viewHolder.valueView.setText(activity.healthInfoList.get(position).healthVaule);
        return convertView;
    }
}
