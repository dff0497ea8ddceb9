package unnamed;

import android.view.View;

/**
 * Cancel button. It only closes the dialog, and the checking flag stays set.
 */
class UpdateCancelListener2 implements View.OnClickListener {
    final UpdateClickListener2 parent;

    UpdateCancelListener2(UpdateClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
