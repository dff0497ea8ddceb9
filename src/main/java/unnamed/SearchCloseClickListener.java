/*
 * Close button listener that finishes the search activity without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchCloseClickListener implements View.OnClickListener {
    final BelongHospitalSearchActivity activity;

    public SearchCloseClickListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.finish();
    }
}
