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

    public void handleMessageLoad(MsgInfoLoadBean response) {
        // The dialog closes for every response; only code 2000 with a non-empty data list changes
        // any state.
        DialogUtil.dismissProgressDialog();
        switch (response.code) {
            case 2000:
                Logger.verbose("======>下载", ".......");
                if (!response.data.isEmpty()) {
                    for (int i = 0; i < response.data.size(); i++) {
                        // chatMessageDetail and msgInfo are activity fields overwritten per item,
                        // so after the loop they hold the last message.
                        activity.chatMessageDetail = new IMChatMessageDetail();
                        // Every entry built here gets ImState 3 and MessageType 1.
                        activity.chatMessageDetail.setImState(3);
                        activity.chatMessageDetail.setMessageId(response.data.get(i).getId());
                        activity.chatMessageDetail.setMessageContent(response.data.get(i).getMessage());
                        String dateTimeString = response.data.get(i).getSendTime();
                        Log.d("======>response.data.get(i).getSendTime()", response.data.get(i).getSendTime());
                        Log.d("======>response.data.get(i).getSendTime().lenght()", response.data.get(i).getSendTime());
                        // sendTime is cut to its first 14 characters, e.g. a 19-character value
                        // keeps characters 0 to 13; shorter values are kept whole.
                        if (dateTimeString.length() > 14) {
                            dateTimeString = dateTimeString.substring(0, 14);
                            Log.d("======>dateTimeString", dateTimeString);
                            activity.chatMessageDetail.setDateCreated(dateTimeString);
                        }
                        else {
                            activity.chatMessageDetail.setDateCreated(response.data.get(i).getSendTime());
                        }
                        // A missing sender name or id falls back to groupSender or userId; a null
                        // or empty head URL falls back to userVoipIconUrl.
                        if (response.data.get(i).getUserSubName() != null) {
                            activity.chatMessageDetail.setUserData(response.data.get(i).getUserSubName());
                            Logger.verbose("======>UserSubId", response.data.get(i).getUserSubName());
                        }
                        else {
                            activity.chatMessageDetail.setUserData(activity.groupSender);
                        }

                        if (response.data.get(i).getUserSubId() != null) {
                            activity.chatMessageDetail.setUserId(response.data.get(i).getUserSubId());
                            Logger.verbose("======>UserSubId", response.data.get(i).getUserSubId());
                        }
                        else {
                            activity.chatMessageDetail.setUserId(activity.userId);
                        }

                        if (response.data.get(i).getHeadUrl() != null && !response.data.get(i).getHeadUrl().isEmpty()) {
                            activity.chatMessageDetail.setmVoipIconUrl(response.data.get(i).getHeadUrl());
                        }
                        else {
                            activity.chatMessageDetail.setmVoipIconUrl(activity.userVoipIconUrl);
                        }
                        activity.chatMessageDetail.setUserCreateTime(response.data.get(i).getUserCreateDateTime());
                        activity.chatMessageDetail.setGroupSender(activity.groupSender);
                        activity.chatMessageDetail.setMessageType(1);
                        // chatMessageDetails is created if null before saveChatRecord runs; an
                        // existing list is kept.
                        if (activity.chatMessageDetails == null) {
                            activity.chatMessageDetails = new ArrayList<IMChatMessageDetail>();
                        }
                        activity.saveChatRecord(activity.chatMessageDetail);
                        // 记录已下载的消息，待上传
                        activity.msgInfo = new MsgInfo();
                        activity.msgInfo.setMsgId(response.data.get(i).getId());
                        activity.msgInfo.setCircleId(activity.circleId);
                        activity.msgInfo.setSenderVoip(activity.senderVoip);
                        // Receiver and user voip both come from the logged-in user, so
                        // getLoginUser must be non-null here.
                        activity.msgInfo.setReceiverVoip(DoctorApplication.getLoginUser().voipAccount);
                        activity.msgInfo.setContent(activity.chatMessageDetail.getMessageContent());
                        activity.msgInfo.setUserVoip(DoctorApplication.getLoginUser().voipAccount);
                        activity.msgInfo.setSendTime(response.data.get(i).getSendTime());
                        // Each queued msgInfo is uploaded by IMPollRunnable while messageDatas is
                        // non-empty.
                        activity.messageDatas.add(activity.msgInfo);
                        activity.isShowAllMessage = true;
                    }
                    // Reloads the displayed messages once, after all items are saved, not per
                    // item.
                    activity.performdownLoad();
                    Logger.verbose("------>", "111111");
                }
                break;
            default:
                break;
        }
    }
}
