/*
 * Adapter for a ruler: one 50dp-wide item per integer from startValue to endValue inclusive, each
 * showing a tick line and sometimes a number. Multiples of five get a long silver-gray tick and
 * may get a label; every other value gets a short tick. With labelStyle 0 only multiples of ten
 * are labeled; any other style labels every multiple of five. Style 1 also rotates labels by 90
 * degrees and adds 5dp bottom padding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

import java.util.ArrayList;

/**
 * 刻度显示的Adapter
 */
public class WeightScaleAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<Integer> values = null;
	/**
	 * Each row's value is startValue plus its position.
	 */
	private int startValue = -1;
	private int minorLineHeight;
	private int majorLineHeight;
	private int lineWidth;
	private float unitWidth = 0;
	private int labelStyle;
	private Context context;

	public WeightScaleAdapter(Context context, int startValue, int endValue,
			int minorLineHeight, int majorLineHeight, int lineWidth,
			int labelStyle, float unitWidth) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.values = new ArrayList<Integer>();
		this.startValue = startValue;
		this.minorLineHeight = minorLineHeight;
		this.majorLineHeight = majorLineHeight;
		this.lineWidth = lineWidth;
		this.labelStyle = labelStyle;
		this.unitWidth = unitWidth;
		// Example: 30 to 120 gives 91 items; an endValue below startValue leaves the list empty
		// and getCount 0.
		for (int i = startValue; i <= endValue; i++) {
			values.add(i);
		}
	}

	@Override
	public int getCount() {
		return values.size();
	}

	@Override
	public Object getItem(int position) {
		return values.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScaleViewHolder holder = null;
		if (convertView == null) {
			holder = new ScaleViewHolder(this);
			// Inflated without a parent, so the 50dp-wide, full-height list params are set by hand
			// below.
			convertView = inflater.inflate(
					R.layout.layout_health_record_weight_item, null);
			holder.scaleView = convertView.findViewById(R.id.scale_view);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.txt_value);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					CommonUtils.dpToPx(context, 50), ViewGroup.LayoutParams.MATCH_PARENT));
			convertView.setTag(holder);
		} else {
			holder = (ScaleViewHolder) convertView.getTag();
		}
		// The label is hidden and cleared on every bind, so only the branches below make a label
		// visible.
		resetHolder(holder);

		// Example with startValue 40: position 10 is 50, a long tick labeled in either style;
		// position 5 is 45, a long tick labeled only when labelStyle is not 0; position 3 is 43, a
		// short tick. Negative multiples such as -5 also give a remainder of 0.
		if ((startValue + position) % 5 == 0) {// 5的倍数，长刻度
			holder.scaleView.setBackgroundColor(context.getResources().getColor(
					R.color.silver_gray));
			if (labelStyle == 0) {// 只显示10的倍数
				if ((startValue + position) % 10 == 0) {
					holder.valueView.setVisibility(View.VISIBLE);
					holder.valueView.setText((startValue + position) + "");
				}
			} else {
				holder.valueView.setVisibility(View.VISIBLE);
				holder.valueView.setText((startValue + position) + "");
			}
			holder.scaleView.setLayoutParams(new LinearLayout.LayoutParams(
					lineWidth, majorLineHeight));
		} else if ((startValue + position) % 5 == 4) {// 5的倍数+4，短刻度
			holder.scaleView.setBackgroundColor(context.getResources().getColor(
					R.color.default_split_color));
			holder.scaleView.setLayoutParams(new LinearLayout.LayoutParams(
					lineWidth, minorLineHeight));
		} else {// 其他的都是短刻度
			holder.scaleView.setBackgroundColor(context.getResources().getColor(
					R.color.default_split_color));
			holder.scaleView.setLayoutParams(new LinearLayout.LayoutParams(
					lineWidth, minorLineHeight));
		}
		// Applied on every bind whether or not the label shows; labelStyle is fixed per adapter,
		// so recycled cells stay consistent.
		if (labelStyle == 1) {
			holder.valueView.setPadding(0, 0, 0, CommonUtils.dpToPx(context, 5));
			holder.valueView.setRotation(90);
		}
		return convertView;
	}

	/**
	 * Clears the tick color and label that a recycled cell kept from its previous value.
	 */
	private void resetHolder(ScaleViewHolder holder) {
		if (holder != null) {
			if (holder.scaleView != null) {
				holder.scaleView.setBackgroundDrawable(null);
			}
			if (holder.valueView != null) {
				holder.valueView.setVisibility(View.GONE);
				holder.valueView.setText(null);
			}
		}
	}

}
