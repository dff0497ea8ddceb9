/*
 * Handles the edit save response: code 2000 finishes the activity with no result code set, and
 * other codes toast the server message and keep the screen open. Either way, the loading dialog is
 * hidden afterwards.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class EditServiceBagResultListener implements Response.Listener {

    final EditServiceBagActivity activity;

    public EditServiceBagResultListener(EditServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        this.handleResult((StringResult) response);

    }

    public void handleResult(StringResult response){

        if(2000 == response.code){

            this.activity.finish();

        }else{

            Toast.makeText(this.activity, response.message, Toast.LENGTH_SHORT).show();

        }

        // 2002: hide the loading dialog
        EditServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);

    }

}
