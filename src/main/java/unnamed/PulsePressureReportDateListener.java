/*
 * Volley success callback for the list of dates that have pulse pressure data. It copies the
 * returned entries into the activity's date list. If the list is not empty, it picks one entry and
 * asks the activity to request that entry's report. If the list is empty, it stores an empty
 * report and posts message 1000, so the handler shows the no-data state. Which entry is picked
 * depends on the activity's first-load flag and page direction, so both must hold their values for
 * this request when the response arrives.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.examreport.PulsePressureReportBean;
import com.solrono.doctor.bean.examreport.PulsePressureReportDateBean;
import com.solrono.doctor.bean.examreport.PulsePressureReportDateBean.PulsePressureDate;
import com.solrono.doctor.ui.activity.report.AvgPulsePressureReportActivity;

/**
 * 脉压日期列表获取回调
 */
public class PulsePressureReportDateListener implements Response.Listener {
    final AvgPulsePressureReportActivity activity;

    public PulsePressureReportDateListener(final AvgPulsePressureReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleDateListResult((PulsePressureReportDateBean) o);
    }

    public void handleDateListResult(final PulsePressureReportDateBean dateBean) {
        // The list is cleared and refilled in place, not replaced. dateBean.data must be non-null,
        // since its size is read directly.
        AvgPulsePressureReportActivity.getDateList(this.activity).clear();
        for (int i = 0; i < dateBean.data.size(); ++i) {
            if (AvgPulsePressureReportActivity.getDateList(this.activity) != null) {
                AvgPulsePressureReportActivity.getDateList(this.activity).add(dateBean.data.get(i));
            }
        }
        // A non-empty list marks the screen as having data and refreshes the shown date list
        // before an index is chosen below.
        if (AvgPulsePressureReportActivity.getDateList(this.activity).size() > 0) {
            AvgPulsePressureReportActivity.setHasData(this.activity, true);
            AvgPulsePressureReportActivity.refreshDateList(this.activity, AvgPulsePressureReportActivity.getDateList(this.activity));
            // On first load the last entry is selected, and its date also sets the activity's year
            // and month.
            if (AvgPulsePressureReportActivity.isFirstLoad(this.activity)) {
                AvgPulsePressureReportActivity.setCurrentIndex(this.activity, AvgPulsePressureReportActivity.getDateList(this.activity).size() - 1);
                final String s = StringUtils.formatDateString(((PulsePressureDate) AvgPulsePressureReportActivity.getDateList(this.activity).get(AvgPulsePressureReportActivity.getCurrentIndex(this.activity))).createDatetime, "yyyy-MM-dd");
                AvgPulsePressureReportActivity.setDateParts(this.activity, s.split("-"));
                // The date is formatted as yyyy-MM-dd and split on '-'. The length check skips
                // parsing when fewer than three parts come back. parts[0] and parts[1] go through
                // Integer.valueOf, so a part with a leading zero, such as "07", still yields 7.
                if (AvgPulsePressureReportActivity.getDateParts(this.activity).length > 2) {
                    AvgPulsePressureReportActivity.setYear(this.activity, Integer.valueOf(AvgPulsePressureReportActivity.getDateParts(this.activity)[0]));
                    AvgPulsePressureReportActivity.setMonth(this.activity, Integer.valueOf(AvgPulsePressureReportActivity.getDateParts(this.activity)[1]));
                }
            }
            else if (AvgPulsePressureReportActivity.getPageDirection(this.activity) == 0) {
                // Page direction 0 selects the last entry of the new list; any other value selects
                // the first entry at index 0.
                AvgPulsePressureReportActivity.setCurrentIndex(this.activity, AvgPulsePressureReportActivity.getDateList(this.activity).size() - 1);
            }
            else {
                AvgPulsePressureReportActivity.setCurrentIndex(this.activity, 0);
            }
            // Fetches the report for the entry at the chosen index; no redraw message is posted on
            // this branch.
            AvgPulsePressureReportActivity.requestReport(this.activity, (PulsePressureDate) AvgPulsePressureReportActivity.getDateList(this.activity).get(AvgPulsePressureReportActivity.getCurrentIndex(this.activity)));
        }
        else {
            // With no dates, the index is reset to 0 and the screen is marked empty. An empty
            // report and a date on the first day of the stored year and month are saved before the
            // redraw message.
            AvgPulsePressureReportActivity.setCurrentIndex(this.activity, 0);
            AvgPulsePressureReportActivity.setHasData(this.activity, false);
            AvgPulsePressureReportActivity.setPulsePressureReport(this.activity, new PulsePressureReportBean());
            // Year and month are joined without zero padding, so month 7 gives "<year>-7-01".
            AvgPulsePressureReportActivity.setCurrentDate(this.activity, AvgPulsePressureReportActivity.getYear(this.activity) + "-" + AvgPulsePressureReportActivity.getMonth(this.activity) + "-01");
            AvgPulsePressureReportActivity.getHandler(this.activity).sendEmptyMessage(1000);
        }
    }
}
