/*
 * Reads the system configuration response for the single-service-bag screen. On code 2000 it
 * stores the maximum package price from the matching key and hands the full list to the activity;
 * otherwise it toasts a non-empty server message. Unlike the add screen, it sets no price hint.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.ui.activity.servicebag.AddSingleServiceBagActivity;

public class AddSingleServiceBagConfigListener implements Response.Listener {

    final AddSingleServiceBagActivity activity;

    public AddSingleServiceBagConfigListener(AddSingleServiceBagActivity activity){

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
                // There is no break, so a repeated key leaves the last value; non-numeric text
                // makes Float.valueOf throw.
                if("tcxy.sys.mdse.package.price.max".equals(response.data.get(i).varKey)){
                    AddSingleServiceBagActivity.setMaxPrice(this.activity, Float.valueOf(response.data.get(i).varValue));
                }
            }

            AddSingleServiceBagActivity.applySystemConfig(this.activity,response.data);
        }else{

            if(StringUtils.isNotEmpty(response.message)){

                ToastUtil.showShortToast(this.activity, response.message);

            }

        }

    }

}
