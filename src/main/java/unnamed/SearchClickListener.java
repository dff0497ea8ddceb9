/*
 * Click listener for the search field in the hospital index list that opens the hospital search
 * screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

class SearchClickListener implements View.OnClickListener {
    final HospitalIndexAdapter adapter;

    SearchClickListener(final HospitalIndexAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(final View view) {
        // The search screen opens only when checkLogin(true) returns false; otherwise the tap does
        // nothing here.
        if (!this.adapter.activity.checkLogin(true)) {
            final Intent intent = new Intent(this.adapter.activity, BelongHospitalSearchActivity.class);
            // Request code 1000 tags the result that this search screen sends back.
            this.adapter.activity.startActivityForResult(intent, 1000);
        }
    }
}
