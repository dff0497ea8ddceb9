/*
 * Closes the health report screen when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.HealthReportActivity;

public class HealthReportBackClickListener implements View.OnClickListener {

    final HealthReportActivity activity;

    public HealthReportBackClickListener(HealthReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
