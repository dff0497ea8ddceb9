package unnamed;

import com.solrono.doctor.ui.activity.community.IMActivity;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;

// 定时检查连接状态并上传待发送的消息
public class IMPollRunnable implements Runnable {
    final IMActivity activity;

    public IMPollRunnable(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        if (VoipHelper.getConnectState() == ECConnectState.CONNECT_SUCCESS) {
            // connected is 1 only for CONNECT_SUCCESS and 0 for every other state; the send button
            // follows it.
            activity.connected = 1;
        }
        else {
            activity.connected = 0;
        }
        if (activity.connected == 1) {
            activity.buttonSend.setEnabled(true);
        }
        else {
            activity.buttonSend.setEnabled(false);
        }
        // Uploading depends only on messageDatas being non-empty, not on connected.
        if (!activity.messageDatas.isEmpty()) {
            // 将待上传的消息列表转换为 JSON 字符串
            ao gson = new av().b().i();
            // messageData holds the serialized list only for this upload call and is reset to null
            // right after.
            activity.messageData = gson.b(activity.messageDatas);
            CommunityRequests.getInstance().uploadMessages(
                    activity,
                    activity.messageData,
                    activity.caseDoctorSid,
                    activity.messageCreatedAt,
                    activity.circleId,
                    activity.sendCommunityBean,
                    activity.userId); //上传IM消息
            activity.messageData = null;
        }
        // Reschedules itself every 30000 ms (30 s); stopping the poll means removing this runnable
        // from dataGetTimer.
        activity.dataGetTimer.postDelayed(this, 30000);
    }
}
