/*
 * Wraps MsgInfo, the record for one chat or broadcast message uploaded to the server. When the
 * serializer is set to skip fields without @Expose, all seven fields here still go out, because
 * each one carries the annotation. sendTime can be given already formatted or as epoch
 * milliseconds, which the long overload turns into a 14-digit string in local time.
 */
package com.solrono.doctor.bean.community;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 上传到服务器的聊天/广播消息
 */
public class MsgInfoBean {

    /**
     * 一条待上传的消息，以 JSON 数组上传（只写出 @Expose 的字段）；sendTime 为 yyyyMMddHHmmss
     */
    public static class MsgInfo {
        @Expose
        private String msgId;
        @Expose
        private String circleId;
        @Expose
        private String senderVoip;
        @Expose
        private String receiverVoip;
        @Expose
        private String content;
        @Expose
        private String userVoip;
        @Expose
        private String sendTime;

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public void setSenderVoip(String senderVoip) {
            this.senderVoip = senderVoip;
        }

        public void setReceiverVoip(String receiverVoip) {
            this.receiverVoip = receiverVoip;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserVoip(String userVoip) {
            this.userVoip = userVoip;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * 毫秒时间转成 yyyyMMddHHmmss
         */
        public void setSendTime(long millis) {
            // Formats in the device default time zone, the same pattern IMChatMessageDetail parses
            // back, so a round trip keeps the time to the second and drops the milliseconds.
            this.sendTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis));
        }
    }
}
