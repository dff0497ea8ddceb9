/*
 * Upload step of the verification submit. It first sends the head photo when one is set and
 * records its returned address on the user info. It then uploads the picture list found in
 * params[0] and stores that reply as the payload result, which VerifyPictureResultAction reads
 * next.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;

import java.util.ArrayList;

public class VerifyImageUploadAction implements TaskProcessor {
    final BaseInfoVerifyActivity activity;

    public VerifyImageUploadAction(final BaseInfoVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public TaskPayload process(final TaskPayload taskPayload) {
        // With no head photo data this upload is skipped and headUrl keeps its earlier value.
        if (BaseInfoVerifyActivity.getPhotoData(this.activity) != null) {
            final StringResult uploadHeadPhoto = DoctorApi.getInstance().uploadHeadPhoto("imageFile", BaseInfoVerifyActivity.getPhotoData(this.activity), DoctorApplication.getLoginUserId());
            BaseInfoVerifyActivity.getUserInfo(this.activity).headUrl = uploadHeadPhoto.data;
        }
        // params[0] must hold the list of pictures to send; the reply replaces any earlier result
        // on the payload.
        taskPayload.result = DoctorApi.getInstance().uploadPictures("imageFile", (ArrayList) taskPayload.params[0]);
        return taskPayload;
    }
}
