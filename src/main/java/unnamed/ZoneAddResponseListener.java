/*
 * Handles the reply to adding a zone. Code 2000 returns result 1011 and closes the screen. Any
 * other code toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneAddResponseListener implements Response.Listener<StringResult> {

    final EditZoneActivity activity;

    public ZoneAddResponseListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(StringResult response){
        handleResult(response);
    }

    public void handleResult(StringResult response) {
        if( 2000 == response.code ){
            this.activity.setResult(1011);
            this.activity.finish();
        }
        else {
            Toast.makeText(this.activity, response.message, Toast.LENGTH_SHORT).show();
        }

        // Posted on both branches, so the loading dialog shown before the request is hidden
        // whatever the reply.
        EditZoneActivity.getHandler(this.activity).sendEmptyMessage(2002);
    }

}
