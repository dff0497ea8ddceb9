/*
 * Handles the single-service-bag save response: code 2000 sets result 1001 and finishes the
 * activity, and other codes toast the server message. The loading dialog is hidden after either
 * branch, so the user can edit and submit again after a failure.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.AddSingleServiceBagActivity;

public class AddSingleServiceBagResultListener implements Response.Listener {

    final AddSingleServiceBagActivity activity;

    public AddSingleServiceBagResultListener(AddSingleServiceBagActivity activity){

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

        }

        // 2002: hide the loading dialog
        AddSingleServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);

    }

}
