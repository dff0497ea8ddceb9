/*
 * Handles the work-trend response. On code 2000 it stores the data and shows the current year,
 * falling back to the year from getLatestYear when the current one fails to load. Any other code
 * shows the server message in a toast, and 2002 always closes the loading dialog.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.stat.StatWorkResultBean;
import com.solrono.doctor.ui.activity.stat.StatWorkTrendActivity;

public class StatWorkTrendResponseListener implements Listener<StatWorkResultBean> {
    final StatWorkTrendActivity activity;

    public StatWorkTrendResponseListener(StatWorkTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StatWorkResultBean arg0) {
        handleTrendResponse(arg0);
    }

    public void handleTrendResponse(StatWorkResultBean result) {
        if (2000 == result.code) {
            StatWorkTrendActivity.setResultData(activity, result);
            // The current year is tried first, so the year the user was viewing stays shown when
            // the new data covers it.
            if (StatWorkTrendActivity.loadYearValues(activity,
                    StatWorkTrendActivity.getCurrentYear(activity))) {
                StatWorkTrendActivity.refreshYearLabels(activity);
            } else {
                // If the current year has no values, getLatestYear is asked for a year based on
                // it, and that year becomes current. If it also fails to load, the labels are left
                // as they were.
                StatWorkTrendActivity.setCurrentYear(activity,
                        StatWorkTrendActivity.getLatestYear(activity,
                                StatWorkTrendActivity.getCurrentYear(activity)));
                if (StatWorkTrendActivity.loadYearValues(activity,
                        StatWorkTrendActivity.getCurrentYear(activity))) {
                    StatWorkTrendActivity.refreshYearLabels(activity);
                }
            }
        } else {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
        }
        StatWorkTrendActivity.getHandler(
                activity).sendEmptyMessage(2002);
    }
}
