/*
 * Click listener that finishes the set-date activity, closing the screen without setting any
 * result.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

public class SchedulingSetDateCloseListener implements View.OnClickListener {

    final SchedulingSetDateActivity activity;

    public SchedulingSetDateCloseListener(SchedulingSetDateActivity activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.finish();

    }

}
