/*
 * Runs off the main thread, posting the cropped avatar bytes under the form name "imageFile" for
 * the logged-in user. It leaves the returned address in payload.result for the matching callback.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;

/**
 * 后台上传裁剪后的头像(doctor/uploadHeadPhoto)，result 为服务器返回的头像地址，失败为 null
 */
public class AvatarUploadRequestModifier implements TaskProcessor {
	final MyCloudActivity activity;
	final byte[] imageBytes;

	public AvatarUploadRequestModifier(MyCloudActivity activity, byte[] imageBytes) {
		this.activity = activity;
		this.imageBytes = imageBytes;
	}

	@Override
	public TaskPayload process(TaskPayload payload) {
		if (imageBytes != null) {
			StringResult result = DoctorApi.getInstance().uploadHeadPhoto("imageFile", imageBytes, DoctorApplication.getLoginUserId());
			// Only a non-null result with code 2000 sets payload.result. Otherwise the payload
			// goes back with its result untouched.
			if (result != null && result.code == 2000) {
				payload.result = result.data;
			}
		}
		return payload;
	}
}
