/*
 * Click handler that closes the pulse pressure report list screen by finishing its activity, with
 * no other effect.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportListActivity;

public class PulsePressureReportListCloseClickListener implements View.OnClickListener {
    final AvgPulsePressureReportListActivity activity;

    public PulsePressureReportListCloseClickListener(final AvgPulsePressureReportListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
