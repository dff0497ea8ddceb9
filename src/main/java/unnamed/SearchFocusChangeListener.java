/*
 * Focus listener for the search activity that takes no action when focus changes.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final BelongHospitalSearchActivity activity;

    public SearchFocusChangeListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(final View view, final boolean b) {
    }
}
