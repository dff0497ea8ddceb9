/*
 * Applies the system configuration response to the add-service-bag screen. On code 2000 it takes
 * the maximum package price from the matching key, puts that price into the price field hint, and
 * passes the full list to the activity. For other codes it toasts the server message if there is
 * one.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagConfigListener implements Response.Listener {

    final AddServiceBagActivity activity;

    public AddServiceBagConfigListener(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        this.handleConfig((SystemConfigResultBean) response);

    }

    public void handleConfig(SystemConfigResultBean response){

        if( 2000 == response.code){
            int size = response.data.size();
            for(int i = 0;i<size;i++){
                // Every entry is scanned with no break, so if the key appears twice the last value
                // wins; Float.valueOf throws on text that is not a number.
                if("tcxy.sys.mdse.package.price.max".equals(response.data.get(i).varKey)){
                    AddServiceBagActivity.setMaxPrice(this.activity, Float.valueOf(response.data.get(i).varValue));
                }
            }
            AddServiceBagActivity.getPriceEditText(this.activity)
                    .setHint(this.activity.getResources().getString(R.string.service_bag_price_hint, AddServiceBagActivity.getMaxPrice(this.activity)));

            AddServiceBagActivity.applySystemConfig(this.activity,response.data);
        }else{

            if(StringUtils.isNotEmpty(response.message)){

                ToastUtil.showShortToast(this.activity, response.message);

            }

        }

    }

}
