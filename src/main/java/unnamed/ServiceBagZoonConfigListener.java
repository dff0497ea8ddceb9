/*
 * A Volley listener for the system-config response. On code 2000 it picks out the maximum package
 * price, puts that price into the hint of the price field and hands all config entries to the
 * activity. On any other code it shows the server message.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonConfigListener implements Listener<SystemConfigResultBean> {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonConfigListener(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SystemConfigResultBean arg0) {
        handleConfigResponse(arg0);
    }

    public void handleConfigResponse(SystemConfigResultBean result) {
        if (result.code == 2000) {
            int size = result.data.size();
            for (int i = 0; i < size; i++) {
                // Every entry is scanned. If the key appears more than once the last one wins, and
                // if it is absent the max price keeps its earlier value. Float.valueOf throws on a
                // value that is not a number.
                if ("tcxy.sys.mdse.package.price.max".equals(
                        result.data.get(i).varKey)) {
                    ServiceBagZoonActivity.setMaxPrice(this.activity,
                            Float.valueOf(result.data.get(i).varValue).floatValue());
                }
            }
            // Runs after the loop so the hint shows the price that was just read.
            ServiceBagZoonActivity.getPriceEdit(this.activity).setHint(
                    this.activity.getResources().getString(
                            R.string.service_bag_price_hint,
                            ServiceBagZoonActivity.getMaxPrice(
                                    this.activity)));
            ServiceBagZoonActivity.applySystemConfigs(this.activity,
                    result.data);
        } else {
            // A failure with an empty message shows nothing.
            if (StringUtils.isNotEmpty(result.message)) {
                ToastUtil.showShortToast(this.activity, result.message);
            }
        }
    }
}
