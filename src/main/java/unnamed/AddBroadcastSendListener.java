/*
 * Handles the reply to creating a broadcast. On code 2000 it builds a message record from the
 * activity's message id, zone id and content and the app's VoIP account, then appends the record
 * to the activity's pending list. It serializes that list to JSON and posts it with sendMessage,
 * whose replies go to the activity's report listeners, and then closes the screen. Any other code
 * does nothing and leaves the screen open.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.android.volley.Response.Listener;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.MsgInfoBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.AddBroadcastActivity;

public class AddBroadcastSendListener implements Listener {

    final AddBroadcastActivity activity;

    public AddBroadcastSendListener(AddBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object rs) {
        StringResult result = (StringResult) rs;
        handleSendResponse(result);
    }

    public void handleSendResponse(StringResult send) {
        switch (send.code) {
            case 2000:
                Logger.verbose("======>创建广播上传", ".......");
                // A fresh MsgInfo replaces the stored one, so each successful reply adds a
                // separate record instead of editing the previous one.
                AddBroadcastActivity.setMsgInfo(activity, new MsgInfoBean.MsgInfo());
                AddBroadcastActivity.getMsgInfo(activity).setMsgId(AddBroadcastActivity.getMsgId(activity));
                AddBroadcastActivity.getMsgInfo(activity).setCircleId(AddBroadcastActivity.getZoneId(activity));
                // The sender and user VoIP fields both take the same account value from
                // DoctorApplication.
                AddBroadcastActivity.getMsgInfo(activity).setSenderVoip(DoctorApplication.getVoipAccount().voipAccount);
                AddBroadcastActivity.getMsgInfo(activity).setContent(AddBroadcastActivity.getContent(activity));
                AddBroadcastActivity.getMsgInfo(activity).setUserVoip(DoctorApplication.getVoipAccount().voipAccount);
                AddBroadcastActivity.getMsgInfo(activity).setSendTime(TimeUtil.getCurrentTime());
                AddBroadcastActivity.getMsgInfoList(activity).add(AddBroadcastActivity.getMsgInfo(activity));
                if (!AddBroadcastActivity.getMsgInfoList(activity).isEmpty()) {
                    // Only fields marked with Gson's @Expose annotation are written, so MsgInfo
                    // fields without it stay out of the JSON.
                    Gson serializer = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    AddBroadcastActivity.setExtra(activity, serializer.toJson(AddBroadcastActivity.getMsgInfoList(activity)));
                    CommunityRequests.getInstance().sendMessage(activity, AddBroadcastActivity.getReportSuccessListener(activity),
                            AddBroadcastActivity.getReportErrorListener(activity), AddBroadcastActivity.getExtra(activity));
                    // The extra is reset to null right after it is passed to sendMessage, so it
                    // does not carry over to a later send.
                    AddBroadcastActivity.setExtra(activity, null);
                }
                // finish() runs right after the request is issued, so the report listeners get
                // their reply after the screen has begun closing.
                activity.finish();
                break;

            default:
                break;
        }
    }
}
