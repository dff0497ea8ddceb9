/*
 * Closes the health report web screen when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.HealthReportWebActivity;

public class HealthReportWebBackClickListener implements View.OnClickListener {

    final HealthReportWebActivity activity;

    public HealthReportWebBackClickListener(HealthReportWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
