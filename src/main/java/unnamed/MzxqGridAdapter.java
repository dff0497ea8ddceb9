/*
 * Fills a grid with HealthFeatureElem cells, each showing a name, a level icon and a level label
 * taken from the same parsed level, and caches cell views in MzxqViewHolder through the view tag.
 * Clicking a cell hands its position to MzxqItemClickListener, which reads the element back from
 * healthFeatures to open its info screen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthFeatureElem;

import java.util.ArrayList;
import java.util.List;

public class MzxqGridAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list with capacity 6, so the grid shows no cells when the constructor
	 * receives null.
	 */
	ArrayList<HealthFeatureElem> healthFeatures = new ArrayList<HealthFeatureElem>(
			6);
	Context context;
	public MzxqGridAdapter(Context context,
			List<HealthFeatureElem> healthFeatures) {
		
		this.context = context;
		if (healthFeatures != null) {
			// A non-null list is cast to ArrayList and kept by reference, so callers must pass an
			// ArrayList.
			this.healthFeatures = (ArrayList<HealthFeatureElem>) healthFeatures;
		}
	}

	@Override
	public int getCount() {
		return healthFeatures != null ? healthFeatures.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MzxqViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_mzxq_gridview_item, null);
			holder = new MzxqViewHolder(this);
			holder.itemView = convertView;
			holder.nameText = (TextView) convertView
					.findViewById(R.id.textview1);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.textview2);
			holder.levelIcon = (ImageView) convertView
					.findViewById(R.id.imageview1);
			convertView.setTag(holder);
		} else {
			holder = (MzxqViewHolder) convertView.getTag();
		}

		// A fresh listener on each bind makes a recycled cell open the element at its current
		// position.
		holder.itemView.setOnClickListener(new MzxqItemClickListener(this, position));
		holder.nameText.setText(healthFeatures.get(position).name);
		// level is parsed twice with Integer.valueOf, and a value that is not a decimal integer
		// throws before the cell is shown.
		setLevelIcon(holder.levelIcon, Integer.valueOf(healthFeatures.get(position).level));
		setLevelText(holder.levelText, Integer.valueOf(healthFeatures.get(position).level));
		return convertView;
	}

	private void setLevelIcon(ImageView img, int level) {
		int resId;
		// Maps levels 0, 1 and 2 to round_1, round_2 and round_3, with round_1 for any other
		// level.
		switch (level) {
		case 0:
			resId = R.drawable.round_1;
			break;
		case 1:
			resId = R.drawable.round_2;

			break;
		case 2:
			resId = R.drawable.round_3;
			break;
		default:
			resId = R.drawable.round_1;
			break;
		}
		img.setImageResource(resId);
	}

	private void setLevelText(TextView text, int level) {

		// Unknown levels show the same green label as level 0.
		switch (level) {
		case 0:
			text.setText("很健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_green));
			break;
		case 1:
			text.setText("亚健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_yellow));
			break;
		case 2:
			text.setText("不健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_red));
			break;
		default:
			text.setText("很健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_green));
			break;
		}
	}

}
