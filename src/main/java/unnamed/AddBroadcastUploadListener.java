/*
 * Handles the reply to uploading the pending broadcast messages; on code 2000 it logs the upload
 * at verbose level and clears the activity's pending message list.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.AddBroadcastActivity;

public class AddBroadcastUploadListener implements Listener {

    final AddBroadcastActivity activity;

    public AddBroadcastUploadListener(AddBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object rs) {
        StringResult result = (StringResult) rs;
        handleUploadResponse(result);
    }

    public void handleUploadResponse(StringResult result) {
        switch (result.code) {
            case 2000:
                Logger.verbose("======>广播消息上传", ".......");
                // The list is cleared only on success, so with any other code the records stay and
                // would be serialized again by a later send.
                AddBroadcastActivity.getMsgInfoList(activity).clear();
                break;

            default:
                break;
        }
    }
}
