/*
 * Caches the title and the morning, afternoon and evening layouts of one schedule list row, with
 * the activity it belongs to.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

/**
 * 排班管理列表条目的ViewHolder
 */
public class ScheduleViewHolder {
    final ScheduleActivity activity;

    public TextView titleView;
    LinearLayout morningLayout;
    LinearLayout afternoonLayout;
    LinearLayout eveningLayout;

    ScheduleViewHolder(ScheduleActivity activity) {
        this.activity = activity;
    }
}
