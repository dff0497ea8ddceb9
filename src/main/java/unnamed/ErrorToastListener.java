/*
 * Volley error listener that shows a short connection-failed toast; the VolleyError is ignored and
 * no loading dialog is closed here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//请求失败时提示连接失败
public class ErrorToastListener implements Response.ErrorListener {
    final BaseInfoActivity activity;

    public ErrorToastListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
