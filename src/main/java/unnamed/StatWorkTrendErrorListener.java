package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.stat.StatWorkTrendActivity;

/**
 * Receives Volley failures for this screen: hides the loading dialog and shows the retry toast.
 */
public class StatWorkTrendErrorListener implements ErrorListener {
    final StatWorkTrendActivity activity;

    public StatWorkTrendErrorListener(StatWorkTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StatWorkTrendActivity.getHandler(activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
