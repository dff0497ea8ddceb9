/*
 * Handles the date submit response. On code 2000 it returns the display date under the
 * "created_time" extra with result 1001 and finishes; otherwise it toasts the server message. The
 * loading dialog is hidden on both paths.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

public class SchedulingSetDateResponseListener implements Response.Listener {

    final SchedulingSetDateActivity activity;

    public SchedulingSetDateResponseListener(SchedulingSetDateActivity activity){

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        this.handleResult((StringResult) response);

    }

    public void handleResult(StringResult response){

        if(2000 == response.code){

            Intent resultIntent = new Intent();

            // The display date is read from the activity when the response arrives, not when the
            // submit was made.
            resultIntent.putExtra("created_time", SchedulingSetDateActivity.getDisplayDate(this.activity));

            this.activity.setResult(1001, resultIntent);

            this.activity.finish();

        }else {

            Toast.makeText(this.activity, response.message,Toast.LENGTH_SHORT).show();

        }

        // 2002: hide the loading dialog
        SchedulingSetDateActivity.getHandler(this.activity).sendEmptyMessage(2002);

    }

}
