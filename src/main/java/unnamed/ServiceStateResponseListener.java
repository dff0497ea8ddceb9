/*
 * Volley success callback for the service order request. On code 2000 it stores the order and
 * binds the screen; otherwise it shows the server message and the error layout.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.wallet.ServiceOrderBean;
import com.solrono.doctor.ui.activity.wallet.ServiceStateInfoActivity;

public class ServiceStateResponseListener implements Response.Listener {

    final ServiceStateInfoActivity activity;
    public ServiceStateResponseListener(ServiceStateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        onServiceResponse((ServiceOrderBean) o);
    }

    public void onServiceResponse(ServiceOrderBean response) {
        DialogUtil.hideLoading();
        if (2000 == response.code){
            // The order is stored before bindViews runs; ServicePackageAdapter reads it back
            // through getOrderDetail for each row.
            ServiceStateInfoActivity.setOrderDetail(activity, response.data);

            activity.findView(R.id.top_layout).setVisibility(View.VISIBLE);
            activity.findView(R.id.layout_network_enable).setVisibility(View.GONE);

            ServiceStateInfoActivity.bindViews(activity);
        }else if (StringUtils.isNotEmpty(response.message)){
            ToastUtil.showShortToast(activity, response.message);

            activity.findView(R.id.top_layout).setVisibility(View.VISIBLE);
            activity.findView(R.id.layout_network_enable).setVisibility(View.VISIBLE);
        }
    }
}
