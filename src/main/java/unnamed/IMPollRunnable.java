/*
 * Self-rescheduling poll that runs every 30 seconds through the activity's delay handler. It
 * copies the VoIP connection state into the activity as 1 for connected and 0 otherwise, and
 * enables the send button only when connected. When MsgInfo records are pending, it sends them all
 * as one JSON upload to sendCircleMessage.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrono.doctor.ui.activity.community.IMActivity;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;

import java.util.ArrayList;

// 定时检查连接状态并上传待发送的消息
public class IMPollRunnable implements Runnable {
    final IMActivity activity;

    public IMPollRunnable(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        if (VoipHelper.getConnectState() == ECConnectState.CONNECT_SUCCESS) {
            IMActivity.setConnectState(activity, 1);
        }
        else {
            IMActivity.setConnectState(activity, 0);
        }
        // Reads back the value set just above, so the button always matches this poll's state.
        if (IMActivity.getConnectState(activity) == 1) {
            IMActivity.getSendButton(activity).setEnabled(true);
        }
        else {
            IMActivity.getSendButton(activity).setEnabled(false);
        }
        if (!IMActivity.getPendingMsgInfos(activity).isEmpty()) {
            // 将待上传的消息列表转换为 JSON 字符串
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // A snapshot of the batch is stored first so that IMUploadResponseListener can remove
            // exactly these records. Records queued later stay pending.
            IMActivity.setUploadingMsgInfos(activity, new ArrayList(IMActivity.getPendingMsgInfos(activity)));
            IMActivity.setPendingJson(activity, gson.toJson(IMActivity.getPendingMsgInfos(activity)));
            CommunityRequests.getInstance().sendCircleMessage(
                    activity,
                    IMActivity.getSaveListener(activity),
                    IMActivity.getSaveErrorListener(activity),
                    IMActivity.getPendingJson(activity),
                    IMActivity.getCircleId(activity),
                    IMActivity.getDoctorId(activity),
                    IMActivity.getUserId(activity)); //上传IM消息
            // The request already holds the JSON string, so the field is cleared right after
            // sending.
            IMActivity.setPendingJson(activity, null);
        }
        // Posted again on every run, so polling stops only when this runnable's callbacks are
        // removed from the delay handler.
        IMActivity.getDelayHandler(activity).postDelayed(this, 30000);
    }
}
