package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

/**
 * Receives Volley failures for this screen: hides the loading dialog and shows the retry toast.
 */
public class StatWorkPraiseErrorListener implements ErrorListener {
    final StatWorkPraiseActivity activity;

    public StatWorkPraiseErrorListener(StatWorkPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StatWorkPraiseActivity.getHandler(activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
