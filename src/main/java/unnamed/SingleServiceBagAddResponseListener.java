/*
 * Handles the detail reply for a single service bag item. On code 2000 it stores the returned item
 * in the activity and then renders it. Other codes toast the server message.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;
import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

public class SingleServiceBagAddResponseListener implements Response.Listener<ServiceBagItemBean> {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagAddResponseListener(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ServiceBagItemBean response){
        handleResult(response);
    }

    public void handleResult(ServiceBagItemBean response) {
        if( 2000 == response.code ){
            // The item is stored first because showItem is given no item of its own.
            EditSingleServiceBagActivity.setServiceBagItem(this.activity, response.data);
            EditSingleServiceBagActivity.showItem(this.activity);
        }
        else {
            Toast.makeText(this.activity, response.message, Toast.LENGTH_SHORT).show();
        }

        // Posted after either branch, so the loading dialog is hidden whatever code came back.
        EditSingleServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);
    }

}
