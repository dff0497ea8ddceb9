/*
 * Confirm button of the second update dialog: closes it and starts downloading from the parent
 * listener's URL through the parent's activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.IndexActivity;

class OptionalUpdateConfirmListener implements View.OnClickListener {
    final OptionalUpdateClickListener parent;

    OptionalUpdateConfirmListener(OptionalUpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
        IndexActivity.startUpdateDownload(parent.activity, parent.updateUrl);
    }
}
