/*
 * Handles the service type response for the scheduling screen. On code 2000 it stores the whole
 * response in the activity and then binds the type views; otherwise it toasts the server message.
 * The loading dialog is hidden afterwards either way.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceTypeBean;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

public class SchedulingSetTypeListener implements Response.Listener {

    final SchedulingSetActivity activity;

    public SchedulingSetTypeListener(SchedulingSetActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        handleServiceType((ServiceTypeBean) response);

    }

    public void handleServiceType(ServiceTypeBean response){

        if(2000 == response.code){

            // The response is stored first so that bindTypeViewsOf, which receives only the
            // activity, sees the new types.
            SchedulingSetActivity.setServiceType(this.activity,response);
            SchedulingSetActivity.bindTypeViewsOf(this.activity);

        }else{

            Toast.makeText(this.activity, response.message,Toast.LENGTH_SHORT).show();

        }

        // 2002: hide the loading dialog
        SchedulingSetActivity.getHandler(this.activity).sendEmptyMessage(2002);

    }

}
