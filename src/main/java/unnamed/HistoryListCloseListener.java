/*
 * Click listener that finishes HistoryListActivity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.report.HistoryListActivity;

public class HistoryListCloseListener implements View.OnClickListener {

    final HistoryListActivity activity;

    public HistoryListCloseListener(HistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
