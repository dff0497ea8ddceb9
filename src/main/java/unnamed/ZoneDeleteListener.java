/*
 * Delete click for the zone screen. With no charge info, it only dismisses any open dialog.
 * Otherwise it opens a confirmation whose title depends on whether the zone is charged.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneDeleteListener implements View.OnClickListener {

    final EditZoneActivity activity;

    public ZoneDeleteListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (EditZoneActivity.getChargeInfo(this.activity) == null) {
            DialogUtil.dismissDialog();
        }
        else {
            int textId = R.string.zone_free_delete_dialog_title;
            // The charged title needs both price and duration non-zero. The confirm listener uses
            // the matching test, where either being zero means free, so the title and the action
            // agree.
            if ((EditZoneActivity.getPrice(this.activity) != 0) && (EditZoneActivity.getDuration(this.activity) != 0)) {
                textId = R.string.zone_charge_delete_dialog_title;
            }

            DialogUtil.showConfirmDialog(this.activity, null,
                    this.activity.getResources().getString(textId),
                    new ZoneDeleteConfirmListener(this),
                    new ZoneDeleteCancelListener(this));
        }
    }
}
