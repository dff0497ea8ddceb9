/*
 * Reacts to the range radio group on HistoryCurveActivity by setting a day range of 20, 30 or 10.
 * It then calls refreshData and reloads the curve for the currently selected item index. Each
 * branch runs the same three steps in the same order and differs only in the range value, so any
 * range change starts a fresh reload of the current item.
 */
package unnamed;

import android.widget.RadioGroup;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.report.HistoryCurveActivity;

public class HistoryCurveRangeListener implements RadioGroup.OnCheckedChangeListener {

    final HistoryCurveActivity activity;

    public HistoryCurveRangeListener(HistoryCurveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mTwoTenDay:
                HistoryCurveActivity.setDayRange(activity,20);
                HistoryCurveActivity.refreshData(activity);
                HistoryCurveActivity.loadCurveStatic(activity,HistoryCurveActivity.getItemIndex(activity));
                break;
            case R.id.mThreeTenDay:
                HistoryCurveActivity.setDayRange(activity,30);
                HistoryCurveActivity.refreshData(activity);
                HistoryCurveActivity.loadCurveStatic(activity,HistoryCurveActivity.getItemIndex(activity));
                break;
            // Any checked id other than the two listed falls back to a 10-day range. This includes
            // -1, which RadioGroup passes when the selection is cleared.
            default:
                HistoryCurveActivity.setDayRange(activity,10);
                HistoryCurveActivity.refreshData(activity);
                HistoryCurveActivity.loadCurveStatic(activity,HistoryCurveActivity.getItemIndex(activity));
                break;
        }
    }

}
