/*
 * Submit button listener for the set-date screen: with no date selected it only shows a toast.
 * Otherwise it posts 2001 and then 2000 to the activity's handler, so the loading dialog appears
 * before the date is submitted.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

public class SchedulingSetDateSubmitListener implements View.OnClickListener {

    final SchedulingSetDateActivity activity;

    public SchedulingSetDateSubmitListener(SchedulingSetDateActivity activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        if(null == SchedulingSetDateActivity.getSelectedDate(this.activity)){

            Toast.makeText(this.activity, this.activity.getString(R.string.date_select_toast), Toast.LENGTH_SHORT).show();

        }else{

            // 2001: show the loading dialog, 2000: submit the date
            SchedulingSetDateActivity.getHandler(this.activity).sendEmptyMessage(2001);

            // The submit itself runs later, as a handler message, not inside this click.
            SchedulingSetDateActivity.getHandler(this.activity).sendEmptyMessage(2000);

        }

    }

}
