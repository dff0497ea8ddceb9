/*
 * Holds the message type, circle id and message id sent as the extra data of an outgoing IM
 * message. Of these, only msgId can be read back.
 */
package com.solrono.doctor.bean.community;

/**
 * 随 IM 消息发出的附加数据（userData 的 JSON）：消息类型 message / broadcast、圈子标识和消息标识
 */
public class BroadcastDataBean {
    private String type;
    private String circleId;
    private String msgId;

    public void setType(String type) {
        this.type = type;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
