/*
 * Success callback for downloaded chat messages. It closes the progress dialog, then for code 2000
 * with a non-empty data list it turns each item into a chat message and a matching upload record.
 * Each message is filled from the item, with the activity's own user name, id and head URL as
 * fallbacks, and passed to saveChatRecord. Each MsgInfo gets the same id, content and send time
 * and joins the activity's pending list, which IMPollRunnable serialises and uploads on its next
 * run. The chat view is rebuilt once after all items are handled.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.IMChatMessageDetail;
import com.solrono.doctor.bean.community.MsgInfoBean.MsgInfo;
import com.solrono.doctor.bean.community.MsgInfoLoadBean;
import com.solrono.doctor.ui.activity.community.IMActivity;

import java.util.ArrayList;

// 下载消息回调
public class IMMessageLoadListener implements Response.Listener<MsgInfoLoadBean> {
    final IMActivity activity;

    public IMMessageLoadListener(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onResponse(MsgInfoLoadBean response) {
        handleMessageLoad(response);
    }

    /**
     * The dialog is closed before the code is checked, so it closes on every code; non-2000 codes
     * do nothing else. With code 2000, data must be non-null.
     */
    public void handleMessageLoad(MsgInfoLoadBean response) {
        DialogUtil.dismissProgressDialog();
        switch (response.code) {
            case 2000:
                Logger.verbose("======>下载", ".......");
                // An empty list skips both the loop and runInitChatView.
                if (!response.data.isEmpty()) {
                    for (int i = 0; i < response.data.size(); i++) {
                        // Current message and current MsgInfo are activity fields that get fresh
                        // objects on each pass, so records already saved or queued keep their own
                        // values.
                        IMActivity.setCurrentMessage(activity, new IMChatMessageDetail());
                        IMActivity.getCurrentMessage(activity).setImState(3);
                        IMActivity.getCurrentMessage(activity).setMessageId(response.data.get(i).getId());
                        IMActivity.getCurrentMessage(activity).setMessageContent(response.data.get(i).getMessage());
                        String dateTimeString = response.data.get(i).getSendTime();
                        Log.d("======>response.data.get(i).getSendTime()", response.data.get(i).getSendTime());
                        Log.d("======>response.data.get(i).getSendTime().lenght()", response.data.get(i).getSendTime());
                        // Example: a 17-character send time keeps its first 14 characters, while
                        // one of 14 or fewer is stored as is. Send time must be non-null because
                        // its length is read.
                        if (dateTimeString.length() > 14) {
                            dateTimeString = dateTimeString.substring(0, 14);
                            Log.d("======>dateTimeString", dateTimeString);
                            IMActivity.getCurrentMessage(activity).setDateCreated(dateTimeString);
                        }
                        else {
                            IMActivity.getCurrentMessage(activity).setDateCreated(response.data.get(i).getSendTime());
                        }
                        // Only null falls back to the activity's user name; an empty sub name is
                        // kept.
                        if (response.data.get(i).getUserSubName() != null) {
                            IMActivity.getCurrentMessage(activity).setUserData(response.data.get(i).getUserSubName());
                            Logger.verbose("======>UserSubId", response.data.get(i).getUserSubName());
                        }
                        else {
                            IMActivity.getCurrentMessage(activity).setUserData(IMActivity.getUserName(activity));
                        }

                        // Only a null sub id falls back to the activity's own user id.
                        if (response.data.get(i).getUserSubId() != null) {
                            IMActivity.getCurrentMessage(activity).setUserId(response.data.get(i).getUserSubId());
                            Logger.verbose("======>UserSubId", response.data.get(i).getUserSubId());
                        }
                        else {
                            IMActivity.getCurrentMessage(activity).setUserId(IMActivity.getUserId(activity));
                        }

                        // Unlike name and id, an empty head URL also falls back to the activity's
                        // head URL.
                        if (response.data.get(i).getHeadUrl() != null && !response.data.get(i).getHeadUrl().isEmpty()) {
                            IMActivity.getCurrentMessage(activity).setmVoipIconUrl(response.data.get(i).getHeadUrl());
                        }
                        else {
                            IMActivity.getCurrentMessage(activity).setmVoipIconUrl(IMActivity.getUserHeadUrl(activity));
                        }
                        IMActivity.getCurrentMessage(activity).setUserCreateTime(response.data.get(i).getUserCreateDateTime());
                        // The group sender is always the activity's user name, whoever sent the
                        // item.
                        IMActivity.getCurrentMessage(activity).setGroupSender(IMActivity.getUserName(activity));
                        IMActivity.getCurrentMessage(activity).setMessageType(1);
                        // The message list is created lazily so that it exists before
                        // saveChatRecord runs.
                        if (IMActivity.getMessageList(activity) == null) {
                            IMActivity.setMessageList(activity, new ArrayList<IMChatMessageDetail>());
                        }
                        activity.saveChatRecord(IMActivity.getCurrentMessage(activity));
                        // 记录已下载的消息，待上传
                        IMActivity.setCurrentMsgInfo(activity, new MsgInfo());
                        // The upload record reuses the message id, and its content is copied from
                        // the message just built.
                        IMActivity.getCurrentMsgInfo(activity).setMsgId(response.data.get(i).getId());
                        IMActivity.getCurrentMsgInfo(activity).setCircleId(IMActivity.getCircleId(activity));
                        IMActivity.getCurrentMsgInfo(activity).setSenderVoip(IMActivity.getVoipId(activity));
                        // Receiver and user voip both come from the logged-in user, so
                        // the current user must be non-null here.
                        IMActivity.getCurrentMsgInfo(activity).setReceiverVoip(DoctorApplication.getVoipAccount().voipAccount);
                        IMActivity.getCurrentMsgInfo(activity).setContent(IMActivity.getCurrentMessage(activity).getMessageContent());
                        IMActivity.getCurrentMsgInfo(activity).setUserVoip(DoctorApplication.getVoipAccount().voipAccount);
                        // The upload record keeps the full send time, not the 14-character form
                        // stored on the chat message.
                        IMActivity.getCurrentMsgInfo(activity).setSendTime(response.data.get(i).getSendTime());
                        // Queued records stay in this list until an upload of their batch
                        // succeeds.
                        IMActivity.getPendingMsgInfos(activity).add(IMActivity.getCurrentMsgInfo(activity));
                        IMActivity.setHasChanged(activity, true);
                    }
                    // Runs once per response, after every item is saved, not once per message.
                    IMActivity.runInitChatView(activity);
                    Logger.verbose("------>", "111111");
                }
                break;
            default:
                break;
        }
    }
}
