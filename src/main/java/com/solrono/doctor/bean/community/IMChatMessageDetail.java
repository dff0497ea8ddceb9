/*
 * Models one row on the chat screen, built either from an incoming message or by
 * getGroupItemMessage for an outgoing one. The creation time is kept as epoch milliseconds. The
 * String overload of setDateCreated parses a compact timestamp into it, and getCurDate formats it
 * back for display, both in the device default time zone. Setters change the instance in place, so
 * the same object can move from sending to sent or failed through setImState without being
 * rebuilt.
 */
package com.solrono.doctor.bean.community;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 聊天界面的一条消息。
 * imState：0 发送中/已发出，1 发送成功，2 发送失败，3 收到的消息；
 * messageType：1 文本（聊天记录只存文本，故默认为 1），2 文件，3 语音。
 * dateCreated 为毫秒时间，也可用 yyyyMMddHHmmss 字符串设置。
 */
public class IMChatMessageDetail {
    private String messageId;
    private String sessionId;       //对方 voip 账号
    private String circleId;
    /**
     * Defaults to 1, so a row built without calling setMessageType is treated as text.
     */
    private int messageType = 1;
    private int imState;
    /**
     * Epoch milliseconds, 0 until set; getCurDate would format a 0 as the epoch start in the
     * device time zone.
     */
    private long dateCreated;
    private String messageContent;
    private String groupSender;     //对方名称
    private String userData;        //显示的发送者名称
    private String userId;
    private String mVoipIconUrl;
    private String userCreateTime;
    private String filePath;
    private long duration;          //语音时长（秒）

    /**
     * 新建一条发往 sessionId 的消息
     */
    public static IMChatMessageDetail getGroupItemMessage(int messageType, int imState, String sessionId) {
        IMChatMessageDetail detail = new IMChatMessageDetail();
        detail.messageType = messageType;
        detail.imState = imState;
        detail.sessionId = sessionId;
        // Stamps the current clock time, so a new outgoing message displays as sent now until
        // setDateCreated overwrites it.
        detail.dateCreated = System.currentTimeMillis();
        return detail;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getImState() {
        return imState;
    }

    public void setImState(int imState) {
        this.imState = imState;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * yyyyMMddHHmmss 转成毫秒；解析不了的保持原值
     */
    public void setDateCreated(String dateCreated) {
        try {
            // Each call builds a new SimpleDateFormat, so no formatter is shared between threads.
            // parse reads from the start of the string, so characters after the 14 digits are
            // ignored rather than rejected.
            this.dateCreated = new SimpleDateFormat("yyyyMMddHHmmss").parse(dateCreated).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息时间，用于显示
     */
    public String getCurDate() {
        // Uses the default locale and time zone, so the same millisecond value can display
        // differently on devices set to other zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(dateCreated));
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setGroupSender(String groupSender) {
        this.groupSender = groupSender;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getmVoipIconUrl() {
        return mVoipIconUrl;
    }

    public void setmVoipIconUrl(String mVoipIconUrl) {
        this.mVoipIconUrl = mVoipIconUrl;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }
}
