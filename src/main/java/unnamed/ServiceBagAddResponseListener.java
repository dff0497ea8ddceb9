/*
 * Handles the reply for a service bag item on the edit screen. If the response code is 2000, the
 * returned item is shown. Any other code toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;
import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class ServiceBagAddResponseListener implements Response.Listener<ServiceBagItemBean> {

    final EditServiceBagActivity activity;

    public ServiceBagAddResponseListener(EditServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ServiceBagItemBean response){
        handleResult(response);
    }

    public void handleResult(ServiceBagItemBean response) {
        if( 2000 == response.code ){
            EditServiceBagActivity.showItem(this.activity, response.data);
        }
        else {
            Toast.makeText(this.activity, response.message, Toast.LENGTH_SHORT).show();
        }

        // This runs on both branches, so the loading dialog shown via message 2001 is hidden
        // whatever code came back.
        EditServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);
    }

}
