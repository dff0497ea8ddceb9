/*
 * Opens HealthReportActivity for the report tapped in HistoryListActivity's expandable list. It
 * passes a false IS_FROM_TEST_PAGE flag, the id extra the list screen was started with, and the
 * tapped report's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.solrono.doctor.ui.activity.report.HealthReportActivity;
import com.solrono.doctor.ui.activity.report.HistoryListActivity;

public class HistoryListChildClickListener implements ExpandableListView.OnChildClickListener {

    final HistoryListActivity activity;

    public HistoryListChildClickListener(HistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(activity, HealthReportActivity.class);
        intent.putExtra("IS_FROM_TEST_PAGE", false);
        intent.putExtra("id", activity.getIntent().getStringExtra("id"));
        // The report id is looked up by group and child position in the shared group-children
        // lists and turned into a string by concatenation.
        intent.putExtra("REPORT_ID", "" + (HistoryListActivity.getGroupChildren(activity).get(groupPosition).get(childPosition).id));
        activity.startActivity(intent);
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }

}
