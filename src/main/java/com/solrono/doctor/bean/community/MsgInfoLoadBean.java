/*
 * Response holding downloaded doctor-patient chat messages, one MsgLoadItem per message. data
 * starts as an empty list, so it is not null when the JSON leaves the key out. Items have getters
 * only and are filled by deserialization.
 */
package com.solrono.doctor.bean.community;

import com.solrono.doctor.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载的医患聊天消息（circle/downloadDocUserMessagge）
 */
public class MsgInfoLoadBean extends BaseBean {
    public List<MsgLoadItem> data = new ArrayList<MsgLoadItem>();

    public static class MsgLoadItem {
        private String id;
        private String message;
        /**
         * Only the first 14 characters form the timestamp. DateFormat.parse(String) stops after
         * them, so trailing text does not make the parse fail.
         */
        private String sendTime;            //yyyyMMddHHmmss 开头
        private String userSubName;
        private String userSubId;
        private String headUrl;
        private String userCreateDateTime;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getUserSubName() {
            return userSubName;
        }

        public String getUserSubId() {
            return userSubId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getUserCreateDateTime() {
            return userCreateDateTime;
        }
    }
}
