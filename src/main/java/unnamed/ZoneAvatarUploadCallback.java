/*
 * Finishes an avatar upload task. A null payload or null result counts as failure and shows the
 * fail toast. Otherwise the result's string form becomes the zone avatar URL. In both cases
 * loading is hidden and the activity is told the upload is done.
 */
package unnamed;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneAvatarUploadCallback implements TaskCallback {

    final EditZoneActivity activity;

    public ZoneAvatarUploadCallback(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(TaskPayload payload) {
        if ( (payload == null) || (payload.result == null) ){
            ToastUtil.showShortToast(this.activity, R.string.avatar_save_fail);
        }
        else {
            EditZoneActivity.setAvatarUrl(this.activity, "" + payload.result);
            ToastUtil.showShortToast(this.activity, R.string.saving_success);
        }

        DialogUtil.hideLoading();

        EditZoneActivity.onAvatarUploadDone(this.activity);
    }

}
