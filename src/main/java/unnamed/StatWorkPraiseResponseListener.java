/*
 * Handles the praise-statistics response. On code 2000 it stores the result and redraws the views;
 * otherwise it shows the server message in a toast. In both cases it posts 2002 to close the
 * loading dialog.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.stat.StatPraiseResultBean;
import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

public class StatWorkPraiseResponseListener implements Listener<StatPraiseResultBean> {
    final StatWorkPraiseActivity activity;

    public StatWorkPraiseResponseListener(StatWorkPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StatPraiseResultBean arg0) {
        handlePraiseResponse(arg0);
    }

    public void handlePraiseResponse(StatPraiseResultBean result) {
        if (2000 == result.code) {
            // The result is stored before the refresh runs.
            StatWorkPraiseActivity.setPraiseResult(activity, result);
            StatWorkPraiseActivity.refreshViews(activity);
        } else {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show();
        }
        StatWorkPraiseActivity.getHandler(
                activity).sendEmptyMessage(2002);
    }
}
