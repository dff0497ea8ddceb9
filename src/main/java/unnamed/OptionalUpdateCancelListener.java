/*
 * Cancel button of the update confirmation dialog: closes the dialog and starts no download.
 */
package unnamed;

import android.view.View;

class OptionalUpdateCancelListener implements View.OnClickListener {
    final OptionalUpdateClickListener parent;

    OptionalUpdateCancelListener(OptionalUpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
