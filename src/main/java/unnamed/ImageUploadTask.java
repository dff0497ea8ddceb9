/*
 * Background task step that uploads the head photo, if the activity holds one, and stores the
 * returned URL as headUrl. It then uploads the bitmaps from params[0] and returns the same task
 * with the batch result set.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PictureBatchResultBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

import java.util.ArrayList;

public class ImageUploadTask implements TaskProcessor {
    final BaseInfoActivity activity;

    public ImageUploadTask(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public TaskPayload process(TaskPayload task) {
        // With no photo data, headUrl keeps its current value.
        if (activity.getPhotoData() != null) {
            StringResult result = DoctorApi.getInstance().uploadHeadPhoto("imageFile", activity.getPhotoData(), DoctorApplication.getLoginUserId());
            activity.getEditedUserInfo().headUrl = result.data;
        }
        // params[0] must hold an ArrayList; its result is read later by CertificateUploadCallback.
        ArrayList bitmaps = (ArrayList) task.params[0];
        PictureBatchResultBean certificateResult = DoctorApi.getInstance().uploadPictures("imageFile", bitmaps);
        task.result = certificateResult;
        return task;
    }
}
