/*
 * Gets the payload from AvatarUploadRequestModifier. A non-null result counts as success, and any
 * other payload, including null, counts as failure.
 */
package unnamed;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 头像上传完成：成功时把新地址记下并设为当前用户头像，然后关闭加载框、刷新头像
 */
public class AvatarUploadResultCallback implements TaskCallback {
	final MyCloudActivity activity;

	public AvatarUploadResultCallback(MyCloudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(TaskPayload payload) {
		if (payload != null && payload.result != null) {
			// The result is turned into a string before setPendingValue gets it, and whatever that
			// returns becomes the user's headUrl.
			DoctorApplication.getCurrentUser().headUrl = MyCloudActivity.setPendingValue(activity, "" + payload.result);
			ToastUtil.showShortToast(activity, R.string.saving_success);
		} else {
			ToastUtil.showShortToast(activity, R.string.saving_fail);
		}
		// Runs on both outcomes, so the dialog always closes and the avatar is redrawn even after
		// a failed upload.
		DialogUtil.dismissLoadingDialog();
		MyCloudActivity.refreshAvatar(activity);
	}
}
