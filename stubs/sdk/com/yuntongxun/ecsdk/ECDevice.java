// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * The device entry point. initial reports initialized, login reports connected (CONNECT_SUCCESS)
 * to the params' connect listener, logout reports logged out. Callbacks arrive on the main looper,
 * as the SDK's do. An incoming call (ringIn, the network's side) is handed to the app by sending
 * the incoming-call PendingIntent it gave at login.
 */
public class ECDevice {

	public enum ECConnectState {
		CONNECT_SUCCESS, CONNECT_FAILED, CONNECTING
	}

	public interface InitListener {
		void onInitialized();

		void onError(Exception exception);
	}

	public interface OnECDeviceConnectListener {
		void onConnect();

		void onDisconnect(ECError error);

		void onConnectState(ECConnectState state, ECError error);
	}

	public interface OnLogoutListener {
		void onLogout();
	}

	private static boolean initialized;
	private static boolean connected;
	private static String userId;
	private static Context context;
	private static PendingIntent incomingCallIntent;
	private static ECChatManager chatManager;
	private static ECVoIPCallManager callManager;
	private static ECVoIPSetupManager setupManager;

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/** The account logged in, the sender of the messages sent. */
	static String getUserId() {
		return userId;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void initial(Context context, final InitListener listener) {
		initialized = true;
		ECDevice.context = context;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onInitialized();
			}
		});
	}

	public static void login(ECInitParams params) {
		userId = params.getUserid();
		incomingCallIntent = params.getPendingIntent();
		connected = true;
		chatManager = new ECChatManager();
		callManager = new ECVoIPCallManager();
		setupManager = new ECVoIPSetupManager();
		final ECDevice.OnECDeviceConnectListener listener = params.getOnDeviceConnectListener();
		if (listener != null) {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onConnect();
					listener.onConnectState(ECConnectState.CONNECT_SUCCESS, new ECError(ECError.SUCCESS, ""));
				}
			});
		}
	}

	/**
	 * The network side: the caller rings the logged-in account. The app's incoming-call
	 * PendingIntent is sent with the caller, the new call's id and the remote's details; the call
	 * then waits to be accepted or rejected. Returns the call id, or null when nobody is logged in.
	 */
	public static String ringIn(String caller) {
		if (!connected || incomingCallIntent == null) {
			return null;
		}
		final String callId = ECVoIPCallManager.newCallId();
		final Intent call = new Intent();
		call.putExtra("com.ccp.phone.caller", caller);
		call.putExtra("com.ccp.phone.callId", callId);
		call.putExtra("com.ccp.phone.remote", new String[]{"tel=" + caller});
		final PendingIntent target = incomingCallIntent;
		post(new Runnable() {
			@Override
			public void run() {
				try {
					target.send(context, 0, call);
				} catch (PendingIntent.CanceledException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		return callId;
	}

	public static void logout(final OnLogoutListener listener) {
		connected = false;
		if (listener != null) {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onLogout();
				}
			});
		}
	}

	public static void unInitial() {
		initialized = false;
		connected = false;
		chatManager = null;
		callManager = null;
		setupManager = null;
	}

	/** The managers are there once logged in, null before. */
	public static ECChatManager getECChatManager() {
		return connected ? chatManager : null;
	}

	public static ECVoIPCallManager getECVoIPCallManager() {
		return connected ? callManager : null;
	}

	public static ECVoIPSetupManager getECVoIPSetupManager() {
		return connected ? setupManager : null;
	}
}
