/*
 * Forwards an item selection on the filter advisory screen: it stores the checked state for the
 * given position, then refreshes the activity's selections.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.history.FilterAdvisoryActivity;

public class FilterAdvisoryItemListener implements OnItemSelectListener {
    final FilterAdvisoryActivity activity;

    public FilterAdvisoryItemListener(FilterAdvisoryActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int position, boolean checked)
    {
        // Stored first so refreshSelections reads the new state for this position.
        FilterAdvisoryActivity.setEvaluateChecked(this.activity, position, checked);
        FilterAdvisoryActivity.refreshSelections(this.activity);
    }
}
