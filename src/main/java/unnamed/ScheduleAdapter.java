/*
 * List adapter for ScheduleActivity that draws one row per day from the activity's shared schedule
 * list. Each row has a header with the weekday text or a today label plus month and day. Below it
 * are three slot layouts, for morning, afternoon and evening, filled with status views. A tap on a
 * slot layout goes through one of three click listeners back into openDetail. The adapter holds no
 * data itself, so the activity must call notifyDataSetChanged after changing the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.schedule.ScheduleResultBean;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;
import com.solrono.doctor.ui.activity.schedule.ScheduleDetailActivity;

public class ScheduleAdapter extends BaseAdapter {

    final ScheduleActivity activity;

    public ScheduleAdapter(ScheduleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ScheduleActivity.getScheduleList(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return ScheduleActivity.getScheduleList(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a day.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ScheduleResultBean.ScheduleBean item = ScheduleActivity.getScheduleList(activity).get(position);
        ScheduleViewHolder viewHolder;
        // Rows are recycled. A new view is inflated and its four child views are cached in a
        // ScheduleViewHolder only when convertView is null. Otherwise the cached holder is read
        // back from the view's tag.
        if (convertView == null) {
            viewHolder = new ScheduleViewHolder(activity);
            // Inflating with a null parent means the layout parameters on the row's root element
            // are not applied.
            convertView = activity.getLayoutInflater().inflate(R.layout.schedule_activity_layout_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.txt_week);
            viewHolder.morningLayout = (LinearLayout) convertView.findViewById(R.id.morn_view);
            viewHolder.afternoonLayout = (LinearLayout) convertView.findViewById(R.id.after_view);
            viewHolder.eveningLayout = (LinearLayout) convertView.findViewById(R.id.even_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ScheduleViewHolder) convertView.getTag();
        }
        ScheduleActivity.clearHeaderTextOf(activity, viewHolder);
        // The first row is always labelled with the today string in green, whatever its date.
        // Every other row shows its dayOfWeekText in black. Month and day go through padStringOf
        // with width 2 and "0".
        if (position == 0) {
            viewHolder.titleView.setText(activity.getString(R.string.today) + "\n" + ScheduleActivity.padStringOf(activity, "" + item.month, 2, "0") + "/" + ScheduleActivity.padStringOf(activity, "" + item.day, 2, "0"));
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.text_default_color_green));
        } else {
            viewHolder.titleView.setText(item.dayOfWeekText + "\n" + ScheduleActivity.padStringOf(activity, "" + item.month, 2, "0") + "/" + ScheduleActivity.padStringOf(activity, "" + item.day, 2, "0"));
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.text_default_color_black));
        }
        // fillTimeSlots empties each slot layout first, so a recycled row does not keep status
        // views from the day it showed before.
        fillTimeSlots(item.morning, viewHolder.morningLayout);
        fillTimeSlots(item.afternoon, viewHolder.afternoonLayout);
        fillTimeSlots(item.evening, viewHolder.eveningLayout);

        // Listeners are set anew on every bind. A recycled row therefore opens the detail for the
        // day it now shows, not the day it was created for.
        viewHolder.morningLayout.setOnClickListener(new ScheduleMorningClickListener(this, item));
        viewHolder.afternoonLayout.setOnClickListener(new ScheduleAfternoonClickListener(this, item));
        viewHolder.eveningLayout.setOnClickListener(new ScheduleEveningClickListener(this, item));
        return convertView;
    }

    /**
     * Starts ScheduleDetailActivity with the slot name and the row's year, month and day. A slot
     * with no service types is drawn as rest, and a tap on it is ignored.
     */
    final void openDetail(ScheduleResultBean.ScheduleTime timeSlot, int year, int month, int day, String timeType) {
        if (timeSlot.doctorServiceTypes.size() > 0) {
            Intent intent = new Intent(activity, ScheduleDetailActivity.class);
            intent.putExtra("timeType", timeType);
            intent.putExtra("year", year);
            intent.putExtra("month", month);
            intent.putExtra("day", day);
            activity.startActivity(intent);
        }
    }

    /**
     * Rebuilds one slot's status views. An empty service-type list gives a single view built with
     * "rest" and count 0. Otherwise there is one view per service type, in list order, with its
     * advisoryType and bookedCount; two service types give two views.
     */
    private void fillTimeSlots(ScheduleResultBean.ScheduleTime item, LinearLayout slotBase) {

        slotBase.removeAllViews();
        if (item.doctorServiceTypes.size() == 0) {
            slotBase.addView(new SchedulingStatusView(activity, "rest", 0));
        } else {
            for (int i = 0; i < item.doctorServiceTypes.size(); i++) {
                slotBase.addView(new SchedulingStatusView(activity, item.doctorServiceTypes.get(i).advisoryType, item.doctorServiceTypes.get(i).bookedCount));
            }
        }
    }
}
