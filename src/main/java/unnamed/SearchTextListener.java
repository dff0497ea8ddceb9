/*
 * History listener for the hospital search: choosing a past keyword runs a new search for it.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchTextListener implements OnHistorySelectListener {
    final BelongHospitalSearchActivity activity;

    public SearchTextListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Choosing a history keyword starts a new search: page 1, replacing the list.
     */
    public void onSelected(final String keyword) {
        // The keyword is set before loadData so the request uses the chosen word.
        BelongHospitalSearchActivity.setKeyword(this.activity, keyword);
        this.activity.listState = 0;
        this.activity.currentPage = 1;
        BelongHospitalSearchActivity.loadData(this.activity);
    }
}
