/*
 * Volley error callback that shows the connection-failure toast and then hands control to the
 * activity's login-failure step. Unlike the register error callback, it does not close the loading
 * dialog itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.RegisterActivity;

public class RegisterFailureListener implements Response.ErrorListener {
    final RegisterActivity activity;

    public RegisterFailureListener(final RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        ToastUtil.showLongToast(this.activity, this.activity.getString(R.string.connecting_fail_retry));
        RegisterActivity.onLoginFailed(this.activity);
    }
}
