/*
 * Ends the submit step for BaseInfoNextActivity by storing the uploaded picture data as JSON in
 * the user info and then sending the user info to the server.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrono.doctor.bean.PictureBatchResultBean;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class PictureBatchCallback implements TaskCallback
{
    final BaseInfoNextActivity activity;

    public PictureBatchCallback(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(TaskPayload result)
    {
        PictureBatchResultBean baseBeanPicture = (PictureBatchResultBean) result.result;
        // A null upload result skips the certificate update, but updateDoctorInfo still runs with
        // the current user info.
        if (baseBeanPicture != null)
        {
            // Only fields marked with Gson's Expose annotation are written into certificateInfo.
            Gson converter = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            BaseInfoNextActivity.getUserInfo(activity).certificateInfo = converter.toJson(baseBeanPicture.data);
        }

        DoctorApi.getInstance().updateDoctorInfo(activity, BaseInfoNextActivity.getUserInfoStatusListener(activity), BaseInfoNextActivity.getStatusErrorListener(activity), BaseInfoNextActivity.getUserInfo(activity));
    }
}
