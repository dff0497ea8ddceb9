package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.schedule.ScheduleDetailActivity;

/**
 * 排班详情请求失败的回调函数
 */
public class ScheduleDetailErrorListener implements Response.ErrorListener {
    final ScheduleDetailActivity activity;

    public ScheduleDetailErrorListener(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Failure callback for the detail request, paired with ScheduleDetailResponseListener: hides
     * the loading dialog and shows the retry toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ScheduleDetailActivity.getHandler(activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
