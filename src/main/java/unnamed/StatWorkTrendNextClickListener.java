/*
 * A next-year button handler that moves the activity's current year forward and asks the handler
 * to redisplay it.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkTrendActivity;

public class StatWorkTrendNextClickListener implements View.OnClickListener {
    final StatWorkTrendActivity activity;

    public StatWorkTrendNextClickListener(StatWorkTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatWorkTrendActivity.incrementCurrentYear(activity);
        // Message 2003 makes the handler load the values for the new year.
        StatWorkTrendActivity.getHandler(
                activity).sendEmptyMessage(2003);
    }

}
