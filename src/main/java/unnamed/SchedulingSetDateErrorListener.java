package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

public class SchedulingSetDateErrorListener implements Response.ErrorListener {

    final SchedulingSetDateActivity activity;

    public SchedulingSetDateErrorListener(SchedulingSetDateActivity activity){

        this.activity = activity;

    }

    /**
     * 2002 hides the loading dialog, and the retry toast tells that the date was not submitted.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        SchedulingSetDateActivity.getHandler(this.activity).sendEmptyMessage(2002);

        ToastUtil.showShortToast(this.activity, R.string.connecting_fail_retry);

    }

}
