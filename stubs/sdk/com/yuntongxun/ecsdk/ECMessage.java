// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * An IM message. The session of a sent message is its receiver, of a received one its sender.
 */
public class ECMessage {

	public enum Type {
		TXT
	}

	public enum Direction {
		SEND
	}

	public enum MessageStatus {
		SENDING, SUCCESS, FAILED
	}

	private static long lastId = 0;

	private final long id;
	private final Type type;
	private String msgId;
	private String form;
	private String to;
	private ECMessageBody body;
	private String userData;
	private Direction direction;
	private MessageStatus msgStatus;
	private long msgTime;

	private ECMessage(Type type) {
		this.type = type;
		synchronized (ECMessage.class) {
			this.id = ++lastId;
		}
		this.msgId = "msg" + id;
	}

	public static ECMessage createECMessage(Type type) {
		return new ECMessage(type);
	}

	public long getId() {
		return id;
	}

	public String getMsgId() {
		return msgId;
	}

	public Type getType() {
		return type;
	}

	/** The sender's account. */
	public String getForm() {
		return form;
	}

	void setForm(String form) {
		this.form = form;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getSessionId() {
		return direction == Direction.SEND ? to : form;
	}

	public ECMessageBody getBody() {
		return body;
	}

	public void setBody(ECMessageBody body) {
		this.body = body;
	}

	public String getUserData() {
		return userData;
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public MessageStatus getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(MessageStatus msgStatus) {
		this.msgStatus = msgStatus;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}
}
