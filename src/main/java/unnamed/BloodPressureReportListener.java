/*
 * Volley success callback for the blood pressure report. It stores the parsed report on the
 * activity, or an empty report when none came back, and records whether data exists. It then posts
 * message 1000 to the activity's handler so the screen is redrawn on the handler's thread.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.examreport.BloodPressureReportBean;
import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportActivity;

/**
 * 血压报告获取结果回调
 */
public class BloodPressureReportListener implements Response.Listener {
    final AvgPulsePressureReportActivity activity;

    public BloodPressureReportListener(final AvgPulsePressureReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleBloodPressureResult((BloodPressureReportBean) o);
    }

    public void handleBloodPressureResult(final BloodPressureReportBean reportBean) {
        if (reportBean != null) {
            AvgPulsePressureReportActivity.setBloodPressureReport(this.activity, reportBean);
            AvgPulsePressureReportActivity.setHasData(this.activity, true);
        }
        else {
            // A null body still stores a new empty bean, so the stored report is never null after
            // this callback runs.
            AvgPulsePressureReportActivity.setBloodPressureReport(this.activity, new BloodPressureReportBean());
            AvgPulsePressureReportActivity.setHasData(this.activity, false);
        }
        AvgPulsePressureReportActivity.getHandler(this.activity).sendEmptyMessage(1000);
    }
}
