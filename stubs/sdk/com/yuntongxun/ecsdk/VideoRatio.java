// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * The video size of a call's remote side.
 */
public class VideoRatio {

	private final String callId;
	private final String account;
	private final int width;
	private final int height;

	public VideoRatio(String callId, String account, int width, int height) {
		this.callId = callId;
		this.account = account;
		this.width = width;
		this.height = height;
	}

	public String getCallId() {
		return callId;
	}

	public String getAccount() {
		return account;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
