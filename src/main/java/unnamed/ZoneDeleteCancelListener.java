/*
 * Cancel button of the zone delete dialog; it dismisses the dialog and does nothing else.
 */
package unnamed;

import android.view.View;

class ZoneDeleteCancelListener implements View.OnClickListener {

    final ZoneDeleteListener owner;

    ZoneDeleteCancelListener(ZoneDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
