/*
 * Closes the health record index screen when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.HealthRecordIndexActivity;

public class HealthRecordIndexBackClickListener implements View.OnClickListener {

    final HealthRecordIndexActivity activity;

    public HealthRecordIndexBackClickListener(HealthRecordIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
