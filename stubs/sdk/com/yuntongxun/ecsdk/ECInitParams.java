// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

import android.app.PendingIntent;

import java.util.HashMap;
import java.util.Map;

/**
 * The login parameters. The account values are kept in the map getInitParams returns; reset
 * empties it.
 */
public class ECInitParams {

	public enum LoginMode {
		FORCE_LOGIN
	}

	public enum LoginAuthType {
		PASSWORD_AUTH
	}

	private final Map<String, Object> initParams = new HashMap<String, Object>();
	private ECDevice.OnECDeviceConnectListener onDeviceConnectListener;
	private OnChatReceiveListener onChatReceiveListener;
	private PendingIntent pendingIntent;

	private ECInitParams() {
	}

	public static ECInitParams createParams() {
		return new ECInitParams();
	}

	public Map<String, Object> getInitParams() {
		return initParams;
	}

	public void reset() {
		initParams.clear();
		onDeviceConnectListener = null;
		onChatReceiveListener = null;
		pendingIntent = null;
	}

	public void setUserid(String userid) {
		initParams.put("userid", userid);
	}

	String getUserid() {
		return (String) initParams.get("userid");
	}

	public void setPwd(String pwd) {
		initParams.put("pwd", pwd);
	}

	public void setAppKey(String appKey) {
		initParams.put("appkey", appKey);
	}

	public void setToken(String token) {
		initParams.put("token", token);
	}

	public void setMode(LoginMode mode) {
		initParams.put("mode", mode);
	}

	public void setAuthType(LoginAuthType authType) {
		initParams.put("authType", authType);
	}

	public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener listener) {
		this.onDeviceConnectListener = listener;
	}

	ECDevice.OnECDeviceConnectListener getOnDeviceConnectListener() {
		return onDeviceConnectListener;
	}

	public void setOnChatReceiveListener(OnChatReceiveListener listener) {
		this.onChatReceiveListener = listener;
	}

	public void setPendingIntent(PendingIntent pendingIntent) {
		this.pendingIntent = pendingIntent;
	}

	PendingIntent getPendingIntent() {
		return pendingIntent;
	}

	/** Account, app key and token must be given, and the password for PASSWORD_AUTH. */
	public boolean validate() {
		if (isEmpty("userid") || isEmpty("appkey") || isEmpty("token")) {
			return false;
		}
		return initParams.get("authType") != LoginAuthType.PASSWORD_AUTH || !isEmpty("pwd");
	}

	private boolean isEmpty(String key) {
		Object value = initParams.get(key);
		return value == null || value.toString().length() == 0;
	}
}
