package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;

/**
 * 请求失败后的回调函数
 */
public class SchedulingErrorListener implements Response.ErrorListener {
    final SchedulingActivity activity;

    public SchedulingErrorListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    /**
     * Failure callback for the scheduling request, paired with SchedulingResponseListener: hides
     * the loading dialog and shows the retry toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        SchedulingActivity.getHandler(activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
