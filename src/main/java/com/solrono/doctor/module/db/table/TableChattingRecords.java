/*
 * Chat record row mapped to the chat records table, filled through setters and read back through
 * getters. sender, receiver and communityId have setters only, so this class writes them but never
 * reads them.
 */
package com.solrono.doctor.module.db.table;

import unnamed.DbTable;

/**
 * One chat message (聊天记录) between sender and receiver in a circle; id is the message id.
 */
@DbTable(name = TableName.CHATTINGRECORDS)
public class TableChattingRecords {
	private String id;
	/**
	 * Stored as a long, so ordering by it is numeric rather than textual.
	 */
	private long time;
	private String sender;
	private String receiver;
	private String communityId;
	private String records;
	private String senderName;
	private int tag;
	private String senderId;
	private String headUrl;
	/**
	 * Kept as the raw string copied in, not parsed.
	 */
	private String userCreateTime;

	/**
	 * Leaves every field empty until the setters fill it.
	 */
	public TableChattingRecords() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}

	public String getRecords() {
		return records;
	}

	public void setRecords(String records) {
		this.records = records;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getUserCreateTime() {
		return userCreateTime;
	}

	public void setUserCreateTime(String userCreateTime) {
		this.userCreateTime = userCreateTime;
	}
}
