/*
 * On a Volley error for BaseInfoNextActivity, closes the loading dialog and shows the long
 * connecting_fail_retry toast; the user info stays unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class SubmitInfoErrorListener implements Response.ErrorListener
{
    final BaseInfoNextActivity activity;

    public SubmitInfoErrorListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        DialogUtil.dismissLoading();
        ToastUtil.showLongToast(activity, R.string.connecting_fail_retry);
    }
}
