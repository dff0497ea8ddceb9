/*
 * Lists the reference items of one HealthReportMain and caches row views in a
 * MeasureDataViewHolder stored as the view tag. Each row shows the name with a gray unit, the test
 * value colored by health level, and the range. The blood pressure string copied at construction
 * goes, with the clicked item, through MeasureDataClickListener to the details screen.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthDetailValueItem;
import com.solrono.doctor.bean.healthreport.HealthReportMain;

import java.util.List;

public class MeasureDataAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	Context context;
	List<HealthDetailValueItem> items;
	/**
	 * This empty default is replaced in the constructor by the report's value.
	 */
	String bloodPressure = "";

	public MeasureDataAdapter(Context context,
			HealthReportMain reportMain) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// Only the reference is stored, so changes to that list appear after notifyDataSetChanged.
		this.items = reportMain.checkReportRefItemList;
		bloodPressure = reportMain.bloodPressure;
	}

	@Override
	public int getCount() {
		// With a null list, zero rows are reported, so getView is not reached.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final MeasureDataViewHolder holder;
		// The first use inflates the row and caches its three text views; reused views take the
		// holder back from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_measuredate_listitem,
					null);
			holder = new MeasureDataViewHolder(this);
			holder.itemView = convertView;
			holder.nameText = (TextView) convertView.findViewById(R.id.textview1);
			holder.valueText = (TextView) convertView.findViewById(R.id.textview2);
			holder.rangeText = (TextView) convertView.findViewById(R.id.textview3);
			convertView.setTag(holder);
		} else {
			holder = (MeasureDataViewHolder) convertView.getTag();
		}
		if (StringUtils.isEmpty(items.get(position).unit)){
			holder.nameText.setText(items.get(position).itemName);
		} else {
			String s = items.get(position).itemName + "  (" + items.get(position).unit + ")";
			SpannableStringBuilder style = new SpannableStringBuilder(s);
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_default_color_black)),0,s.indexOf(" "),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new ForegroundColorSpan(0xff999999),s.indexOf("("),s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.nameText.setText(style);
		}
		// A new listener on each bind captures the current position, so a recycled row opens the
		// item it now shows.
		holder.itemView.setOnClickListener(new MeasureDataClickListener(this, position));
		// The else branch re-shows the value view because a recycled row may have been hidden for
		// an empty value.
		if (StringUtils.isEmpty(items.get(position).testValue)){
			holder.valueText.setVisibility(View.GONE);
		} else {
			holder.valueText.setVisibility(View.VISIBLE);
			holder.valueText.setText(items.get(position).testValue);
			// Example: healthLevel -2 or 2 gives red, -1 or 1 gives yellow, and 0 or any other
			// level gives black.
			switch (items.get(position).healthLevel){
				case -1:holder.valueText.setTextColor(context.getResources().getColor(R.color.warning_yellow));break;
				case -2:holder.valueText.setTextColor(context.getResources().getColor(R.color.warning_red));break;
				case 0:holder.valueText.setTextColor(context.getResources().getColor(R.color.text_default_color_black));break;
				case 1:holder.valueText.setTextColor(context.getResources().getColor(R.color.warning_yellow));break;
				case 2:holder.valueText.setTextColor(context.getResources().getColor(R.color.warning_red));break;
				default:holder.valueText.setTextColor(context.getResources().getColor(R.color.text_default_color_black));break;
			}
		}
		holder.rangeText.setText(items.get(position).rationalRange);

		return convertView;
	}


}
