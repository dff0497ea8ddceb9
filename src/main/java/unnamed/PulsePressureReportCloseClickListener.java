/*
 * Click handler that closes the pulse pressure report screen by finishing its activity, with no
 * other effect.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportActivity;

public class PulsePressureReportCloseClickListener implements View.OnClickListener {
    final AvgPulsePressureReportActivity activity;

    public PulsePressureReportCloseClickListener(final AvgPulsePressureReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
