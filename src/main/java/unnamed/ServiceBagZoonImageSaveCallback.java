/*
 * Finishes an image-save task. A non-null result becomes the head URL and shows a success toast;
 * otherwise a failure toast is shown. In both cases the loading dialog closes and the avatar is
 * refreshed.
 */
package unnamed;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonImageSaveCallback implements TaskCallback {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonImageSaveCallback(ServiceBagZoonActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResult(TaskPayload payload) {
        if (payload != null && payload.result != null) {
            // Appending "" turns any result object into its string form.
            ServiceBagZoonActivity.setHeadUrl(activity, payload.result + "");
            ToastUtil.showShortToast(activity, R.string.saving_success);
        } else {
            ToastUtil.showShortToast(activity, R.string.avatar_save_fail);
        }
        DialogUtil.dismissLoading();
        ServiceBagZoonActivity.refreshAvatar(activity);
    }
}
