// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The device entry point. initial reports initialized, login reports connected (CONNECT_SUCCESS)
 * to the params' connect listener, logout reports logged out. Callbacks arrive on the main looper,
 * as the SDK's do.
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
		post(new Runnable() {
			@Override
			public void run() {
				listener.onInitialized();
			}
		});
	}

	public static void login(ECInitParams params) {
		userId = params.getUserid();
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
