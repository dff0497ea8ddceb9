/*
 * Applies server system configuration to the edit screen. On code 2000 it picks out the maximum
 * package price and puts it in the price field's hint. It then hands the full list to the
 * activity.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class ServiceBagConfigListener implements Response.Listener<SystemConfigResultBean> {

    final EditServiceBagActivity activity;

    public ServiceBagConfigListener(EditServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SystemConfigResultBean response){
        handleConfigResult(response);
    }

    public void handleConfigResult(SystemConfigResultBean response) {
        if ( 2000 == response.code ){
            int len = response.data.size();
            for (int i = 0 ; i < len ; i++){
                // Only entries with this key set the max price. If several match, the last one
                // wins. If none match, setMaxPrice is never called.
                if( "tcxy.sys.mdse.package.price.max".equals( response.data.get(i).varKey ) ) {
                    // Float.valueOf parses the text, so "99.5" becomes 99.5f; text that is not a
                    // number throws NumberFormatException.
                    EditServiceBagActivity.setMaxPrice(this.activity, Float.valueOf(response.data.get(i).varValue));
                }
            }

            EditServiceBagActivity.getPriceEditText(this.activity).setHint(this.activity.getResources().getString(R.string.service_bag_price_hint,
                    EditServiceBagActivity.getMaxPrice(this.activity)));

            EditServiceBagActivity.applySystemConfig(this.activity, response.data);
        }
        else if ( StringUtils.isNotEmpty(response.message) ) {
            ToastUtil.showShortToast(this.activity, response.message);
        }
    }

}
