package unnamed;

import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchTextListener implements OnHistorySelectListener {
    final BelongHospitalSearchActivity activity;

    public SearchTextListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Choosing a history keyword starts a new search with currentPage 0. listState is left as it
     * was.
     */
    public void onSelected(final String keyword) {
        BelongHospitalSearchActivity.setKeyword(this.activity, keyword);
        this.activity.currentPage = 0;
        BelongHospitalSearchActivity.loadData(this.activity);
    }
}
