package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchButtonClickListener implements View.OnClickListener {
    final BelongHospitalSearchActivity activity;

    public SearchButtonClickListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the search with the activity's current input.
     */
    public void onClick(final View view) {
        BelongHospitalSearchActivity.doSearch(this.activity);
    }
}
