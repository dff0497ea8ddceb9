/*
 * Error listener for the pay password status request.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//支付密码状态请求失败处理
public class PayPasswordErrorListener implements Response.ErrorListener {
    final BaseInfoActivity activity;

    public PayPasswordErrorListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed before the toast, so the loading dialog does not stay up after the failure.
        DialogUtil.dismissLoadingDialog();
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
    }
}
