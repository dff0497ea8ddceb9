/*
 * Caches one weekly row's day text, its three half-day cell layouts and the three new markers,
 * which the adapter hides unless the screen is in state 3001.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 排班表单列的ViewHolder
 */
public class SchedulingWeekViewHolder {
    final SchedulingActivity activity;

    public TextView weekText;
    public LinearLayout morningLayout;
    public LinearLayout afternoonLayout;
    public LinearLayout eveningLayout;

    ImageView morningNew;
    ImageView afternoonNew;
    ImageView eveningNew;

    SchedulingWeekViewHolder(SchedulingActivity activity) {
        this.activity = activity;
    }
}
