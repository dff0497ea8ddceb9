/*
 * Volley error callback shared by the report requests. It marks the screen as having no data and
 * stores an empty report of the kind selected by the activity's report type: 0 resets the pulse
 * pressure report, and any other value resets the blood pressure report. It then posts message
 * 1000 to the handler to redraw.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.bean.examreport.BloodPressureReportBean;
import com.solrono.doctor.bean.examreport.PulsePressureReportBean;
import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportActivity;

/**
 * 报告获取出错回调
 */
public class PulsePressureReportErrorListener implements Response.ErrorListener {
    final AvgPulsePressureReportActivity activity;

    public PulsePressureReportErrorListener(final AvgPulsePressureReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Logger.verbose("TAG", "ERROR");
        AvgPulsePressureReportActivity.setHasData(this.activity, false);
        if (AvgPulsePressureReportActivity.getReportType(this.activity) == 0) {
            AvgPulsePressureReportActivity.setPulsePressureReport(this.activity, new PulsePressureReportBean());
            // The current date is reset only on first load, to today in yyyy-MM-dd; later failures
            // keep the date already set.
            if (AvgPulsePressureReportActivity.isFirstLoad(this.activity)) {
                AvgPulsePressureReportActivity.setCurrentDate(this.activity, StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
            }
            Logger.verbose("TAG", "error currentDate=" + AvgPulsePressureReportActivity.getCurrentDate(this.activity));
        }
        else {
            AvgPulsePressureReportActivity.setBloodPressureReport(this.activity, new BloodPressureReportBean());
            // On first load the current date is rebuilt from the stored year, month and day.
            if (AvgPulsePressureReportActivity.isFirstLoad(this.activity)) {
                AvgPulsePressureReportActivity.setCurrentDate(this.activity, AvgPulsePressureReportActivity.getYear(this.activity) + "-" + AvgPulsePressureReportActivity.getMonth(this.activity) + "_" + AvgPulsePressureReportActivity.getDay(this.activity));
            }
        }
        AvgPulsePressureReportActivity.getHandler(this.activity).sendEmptyMessage(1000);
    }
}
