/*
 * Uploads a doctor's pictures as a task step: an optional head photo first, then a batch of
 * pictures whose result travels on in the payload. Both API calls return their results directly,
 * so the uploads have finished by the time process returns.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PictureBatchResultBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

import java.util.ArrayList;

/**
 * 耗时标记
 * <p>文件说明：网络访问</p>
 */
public class BaseInfoNextUploadTask implements TaskProcessor
{
    final BaseInfoNextActivity activity;

    public BaseInfoNextUploadTask(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public TaskPayload process(TaskPayload param)
    {
        // The head photo is uploaded only when the activity holds photo data; otherwise headUrl is
        // left as it was.
        if (BaseInfoNextActivity.getPhotoData(activity) != null)
        {
            //上传头像
            StringResult baseBean = DoctorApi.getInstance().uploadHeadPhoto("imageFile", BaseInfoNextActivity.getPhotoData(activity), DoctorApplication.getLoginUserId());
            BaseInfoNextActivity.getUserInfo(activity).headUrl = baseBean.data;
        }
        ArrayList files = (ArrayList) param.params[0];
        PictureBatchResultBean baseBeanPicture = DoctorApi.getInstance().uploadPictures("imageFile", files);
        param.result = baseBeanPicture;
        return param;
    }
}
