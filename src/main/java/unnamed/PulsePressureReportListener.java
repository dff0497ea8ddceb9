/*
 * Volley success callback for a single pulse pressure report. It stores the report when the
 * response code is 2000; otherwise it stores an empty report and resets the current date to today.
 * It then posts message 1000 to redraw.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.examreport.PulsePressureReportBean;
import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportActivity;

/**
 * 脉压报告获取结果回调
 */
public class PulsePressureReportListener implements Response.Listener {
    final AvgPulsePressureReportActivity activity;

    public PulsePressureReportListener(final AvgPulsePressureReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleReportResult((PulsePressureReportBean) o);
    }

    public void handleReportResult(final PulsePressureReportBean reportBean) {
        // reportBean must be non-null, since its code field is read before any check.
        Logger.verbose("TAG", "bean.code=" + reportBean.code);
        switch (reportBean.code) {
            // Any code other than 2000 is treated as having no report.
            default: {
                AvgPulsePressureReportActivity.setPulsePressureReport(this.activity, new PulsePressureReportBean());
                AvgPulsePressureReportActivity.setCurrentDate(this.activity, StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
                break;
            }
            case 2000: {
                AvgPulsePressureReportActivity.setPulsePressureReport(this.activity, reportBean);
                break;
            }
        }
        AvgPulsePressureReportActivity.getHandler(this.activity).sendEmptyMessage(1000);
    }
}
