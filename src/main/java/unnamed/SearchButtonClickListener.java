/*
 * Click listener that passes a tap on to the search activity's static doSearch routine for the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchButtonClickListener implements View.OnClickListener {
    final BelongHospitalSearchActivity activity;

    public SearchButtonClickListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the search history when the search box is touched.
     */
    public void onClick(final View view) {
        BelongHospitalSearchActivity.doSearch(this.activity);
    }
}
