/*
 * Follows the picture upload: it writes the uploaded certificate data onto the user info as JSON,
 * then sends the updated doctor info using the activity's response and error listeners.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.solrono.doctor.bean.PictureBatchResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;

public class VerifyPictureResultAction implements TaskCallback {
    final BaseInfoVerifyActivity activity;

    public VerifyPictureResultAction(final BaseInfoVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final TaskPayload taskPayload) {
        final PictureBatchResultBean pictureBatchResultBean = (PictureBatchResultBean)taskPayload.result;
        // A null result leaves certificateInfo as it was, and the doctor info is still sent below.
        if (pictureBatchResultBean != null) {
            BaseInfoVerifyActivity.getUserInfo(this.activity).certificateInfo = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(pictureBatchResultBean.data);
        }
        // The update carries the user info as changed by both steps, including the headUrl set
        // during upload.
        DoctorApi.getInstance().updateDoctorInfo(this.activity, BaseInfoVerifyActivity.getResponseListener(this.activity), BaseInfoVerifyActivity.getErrorListener(this.activity), BaseInfoVerifyActivity.getUserInfo(this.activity));
    }
}
