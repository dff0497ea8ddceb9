/*
 * Save click for the zone screen. If the activity's validation passes, it shows loading via 2001
 * and submits the update. If validation fails, nothing is sent or shown here.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneSaveListener implements View.OnClickListener {

    final EditZoneActivity activity;

    public ZoneSaveListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ( EditZoneActivity.validateInput(this.activity) ) {
            EditZoneActivity.getHandler(this.activity).sendEmptyMessage(2001);
            EditZoneActivity.submitUpdate(this.activity);
        }
    }

}
