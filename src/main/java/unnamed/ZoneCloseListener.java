/*
 * Close click for the zone edit screen; it only finishes the activity and sets no result code.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneCloseListener implements View.OnClickListener {

    final EditZoneActivity activity;

    public ZoneCloseListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
