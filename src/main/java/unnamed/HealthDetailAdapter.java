/*
 * Binds HealthDetailValueItem rows through BaseListAdapter's convert hook, showing the name with
 * an optional gray unit, the value colored by health level, and the reference range. While not
 * expanded, getCount caps the rows, and setExpanded redraws the list through notifyDataSetChanged.
 * The blood pressure string is held here only for the row click listener to forward.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthDetailValueItem;

import java.util.List;

public class HealthDetailAdapter extends BaseListAdapter<HealthDetailValueItem> {

	public HealthDetailAdapter(Context context,
			List<HealthDetailValueItem> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	/**
	 * Read by HealthDetailClickListener on each click; it stays null until setBloodPressure is
	 * called.
	 */
	String bloodPressure;

	public void setBloodPressure(String bloodPressure) {
		this.bloodPressure = bloodPressure;
	}

	// Collapsed list reports at most four rows
	@Override
	public int getCount() {
		return isExpanded() ? super.getCount() : Math.min(4, super.getCount());
	}

	@Override
	public void convert(ListViewHolder holder, final HealthDetailValueItem item) {
		holder.setText(R.id.textview3, item.rationalRange);
		final TextView valueText = (TextView) holder.findView(R.id.textview2);
		// An empty value hides its view, so the else branch must set VISIBLE again for recycled
		// rows.
		if (StringUtils.isEmpty(item.testValue)){
			valueText.setVisibility(View.GONE);
		} else {
			valueText.setVisibility(View.VISIBLE);
			valueText.setText(item.testValue);
			// Levels -1 and 1 share yellow, -2 and 2 share red, and 0 or any other level gets
			// black.
			switch (item.healthLevel){
				case -1:valueText.setTextColor(context.getResources().getColor(R.color.warning_yellow));break;
				case -2:valueText.setTextColor(context.getResources().getColor(R.color.warning_red));break;
				case 0:valueText.setTextColor(context.getResources().getColor(R.color.text_default_color_black));break;
				case 1:valueText.setTextColor(context.getResources().getColor(R.color.warning_yellow));break;
				case 2:valueText.setTextColor(context.getResources().getColor(R.color.warning_red));break;
				default:valueText.setTextColor(context.getResources().getColor(R.color.text_default_color_black));break;
			}
		}
		TextView nameText = (TextView) holder.findView(R.id.textview1);
		if (StringUtils.isEmpty(item.unit)){
			nameText.setText(item.itemName);
		} else {
			String s = item.itemName + "  (" + item.unit + ")";
			SpannableStringBuilder style = new SpannableStringBuilder(s);
			// Example: name "ALT" with unit "U/L" gives "ALT  (U/L)"; black covers "ALT", and gray
			// runs from "(" to the end.
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_default_color_black)),0,s.indexOf(" "),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new ForegroundColorSpan(0xff999999),s.indexOf("("),s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			nameText.setText(style);
		}
		holder.getRootView().setOnClickListener(new HealthDetailClickListener(this, item));
	}

	private boolean expanded = false;

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		notifyDataSetChanged();
	}
}
