/*
 * Volley success callback for the pay password status request. It hides the loading dialog before
 * anything else. On code 2000 it passes the whole result to the wallet activity's
 * dispatchPayPasswordStatus; otherwise it toasts the server message, and an empty message shows
 * nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class PayPasswordStatusResponseListener implements Response.Listener{
    final XYWalletIndexActivity activity;

    public PayPasswordStatusResponseListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        onPayPasswordStatusResponse((PayPasswordStatusResultBean) o);
    }

    public void onPayPasswordStatusResponse(PayPasswordStatusResultBean response) {
        DialogUtil.hideLoading();
        if (2000 == response.code){
            XYWalletIndexActivity.dispatchPayPasswordStatus(activity, response);
        }else if (StringUtils.isNotEmpty(response.message)){
            ToastUtil.showShortToast(activity, response.message);
        }
    }
}
