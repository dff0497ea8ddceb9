/*
 * Closes the health record detail screen when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.HealthRecordDetailListActivity;

public class HealthRecordDetailBackClickListener implements View.OnClickListener {

    final HealthRecordDetailListActivity activity;

    public HealthRecordDetailBackClickListener(HealthRecordDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
