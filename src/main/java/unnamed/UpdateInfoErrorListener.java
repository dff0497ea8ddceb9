/*
 * When the doctor info update fails, closes the loading dialog, then shows a long
 * connection-failed toast; the page is not finished.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//医生信息更新请求失败处理
public class UpdateInfoErrorListener implements Response.ErrorListener {
    final BaseInfoActivity activity;

    public UpdateInfoErrorListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        ToastUtil.showLongToast(activity, R.string.connecting_fail_retry);
    }
}
