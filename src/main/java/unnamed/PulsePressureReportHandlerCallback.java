/*
 * Handler callback for the report screen. Message 1000 redraws either the pulse pressure or the
 * blood pressure report, chosen by the activity's report type (0 for pulse pressure), and then
 * closes the loading dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportActivity;

/**
 * 消息回调
 */
public class PulsePressureReportHandlerCallback implements Handler.Callback {
    final AvgPulsePressureReportActivity activity;

    public PulsePressureReportHandlerCallback(final AvgPulsePressureReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(final Message message) {
        switch (message.what) {
            default: {
                break;
            }
            case 1000: {
                if (AvgPulsePressureReportActivity.getReportType(this.activity) == 0) {
                    AvgPulsePressureReportActivity.showPulsePressureReport(this.activity);
                }
                else {
                    AvgPulsePressureReportActivity.showBloodPressureReport(this.activity);
                }
                DialogUtil.dismissLoadingDialog();
                break;
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
