// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * The IM manager. sendMessage marks the message as sent by the logged-in account and, on the main
 * looper, reports it delivered (status SUCCESS) to the send listener.
 */
public class ECChatManager {

	public interface OnSendMessageListener {
		void onSendMessageComplete(ECError error, ECMessage message);

		void onProgress(String msgId, int totalByte, int progressByte);
	}

	ECChatManager() {
	}

	/** Returns the message id. */
	public String sendMessage(final ECMessage message, final OnSendMessageListener listener) {
		message.setForm(ECDevice.getUserId());
		message.setDirection(ECMessage.Direction.SEND);
		message.setMsgStatus(ECMessage.MessageStatus.SENDING);
		ECDevice.post(new Runnable() {
			@Override
			public void run() {
				message.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
				if (listener != null) {
					listener.onSendMessageComplete(new ECError(ECError.SUCCESS, ""), message);
				}
			}
		});
		return message.getMsgId();
	}
}
