/*
 * Handles the pay password status reply: on code 2000 the reply goes back to the activity,
 * otherwise a non-empty server message is toasted.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//支付密码状态请求结果处理
public class PayPasswordStatusListener implements Response.Listener<PayPasswordStatusResultBean> {
    final BaseInfoActivity activity;
    /**
     * The source given at construction, passed unchanged to handlePayPasswordStatusInstance.
     */
    final String source;

    public PayPasswordStatusListener(BaseInfoActivity host, String source) {
        this.activity = host;
        this.source = source;
    }


    @Override
    public void onResponse(PayPasswordStatusResultBean response) {
        handlePayPasswordStatus(response);
    }

    public void handlePayPasswordStatus(PayPasswordStatusResultBean response) {
        // Runs first on every reply, whatever the code.
        DialogUtil.dismissLoadingDialog();
        if (response.code == 2000) {
            activity.handlePayPasswordStatusInstance(response, source);
        } else if (StringUtils.isNotEmpty(response.message)) {
            ToastUtil.showShortToast(activity, response.message);
        }
    }
}
