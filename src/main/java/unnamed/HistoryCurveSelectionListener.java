/*
 * On a tab selection, stores the chosen position in the history curve activity and loads the curve
 * for that position.
 */
package unnamed;

import com.solrono.doctor.ui.activity.report.HistoryCurveActivity;

public class HistoryCurveSelectionListener implements OnTabReselectedListener {

    final HistoryCurveActivity activity;

    public HistoryCurveSelectionListener(HistoryCurveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        // The index is stored before the curve is loaded.
        HistoryCurveActivity.setItemIndex(activity, position);
        HistoryCurveActivity.loadCurveStatic(activity, position);
    }
}
