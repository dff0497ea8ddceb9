package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.IMActivity;

// 上传消息回调
public class IMUploadResponseListener implements Response.Listener<StringResult> {
    final IMActivity activity;

    public IMUploadResponseListener(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResponse(StringResult response) {
        handleUploadResult(response);
    }

    public void handleUploadResult(StringResult response) {
        switch (response.code) {
            case 2000:
                Logger.verbose("======>上传", ".......");
                // Only code 2000 removes the uploaded batch from the pending list; on other codes
                // messages stay queued and IMPollRunnable uploads them again. Messages queued after
                // the batch was sent stay for the next upload.
                IMActivity.getPendingMsgInfos(activity).removeAll(IMActivity.getUploadingMsgInfos(activity));
                break;
            default:
                break;
        }
    }
}
