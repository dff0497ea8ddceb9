/*
 * Forwards an item selection from the filter list to FilterAdvisoryActivity: it records the
 * checked state for that position, then refreshes the displayed selections.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.history.FilterAdvisoryActivity;

public class AdvisoryFilterCallback implements OnItemSelectListener {
	final FilterAdvisoryActivity activity;
	
	public AdvisoryFilterCallback(FilterAdvisoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(View view, int position, boolean checked) {
		FilterAdvisoryActivity.setCategoryChecked(activity, position, checked);
		// Runs after the state update so the refresh shows the new check.
		FilterAdvisoryActivity.refreshSelections(activity);
	}
}
