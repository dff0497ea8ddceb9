/*
 * Volley error callback for the service order request. It hides the loading dialog, toasts a retry
 * message, and shows both the top layout and the layout_network_enable view, the same views the
 * response listener shows on a server error.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.ServiceStateInfoActivity;

public class ServiceStateErrorListener implements Response.ErrorListener{

    final ServiceStateInfoActivity activity;

    public ServiceStateErrorListener(ServiceStateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.hideLoading();
        ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);

        activity.findView(R.id.top_layout).setVisibility(View.VISIBLE);
        activity.findView(R.id.layout_network_enable).setVisibility(View.VISIBLE);
    }
}
