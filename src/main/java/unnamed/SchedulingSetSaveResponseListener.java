/*
 * Handles the schedule save response. On code 2000 it returns the day of week, time type and save
 * request with result 1001 and finishes the activity; other codes toast the server message. The
 * loading dialog is hidden after either branch.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResultBean;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

public class SchedulingSetSaveResponseListener implements Response.Listener {

    final SchedulingSetActivity activity;

    public SchedulingSetSaveResponseListener(SchedulingSetActivity activity){

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        this.handleResult((StringResultBean) response);

    }

    public void handleResult(StringResultBean response){

        if(2000 == response.code){

            Intent resultIntent = new Intent();

            // The keys "dayOfWeek", "timeOfDay" and "submit" are what the calling screen reads
            // from the result intent; note that the time type is stored under "timeOfDay".
            resultIntent.putExtra("dayOfWeek", SchedulingSetActivity.getDayOfWeek(this.activity));

            resultIntent.putExtra("timeOfDay", SchedulingSetActivity.getTimeType(this.activity));

            resultIntent.putExtra("submit", SchedulingSetActivity.getSaveRequest(this.activity));

            this.activity.setResult(1001, resultIntent);

            this.activity.finish();

        }else {

            Toast.makeText(this.activity, response.message,Toast.LENGTH_SHORT).show();

        }

        // 2002: hide the loading dialog
        SchedulingSetActivity.getHandler(this.activity).sendEmptyMessage(2002);

    }

}
