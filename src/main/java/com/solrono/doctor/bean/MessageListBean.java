/*
 * Paged message list response: data is a MessageList with page flags, row range and a list of
 * MessageContent items. MessageContent is also the single-message payload of
 * MessageDetailResultBean.
 */
package com.solrono.doctor.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageListBean  extends BaseBean {
	
	public static class MessageContent implements Serializable {

        /**
         * Known string values for the message type, the receiver role and the read status.
         */
        public static final String MESSAGE_TYPE_SYSTEM = "system";
        public static final String MESSAGE_TYPE_ADVISORY = "advisory";
        public static final String MESSAGE_RECEIVE_ROLE_USER = "user";
        public static final String MESSAGE_RECEIVE_ROLE_DOCTOR = "doctor";
        public static final String MESSAGE_STATUS_READ = "read";
        public static final String MESSAGE_STATUS_UNREAD = "unread";
		public String updateDatetime;
		public String messageType;

		private static final long serialVersionUID = 3878481049035382789L;

		public String id;

		public String receiverId;

		public String subject;//信息主题

		public String content;//信息内容

		public String sendTime;//发送时间

		public String readStatus;//信息读取状态
		
		public String senderName; //发送者名称
		
	}
	
	public static class MessageList {
		
		public boolean lastPage;

		public boolean firstPage;

		public int pageSize;

		public int currentPage;

		public int totalRowNumber;

		public int begin;

		public int end;

		public int totalPageNumber;

		/**
		 * Has no initializer, so it stays null when the response omits dataList.
		 */
		public List<MessageContent> dataList;
		
	}

	private static final long serialVersionUID = -1937297691434429017L;
	
	/**
	 * The name matches the field, so this annotation leaves the JSON key unchanged.
	 */
	@SerializedName("data")
	public MessageList data;

}
