package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.IndexActivity;

/**
 * Confirm button. It closes the dialog and downloads from the parent's update url.
 */
class UpdateConfirmListener2 implements View.OnClickListener {
    final UpdateClickListener2 parent;

    UpdateConfirmListener2(UpdateClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
        IndexActivity.startUpdateDownload(parent.activity, parent.updateUrl);
    }
}
