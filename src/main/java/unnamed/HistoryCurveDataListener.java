/*
 * Handles one page of history-curve data for HistoryCurveActivity, working entirely through that
 * activity's static accessors. It dismisses the progress dialog and ends the pull-to-refresh
 * first. On code 2000 it replaces or extends the shared curve list, depending on whether page 1
 * was requested, then redraws the chart and updates the no-more-data flag. Any other code
 * decrements the activity's page index and shows a failure toast, and the loading flag is cleared
 * at the end on every path.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.GraphDataResult;
import com.solrono.doctor.ui.activity.report.HistoryCurveActivity;

public class HistoryCurveDataListener implements Response.Listener {

    final HistoryCurveActivity activity;

    public HistoryCurveDataListener(HistoryCurveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCurveResult((GraphDataResult) response);
    }

    public void handleCurveResult(GraphDataResult result) {
        DialogUtil.dismiss();
        HistoryCurveActivity.getRefreshScrollView(activity).onRefreshComplete();
        switch (result.code) {
            case 2000:
                if (result.data.dataList.size() != 0) {

                    // Page 1 is a fresh load, so earlier points are dropped. Later pages append:
                    // page 3 adds its points after those already held from pages 1 and 2.
                    if (HistoryCurveActivity.getPageIndex(activity) == 1) {
                        HistoryCurveActivity.getCurveList(activity).clear();
                    }

                    HistoryCurveActivity.getCurveList(activity).addAll(result.data.dataList);
                    if (HistoryCurveActivity.getCurveList(activity).size() > 0) {

                        Logger.verbose("score_list.get(0).measureDate:" + HistoryCurveActivity.getCurveList(activity).get(0).measureDate);
                        // The date label shows the first list entry's measureDate, formatted with
                        // the month-day pattern.
                        HistoryCurveActivity.getDateText(activity).setText(StringUtils.formatDate(HistoryCurveActivity.getCurveList(activity).get(0).measureDate, "MM-dd"));

                    }
                    // The flag passed to the renderer is true only when the exam item name at the
                    // current item index equals the fixed literal. Because equals is called on the
                    // literal, a null name gives false.
                    HistoryCurveActivity.renderChartStatic(activity,"血压".equals(ExamItemMap.EXAM_ITEM_NAMES[HistoryCurveActivity.getItemIndex(activity)]));

                    HistoryCurveActivity.setNoMoreDataFlag(activity,result.data.lastPage);
                } else {
                    // An empty page counts as the end of the data, even though lastPage was not
                    // read.
                    HistoryCurveActivity.setNoMoreDataFlag(activity, true);
                }

                if (HistoryCurveActivity.isNoMoreData(activity)) {

                    // The end-of-data toast is skipped on page 1, so a first load that is already
                    // the last page shows no message. Pulling is disabled in both cases.
                    if (HistoryCurveActivity.getPageIndex(activity) != 1) {
                        Toast.makeText(activity, R.string.end_page, Toast.LENGTH_LONG).show();
                    }
                    HistoryCurveActivity.getRefreshScrollView(activity).setMode(PullToRefreshBase.Mode.DISABLED);
                }
                break;
            default:
                HistoryCurveActivity.decrementPageIndex(activity);
                Toast.makeText(activity, R.string.get_data_fail, Toast.LENGTH_LONG).show();
                break;
        }
        // Runs after both branches, so the loading flag is cleared after every response, whatever
        // its code.
        HistoryCurveActivity.setLoadingFlag(activity, false);
    }

}
