/*
 * Handles a click on an update prompt. It closes that prompt, then either asks for a second
 * confirmation or starts the download at once. The buttons of the second dialog get
 * OptionalUpdateConfirmListener and OptionalUpdateCancelListener, which reach back through this
 * object for the activity and URL.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;

public class OptionalUpdateClickListener implements View.OnClickListener {
    final IndexActivity activity;
    final String updateUrl;
    final String description;

    public OptionalUpdateClickListener(IndexActivity activity, String updateUrl, String description) {
        this.activity = activity;
        this.updateUrl = updateUrl;
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
        // With a nonzero network type and no update flagged as in progress, the flag is set before
        // the confirmation appears, so a later click takes the other branch.
        if (!IndexActivity.isCheckingUpdate(activity) && NetworkUtil.getNetworkType(IndexActivity.getActivityContext(activity)) != 0) {
            IndexActivity.setCheckingUpdate(activity, true);
            DialogUtil.showConfirmDialog(IndexActivity.getActivityContext(activity), "", activity.getString(R.string.xm_app_to_update_not_wifi),
                    activity.getString(R.string.xm_app_update_ok_update), activity.getString(R.string.temporarily_donot_update),
                    new OptionalUpdateConfirmListener(this), new OptionalUpdateCancelListener(this), true);
        } else {
            // Reached when an update is already flagged or the network type is 0; a flagged update
            // also shows a toast with the update text plus the description before the download
            // starts.
            if (IndexActivity.isCheckingUpdate(activity)) {
                ToastUtil.showShortToast(IndexActivity.getActivityContext(activity), activity.getText(R.string.xm_app_update_context) + description);
            }
            IndexActivity.startUpdateDownload(activity, updateUrl);
        }
    }
}
