/*
 * Handles the save response. Code 2000 sets result 1001 and finishes the activity; any other code
 * toasts the server message and clears the pack bean list. The loading dialog is hidden on both
 * paths.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagResultListener implements Response.Listener {

    final AddServiceBagActivity activity;

    public AddServiceBagResultListener(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        this.handleResult((StringResult) response);

    }

    public void handleResult(StringResult response){

        if(2000 == response.code){

            this.activity.setResult(1001);

            this.activity.finish();

        }else{

            Toast.makeText(this.activity, response.message, Toast.LENGTH_SHORT).show();

            // This is the same clearing the load error listener does, so the list is empty after
            // any failed save.
            AddServiceBagActivity.getPackBeans(this.activity).clear();

        }

        // 2002: hide the loading dialog
        AddServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);

    }

}
