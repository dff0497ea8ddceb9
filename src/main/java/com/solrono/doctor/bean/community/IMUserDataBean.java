/*
 * Read-only holder for the extra data attached to a message received from a user app. It has no
 * setters, so its values can arrive only through reflection, as a JSON library would set them.
 */
package com.solrono.doctor.bean.community;

/**
 * 用户端发来的 IM 消息附加数据（userData 的 JSON）：圈子、消息标识和发送者信息
 */
public class IMUserDataBean {
    private String circleId;
    private String msgId;
    private String userName;
    private String userId;
    private String headUrl;
    private String userCreateTime;

    public String getCircleId() {
        return circleId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }
}
