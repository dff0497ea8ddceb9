/*
 * The message handler for the work-trend screen: 2000 reloads the trend data, 2001 and 2002 show
 * and hide the loading dialog, and 2003 redisplays the current year.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.stat.StatWorkTrendActivity;

public class StatWorkTrendHandler extends Handler {
    final StatWorkTrendActivity activity;

    public StatWorkTrendHandler(StatWorkTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2000:
                StatWorkTrendActivity.reloadTrendData(activity);
                break;
            case 2001:
                DialogUtil.showLoading(activity);
                break;
            case 2002:
                DialogUtil.dismissLoading();
                break;
            // Posted by the previous-year and next-year buttons after they change the year. Labels
            // are refreshed only when loadYearValues succeeds, so a year that fails to load leaves
            // the old labels showing.
            case 2003:
                if (StatWorkTrendActivity.loadYearValues(activity,
                        StatWorkTrendActivity.getCurrentYear(
                                activity))) {
                    StatWorkTrendActivity.refreshYearLabels(activity);
                }
                break;
            default:
                break;
        }
    }
}
