/*
 * Runs after the picture upload step. It stores the returned PictureBatchResultBean's data as JSON
 * in the edited user info's certificateInfo, then sends the doctor info update with the activity's
 * listeners.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrono.doctor.bean.PictureBatchResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class CertificateUploadCallback implements TaskCallback {
    final BaseInfoActivity activity;

    public CertificateUploadCallback(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onResult(TaskPayload task) {
        PictureBatchResultBean certificateResult = (PictureBatchResultBean) task.result;
        if (certificateResult != null) {
            //上传证件照成功后将证件照信息转为json保存到用户信息中
            Gson gsonCertificate = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // Only fields marked with Gson's @Expose annotation go into the JSON, because of
            // excludeFieldsWithoutExposeAnnotation.
            String certificateJsonString = gsonCertificate.toJson(certificateResult.data);
            activity.getEditedUserInfo().certificateInfo = certificateJsonString;
        }

        // Sent even when the result is null; certificateInfo then keeps its earlier value.
        DoctorApi.getInstance().updateDoctorInfo(activity, activity.getUserInfoListener(), activity.getUserInfoErrorListener(), activity.getEditedUserInfo());
    }
}
