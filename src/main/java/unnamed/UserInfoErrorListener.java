/*
 * Volley error handler for the doctor info update that closes the loading dialog and shows a long
 * retry message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;

public class UserInfoErrorListener implements Response.ErrorListener {
    final BaseInfoVerifyActivity activity;

    public UserInfoErrorListener(final BaseInfoVerifyActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(final VolleyError volleyError) {
        DialogUtil.dismissLoading();
        ToastUtil.showLongToast(this.activity, R.string.connecting_fail_retry);
    }
}
