/*
 * Error listener for the scheduling-set screen's Volley requests: a failure closes the loading
 * dialog and tells the user to retry, and it does not finish the activity, so the screen stays
 * open for another attempt.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

public class SchedulingSetErrorListener implements Response.ErrorListener {

    final SchedulingSetActivity activity;

    public SchedulingSetErrorListener(SchedulingSetActivity activity){

        this.activity = activity;

    }

    /**
     * Network errors hide the loading dialog and show the retry toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        SchedulingSetActivity.getHandler(this.activity).sendEmptyMessage(2002);
        ToastUtil.showShortToast(this.activity, R.string.connecting_fail_retry);
    }

}
