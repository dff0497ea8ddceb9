/*
 * Volley error callback for the register request: it closes the loading dialog and shows the
 * connection-failure string as a long toast.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.RegisterActivity;

public class RegisterErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    public RegisterErrorListener(final RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        DialogUtil.dismissLoadingDialog();
        ToastUtil.showLongToast(this.activity, this.activity.getString(R.string.connecting_fail_retry));
    }
}
