/*
 * Feeds a spinner with the fixed names in ExamItemMap.EXAM_ITEM_NAMES. The row count, each item
 * and each row label all index that one array, and the position doubles as the id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;

public class HistoryCurveSpinnerAdapter extends BaseAdapter {

	LayoutInflater inflater;

	public HistoryCurveSpinnerAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ExamItemMap.EXAM_ITEM_NAMES.length;
	}

	@Override
	public Object getItem(int position) {
		return getKeyName(position);
	}

	public String getKeyName(int position) {
		return ExamItemMap.EXAM_ITEM_NAMES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are kept as they are, and only the label text is reset for the new
		// position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_spinner_history_curve,
					null);
		}
		String keyName = ExamItemMap.EXAM_ITEM_NAMES[position];

		((TextView) convertView.findViewById(R.id.item_key_name)).setText(keyName);
		return convertView;
	}

}
