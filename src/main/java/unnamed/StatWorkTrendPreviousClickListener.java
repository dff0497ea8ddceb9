/*
 * A previous-year button handler that moves the activity's current year back and asks the handler
 * to redisplay it.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkTrendActivity;

public class StatWorkTrendPreviousClickListener implements View.OnClickListener {
    final StatWorkTrendActivity activity;

    public StatWorkTrendPreviousClickListener(StatWorkTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatWorkTrendActivity.decrementCurrentYear(activity);
        // Message 2003 makes the handler load the values for the new year.
        StatWorkTrendActivity.getHandler(
                activity).sendEmptyMessage(2003);
    }

}
