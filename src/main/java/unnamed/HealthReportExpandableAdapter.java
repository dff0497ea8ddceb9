/*
 * Drives an expandable list of health reports. Each group is a title string, and its children are
 * the measurement records in the child list at the same index. Group rows show the title with an
 * arrow that reflects the expanded state. Child rows show the day and time, a whole-number score,
 * blood pressure and pulse, each coloured by a health level code through getLevelColor. Row views
 * are recycled through holders stored as view tags. Both lists are kept by reference, not copied,
 * so any change to them needs notifyDataSetChanged before the list shows it.
 */
package unnamed;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.MemberReportByDateElem;

import java.util.List;

public class HealthReportExpandableAdapter extends BaseExpandableListAdapter {

	private List<String> groupTitles;
	private List<List<MemberReportByDateElem>> childItems;
	private Activity activity = null;
	private LayoutInflater inflater = null;

	public HealthReportExpandableAdapter(Activity activity, List<String> groupTitles, 
			List<List<MemberReportByDateElem>> childItems) {
		this.activity = activity;
		this.groupTitles = groupTitles;
		this.childItems = childItems;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getGroupCount() {
		return groupTitles != null ? groupTitles.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Only groups that have a matching child list report children; a group index beyond the
		// end of childItems gives 0 instead of failing.
		return (childItems != null && childItems.size() > 0 && childItems.size() > groupPosition) ? childItems.get(
				groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles != null ? groupTitles.get(groupPosition) : null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return (childItems != null && childItems.get(groupPosition) != null && childItems.get(groupPosition).get(
				childPosition) != null) ? childItems.get(groupPosition).get(childPosition) : null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ReportGroupViewHolder holder = null;
		// Inflation and findViewById run only for a new row; a recycled row reuses the holder
		// saved in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_reportlistview_group, null);

			holder = new ReportGroupViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.textview1);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.imageview1);
			convertView.setTag(holder);
		} else {
			holder = (ReportGroupViewHolder) convertView.getTag();
		}

		// The arrow is set in both branches because a recycled row may come from a group that was
		// in the other state.
		if (isExpanded) {
			holder.arrowView.setImageResource(R.drawable.list_expended);
		} else {
			holder.arrowView.setImageResource(R.drawable.list_unexpended);
		}

		holder.titleView.setText(groupTitles.get(groupPosition));

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ReportChildViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_reportlistview_item, null);
			holder = new ReportChildViewHolder(this);
			holder.dateView = (TextView) convertView.findViewById(R.id.textview1);
			holder.scoreView = (TextView) convertView.findViewById(R.id.textview2);
			holder.bloodPressureView = (TextView) convertView.findViewById(R.id.textview3);
			holder.pulseView = (TextView) convertView.findViewById(R.id.textview4);
			holder.indicatorView = (ImageView) convertView.findViewById(R.id.imageview1);
			convertView.setTag(holder);
		} else {
			holder = (ReportChildViewHolder) convertView.getTag();
		}

		final MemberReportByDateElem ele = childItems.get(groupPosition).get(childPosition);

		// The indicator is hidden on every bind, including binds of recycled rows.
		holder.indicatorView.setVisibility(View.INVISIBLE);

		// The pattern gives the day of the month, a suffix character, then 24-hour time.
		holder.dateView.setText(StringUtils.formatDate(ele.measureDate, "dd\u65e5" + " HH:mm"));

		// The score string is parsed as a double and cast to int, which truncates it: "87.6" shows
		// as 87. An empty score shows "- -" in the default colour.
		if (StringUtils.isNotEmpty(ele.score)) {
			holder.scoreView.setTextColor(getLevelColor(ele.scoreHealthLevel));
			double d = Double.valueOf(ele.score);
			int v = (int) d;
			holder.scoreView.setText(v + "");
		} else {
			holder.scoreView.setTextColor(getLevelColor(0));
			holder.scoreView.setText("- -");
		}

		// The second comma field is shown first: a stored "80,120" displays as "120/80".
		// bloodPressureHealthLevel uses the same field order, so index 1 gives the systolic level
		// and index 0 the diastolic level.
		String bloodPressureTxt = ele.bloodPressure.split(",")[1] + "/" + ele.bloodPressure.split(",")[0];
		SpannableStringBuilder builder = new SpannableStringBuilder(bloodPressureTxt);
		int systolicCode = Integer.valueOf(ele.bloodPressureHealthLevel.split(",")[1]);
		int diastolicCode =  Integer.valueOf(ele.bloodPressureHealthLevel.split(",")[0]);

		// Colours the systolic digits, from 0 to the length of the second field: characters 0 to 3
		// for "120/80".
		builder.setSpan(new ForegroundColorSpan(getLevelColor(systolicCode)), 0, ele.bloodPressure.split(",")[1]
				.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 高压

		// The slash takes the systolic colour only when that level is not 0; otherwise it keeps
		// the view's own text colour.
		if (systolicCode != 0) {
			builder.setSpan(new ForegroundColorSpan(getLevelColor(systolicCode)),
					bloodPressureTxt.indexOf("/"), bloodPressureTxt.indexOf("/") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 其间
		}

		// Colours everything after the slash: characters 4 to 6 for "120/80".
		builder.setSpan(new ForegroundColorSpan(getLevelColor(diastolicCode)),
				bloodPressureTxt.indexOf("/") + 1, bloodPressureTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 低压
		holder.bloodPressureView.setText(builder);

		holder.pulseView.setTextColor(getLevelColor(ele.pluseHealthLevel));
		holder.pulseView.setText(ele.pulse);

		return convertView;
	}

	/**
	 * Maps a level code to a colour: 1 or -1 give warning yellow, 2 or -2 give warning red, and
	 * any other value, including 0, gives the default black text colour. The sign of the code
	 * never changes the colour.
	 */
	private int getLevelColor(int level) {
		int resultColor = activity.getResources().getColor(R.color.text_default_color_black);
		switch (level) {

		// Warning
		case -1:// Yellow
			resultColor = activity.getResources().getColor(R.color.warning_yellow);
			break;
		case 1:
			resultColor = activity.getResources().getColor(R.color.warning_yellow);
			break;
		case -2:
			resultColor = activity.getResources().getColor(R.color.warning_red);
			break;
		case 2:
			resultColor = activity.getResources().getColor(R.color.warning_red);
			break;
		default:
			resultColor = activity.getResources().getColor(R.color.text_default_color_black);
			break;
		}
		return resultColor;
	}
	
	/**
	 * Child rows are selectable, so child clicks reach the list's child click handling.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
