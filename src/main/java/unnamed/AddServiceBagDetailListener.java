/*
 * Fills the add-service-bag form from the template detail response. On code 2000 it shows the item
 * and copies type, description and package code into the activity; in every case it then asks the
 * handler to hide the loading dialog.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagTempDetialBean;
import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagDetailListener implements Response.Listener {

    final AddServiceBagActivity activity;

    public AddServiceBagDetailListener(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        this.handleDetail((ServiceBagTempDetialBean) response);

    }

    public void handleDetail(ServiceBagTempDetialBean response){

        if(2000 == response.code){

            // showItem runs before the three setters, so the view is drawn from response.data
            // before those fields are stored in the activity.
            AddServiceBagActivity.showItem(this.activity, response.data);

            AddServiceBagActivity.setMdseType(this.activity, response.data.mdseType);

            AddServiceBagActivity.setMdseDesc(this.activity, response.data.mdseDesc);

            AddServiceBagActivity.setMdseCode(this.activity, response.data.pack);

        }

        // 2002: hide the loading dialog
        AddServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);

    }

}
