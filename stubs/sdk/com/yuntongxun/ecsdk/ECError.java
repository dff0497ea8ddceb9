// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * The error or result carried by the SDK's callbacks.
 */
public class ECError {

	/** The code the stand-in reports for a successful operation. */
	static final int SUCCESS = 200;

	public int errorCode;
	public String errorMsg;

	public ECError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}
}
