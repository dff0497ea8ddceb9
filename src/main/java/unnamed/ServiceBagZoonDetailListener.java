/*
 * Receives the service-bag detail response and applies its data to the screen only on code 2000.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.servicebag.ServiceBagTempDetialBean;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonDetailListener implements Listener<ServiceBagTempDetialBean> {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonDetailListener(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ServiceBagTempDetialBean arg0) {
        handleDetailResponse(arg0);
    }

    public void handleDetailResponse(ServiceBagTempDetialBean result) {
        // 2000: request succeeded
        if (2000 == result.code) {
            ServiceBagZoonActivity.applyItem(activity, result.data);
        }
        // Message 2002 is sent for every response, whether it succeeded or not.
        ServiceBagZoonActivity.getHandler(
                activity).sendEmptyMessage(2002);
    }
}
