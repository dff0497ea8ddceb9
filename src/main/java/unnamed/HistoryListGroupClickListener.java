/*
 * Loads a month group's reports the first time the group is tapped in HistoryListActivity. A null
 * or empty children slot triggers a request. The group title is parsed into year and month by
 * removing the localized month word and splitting on the year word. A HistoryGroupDataListener
 * bound to this group position later fills the slot. Groups that already hold reports send
 * nothing, and the list's default handling expands or collapses them.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.MemberReportByDateElem;
import com.solrono.doctor.ui.activity.report.HistoryListActivity;

import java.util.ArrayList;

public class HistoryListGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final HistoryListActivity activity;

    public HistoryListGroupClickListener(HistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

        // A null slot is filled with an empty list at this position.
        if (HistoryListActivity.getGroupChildren(activity).get(groupPosition) == null) {
            HistoryListActivity.getGroupChildren(activity).set(groupPosition, new ArrayList<MemberReportByDateElem>());
        }

        // An empty slot counts as not yet loaded. A group whose earlier request failed or returned
        // no reports is therefore requested again on the next tap.
        if (HistoryListActivity.getGroupChildren(activity).get(groupPosition) != null && HistoryListActivity.getGroupChildren(activity).get(groupPosition).size() <= 0) {
            HistoryListActivity.getGroupChildren(activity).get(groupPosition).clear();

            String yearMonth = HistoryListActivity.getGroupTitles(activity).get(groupPosition).replace(activity.getString(R.string.text_pulse_pressure_month), "");

            // Suppose the title is year, year word, month, month word. Removing the month word
            // leaves year, year word, month, and splitting gives parts[0] as the year and parts[1]
            // as the month. split treats the year word as a regular expression. A title in another
            // form makes the index access or Integer.valueOf throw.
            String[] parts = yearMonth.split(activity.getString(R.string.text_pulse_pressure_year));

            int year = Integer.valueOf(parts[0]);
            int month = Integer.valueOf(parts[1]);

            // Without an id extra no request is sent, and the slot stays an empty list.
            if (!StringUtils.isEmpty(activity.getIntent().getStringExtra("id"))) {
                DialogUtil.show(activity);
                // Requests page 1 with page size 300 for that year and month. The data listener
                // carries this group position so the response lands in the tapped group's slot.
                HealthReportApi.getInstance().getReportListByDate(activity, new HistoryGroupDataListener(this, groupPosition), new HistoryGroupErrorListener(this), activity.getIntent().getStringExtra("id"), year, month, 1, 300, "0");
            }
        }
        // Returning false lets the list expand the group at once. Its children appear when the
        // response calls notifyDataSetChanged.
        return false;
    }

}
