/*
 * Handles a plain string reply for the single item screen. Code 2000 returns result 1004 to the
 * caller and closes the screen. Other codes toast the server message.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

public class SingleServiceBagEditResponseListener implements Response.Listener<StringResult> {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagEditResponseListener(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StringResult response){
        handleResult(response);
    }

    public void handleResult(StringResult response) {
        if( 2000 == response.code ){
            this.activity.setResult(1004);
            this.activity.finish();
        }
        else {
            Toast.makeText(this.activity, response.message, Toast.LENGTH_SHORT).show();
        }

        // Posted on both branches, so the loading shown by 2001 is hidden after every reply,
        // success included.
        EditSingleServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);
    }

}
