/*
 * Volley error callback for the login-problem request: it closes the shared loading dialog, shows
 * a connection-failure toast, then posts message 1004 to the activity's handler.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.ProblemLoginActivity;

/**
 * 登录问题请求错误回调监听
 */
public class ProblemLoginErrorListener implements Response.ErrorListener {
    final ProblemLoginActivity activity;

    public ProblemLoginErrorListener(final ProblemLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        DialogUtil.dismissLoadingDialog();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(ProblemLoginActivity.getActivityContext(this.activity), this.activity.getString(R.string.connecting_fail_retry), 0).show();
        ProblemLoginActivity.getHandler(this.activity).sendEmptyMessage(1004);
    }
}
