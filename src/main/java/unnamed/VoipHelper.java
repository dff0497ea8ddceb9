/*
 * Wraps the ECDevice VoIP and chat SDK behind one lazily created singleton that initializes the
 * SDK, logs in with static credentials and routes SDK events to one registered ChatEventListener.
 * The login path is init, initSdk, ECDevice.initial, onInitialized, ECDevice.login, then
 * onConnectState, which on success syncs the call and setup managers and reports
 * CONNECT_SUCCESS_CODE. Many operations are static and act on getInstance(), so the singleton's
 * fields are the shared state. Text messages arrive through OnReceivedMessage and go to the
 * callback's onMessage, while callback-call results go to an optional Handler. logout leads to
 * onLogout and release, which uninitializes the SDK and drops the singleton so the next
 * getInstance() starts fresh.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.yuntongxun.ecsdk.CameraCapability;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPCallManager.VoIPCall;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.Arrays;
import java.util.List;

/**
 * The singleton itself is the SDK's init, connect, logout, callback-call and chat-receive
 * listener, so every SDK event lands on one object.
 */
public class VoipHelper implements ECDevice.InitListener, ECDevice.OnECDeviceConnectListener, ECDevice.OnLogoutListener, ECVoIPCallManager.OnMakeCallBackListener, OnChatReceiveListener {

	/**
	 * Created by getInstance on first use and set to null by release, so any state on it lasts
	 * only until the next release.
	 */
	private static VoipHelper sInstance;
	/**
	 * Status codes this class passes to ChatEventListener.onCallStatus for SDK init failure, login
	 * success and login failure.
	 */
	public static final int INIT_ERROR_CODE = 8194; // 初始化错误
	public static final int CONNECT_SUCCESS_CODE = 8192; // 登陆成功
	public static final int CONNECT_FAILED_CODE = 8193; // 登陆失败
	/**
	 * ZERO_CODE and ONE_CODE are the config flags 0 and 1 matched in getAudioMode.
	 */
	public static final int ZERO_CODE = 0;
	public static final int ONE_CODE = 1;
	public static final int INVALID_CODE = -1;

	public static final String KEY_RESOLUTION = "resolution";

	/**
	 * Of this group, this class itself posts MAKE_CALLBACK_CODE as a handler message and sends
	 * DEVICE_UNAVAILABLE_CODE and CALL_RESULT_CODE to onCallStatus.
	 */
	public static final int CALLBACK_STATUS_CODE = 8242;
	public static final int MAKE_CALLBACK_CODE = 8219; // callback
	public static final int DEVICE_UNAVAILABLE_CODE = 4096; // 语音通话设备没有准备好 
	public static final int SETUP_CODE = 8199;
	public static final int CALL_STATE_CODE = 8195;
	public static final int CALL_RESULT_CODE = 4097; // 呼叫结果
	public static final int MESSAGE_RECEIVED_CODE = 8200;
	public static final int CALL_ERROR_CODE = 8196;
	public static final int CALL_END_CODE = 8202;

	/**
	 * Returned by makeCall when the SDK call returns null or an empty string.
	 */
	public static final String CALL_FAILED_TEXT = "呼叫失败";
	
	public static String FAILED_STATUS = "failed";
	/**
	 * KEY_CALLBACK_ERROR_CODE, KEY_CALLER and KEY_CALLED are the Bundle keys onMakeCallback fills
	 * for the error code, caller and callee.
	 */
	public static String KEY_CALLBACK_ERROR_CODE = "callBackFailed";
	public static String KEY_CALLER = "celler";
	public static String KEY_CALLED = "celled";
	
	// 登陆用的用户信息
	public static String voipAccount = "";
	/**
	 * These credentials, with voipAccount above, are copied into the login params by onInitialized
	 * at each login, so they must be set before init.
	 */
	public static String voipPassword = "";
	public static String appKey = "";
	public static String token = "";
	
	/**
	 * context and intentClass build the notification PendingIntent in onInitialized; initSdk
	 * stores context on the singleton, while init stores intentClass on the instance it is called
	 * on.
	 */
	private Context context;
	private Class intentClass;

	/**
	 * Optional target for sendToHandler; while null, handler-bound events are only logged.
	 */
	private Handler handler;
	
	/**
	 * Reused across logins; onInitialized recreates it when missing or empty and resets it each
	 * time.
	 */
	private ECInitParams initParams;
	/**
	 * Cached SDK managers: chatManager is filled only by getChatManager, callManager and
	 * setupManager by syncManagers or their getters, and release clears chatManager.
	 */
	private ECChatManager chatManager;
	private ECVoIPCallManager callManager;
	private ECVoIPSetupManager setupManager;
	

    VoIPCall currentCall ;
	/** VoIP用户信息 */
	protected VoIPCallUserInfo userInfo;
	
	/**
	 * Login mode handed to the params; initSdk overwrites it with the value init passes, which is
	 * this same field.
	 */
	private ECInitParams.LoginMode loginMode = ECInitParams.LoginMode.FORCE_LOGIN;
	/**
	 * Last stored connection state, read through getConnectState; it starts as CONNECT_FAILED.
	 */
	private ECDevice.ECConnectState connectState = ECDevice.ECConnectState.CONNECT_FAILED;
	/**
	 * Set true on login success or on error 175004 and never set back on this instance; only the
	 * fresh instance built after release starts false again.
	 */
	private boolean connected = false ;
	
	boolean inCall = false;

	/**
	 * Passed to ECChatManager.sendMessage as the send callback; release sets it to null on the old
	 * singleton.
	 */
	private VoipSendMessageListener messageSendCallback = new VoipSendMessageListener(this);

	/**
	 * Built in the constructor and registered with the call manager each time syncManagers runs.
	 */
	private VoipCallListener voipCallListener;
	/**
	 * The one receiver of status and message events; setRegistCallback sets it on the singleton,
	 * replacing any earlier listener.
	 */
	ChatEventListener registeredCallback;
	

	/**
	 * Used by getInstance, so the singleton starts with no callback until setRegistCallback or
	 * init provides one.
	 */
	public VoipHelper() {
		this(null, null);
	}
	
	/**
	 * Creates the call listener bound to this instance and keeps the given listener as the
	 * callback.
	 */
	public VoipHelper(Context context, ChatEventListener chatEventListener) {
		super();

		if (voipCallListener == null) {
			voipCallListener = new VoipCallListener(this);

			VoipLogger.verbose("CCPHelper------------> ", "======> " + voipCallListener);

		}

		this.registeredCallback = chatEventListener;
	}

	/**
	 * Lazily creates the singleton; after release it builds a new one with default fields.
	 */
	public static VoipHelper getInstance() {
		if (sInstance == null) {
			sInstance = new VoipHelper();

			VoipLogger.verbose("CCPHelper------------> ", "======>getInstance " + sInstance);

		}

		return sInstance;
	}

	/**
	 * Pass null to make later handler-bound events be logged only.
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Should be called on the singleton: intentClass is stored on this, while context and login
	 * mode go on getInstance(), and onInitialized reads both from the singleton.
	 */
	public void init(ChatEventListener listener, Context context, Class intentClass) {

		this.setRegistCallback(listener);
		
		VoipLogger.verbose("Voip------------>" + "[init] isConnected " + this.connectState);
		
		this.intentClass = intentClass;

		initSdk(context, loginMode);

	}
	
	/**
	 * Stores context and login mode on the singleton, then either starts SDK init, marking the
	 * state CONNECTING and waiting for onInitialized or onError, or goes straight to onInitialized
	 * when ECDevice is already initialized.
	 */
	private static void initSdk(Context context, ECInitParams.LoginMode loginMode) {

		getInstance().context = context;

		VoipLogger.verbose("Voip------------>" + "[init] " + getInstance());

		getInstance().loginMode = loginMode;

		VoipLogger.verbose("Voip------------>" + "[init] 1111");

		// 是否已初始化
		if (!ECDevice.isInitialized()) {
			getInstance().connectState = ECDevice.ECConnectState.CONNECTING;

			VoipLogger.verbose("Voip------------>" + "[init] 2222");

			// 初始化 ECDevice SDK
			ECDevice.initial(context, getInstance());
		} else {
			// Runs when the SDK was already initialized, so calling init again logs in again with
			// the current static credentials.
			getInstance().onInitialized();
		}

		VoipLogger.verbose("Voip------------>" + "[init] 3333");

		VoipLogger.verbose("Voip------------>" + "[init] 4444");

	}
	
	@Override
	public void onConnect() {
	}
    
	@Override
	public void onConnectState(ECDevice.ECConnectState connectState, ECError error) {

		// 异地登录
		if (connectState == ECDevice.ECConnectState.CONNECT_FAILED && error.errorCode == 175004) {

			// Error 175004 on CONNECT_FAILED is kept apart from other failures: the state is
			// stored and connected set true, but no callback is told.
			this.connected = true;

			getInstance().connectState = connectState;

			VoipLogger.verbose("Voip------------>" + "[onConnectState] " + "异地账号登录");
		} else if (connectState == ECDevice.ECConnectState.CONNECT_SUCCESS) {

			VoipLogger.verbose("Voip------------>" + "[onConnectState] " + "登陆成功");

			// The success state is stored before the callback check, so getConnectState reports
			// success even when no callback is registered.
			getInstance().connectState = connectState;
			
			this.connected = true;
			
			VoipLogger.verbose("Voip------------>" + "[onConnect] " + (this.registeredCallback ==null));

			// 登陆成功
			if (this.registeredCallback != null) {

				
				// Managers are synced here only when a callback exists; without one, call actions
				// sync them on demand through syncManagers.
				VoipLogger.verbose("Voip------------>" + "[onConnect] success");

				// 初始化完成，同步VoIP manage 
				syncManagers();

				this.registeredCallback.onCallStatus(VoipHelper.CONNECT_SUCCESS_CODE, "success");

				getInstance().connectState = ECDevice.ECConnectState.CONNECT_SUCCESS;
			}

		} else if (connectState == ECDevice.ECConnectState.CONNECTING) {

			// CONNECTING is only logged; the stored state is not updated here.
			VoipLogger.verbose("Voip------------>" + "[onConnectState] " + "connecting");

		} else {

			// Every other state counts as login failure: error.errorCode is read, and the stored
			// state and connected flag are left as they were.
			VoipLogger.verbose("Voip------------>"
					+ "[onConnectState] " + "登陆失败"+ error.errorCode );

			if (this.registeredCallback != null) {

				VoipLogger.verbose("Voip------------>" + "[onConnect] failed");

				// 登陆失败
				this.registeredCallback.onCallStatus(VoipHelper.CONNECT_FAILED_CODE, "failed");
			}

		}

	}
	
	@Override
	public void onDisconnect(ECError error) {
	}
    	
	
	public static ECConnectState getConnectState() {
		return getInstance().connectState;
	}

	public static boolean isConnected() {
		return getInstance().connected;
	}
    
	@Override
	public void onError(Exception exception) {

		VoipLogger.verbose("Voip------------>" + "[onError] "	+ "初始化失败" + exception.getMessage());

		if (this.registeredCallback != null) {
			this.registeredCallback.onCallStatus(VoipHelper.INIT_ERROR_CODE,
					"SDK初始化错误, " + exception.getLocalizedMessage());
		}

		// Uninitializing after an init error means the next init runs ECDevice.initial again
		// instead of going straight to onInitialized.
		ECDevice.unInitial();
	}

	@Override
	public void onInitialized() {
		if (this.initParams == null || this.initParams.getInitParams() == null
				|| this.initParams.getInitParams().isEmpty()) {
			this.initParams = ECInitParams.createParams();
		}

		// reset runs on every login, including on freshly created params, before each field is set
		// again below.
		this.initParams.reset();


		VoipLogger.verbose("Voip------------>" + "[login]:VoIP_ID: ", voipAccount);
		VoipLogger.verbose("Voip------------>" + "[login]:App_ID: ", appKey);
		

		this.initParams.setUserid(voipAccount);
		this.initParams.setPwd(voipPassword);
		this.initParams.setAppKey(appKey);
		this.initParams.setToken(token);
		this.initParams.setMode(getInstance().loginMode);
		this.initParams.setAuthType(ECInitParams.LoginAuthType.PASSWORD_AUTH);

		// 连接状态回调，处理连接状态通知
		this.initParams.setOnDeviceConnectListener(this);

		// 接收消息回调通知
		this.initParams.setOnChatReceiveListener(this);

		// Request code 0 with FLAG_UPDATE_CURRENT makes repeated logins reuse one PendingIntent
		// and update it, instead of adding new ones.
		Intent notifyIntent = new Intent(context, intentClass);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		this.initParams.setPendingIntent(pendingIntent);

		// When validate() fails, no login starts and no callback is told, so the caller hears
		// nothing back.
		if (initParams.validate()) {

			VoipLogger.verbose("Voip------------>" + "[login] 5555");

			// 调用 ECDevice 登陆接口
			ECDevice.login(this.initParams);

			VoipLogger.verbose("Voip------------>" + "[login] 6666");
		}

	}
	
	/**
	 * Passes the singleton as the OnLogoutListener; the state is marked CONNECT_FAILED at once,
	 * before onLogout arrives and calls release.
	 */
	public static void logout() {

		VoipLogger.verbose("Voip------------>" + "[logout] ", "logout111");

		// 关闭 ECDevice 网络连接
		ECDevice.logout(getInstance());

		getInstance().connectState = ECDevice.ECConnectState.CONNECT_FAILED;

		VoipLogger.verbose("Voip------------>" + "[logout] ", "logout222");

	}

	@Override
	public void onLogout() {

		VoipLogger.verbose("Voip------------>" + "[onLogout] ", "onLogout");
		release();
	}
	
	/**
	 * 释放资源：重置连接状态，清空单例并反初始化 ECDevice。
	 */
	public static void release() {
		getInstance().connectState = ECDevice.ECConnectState.CONNECT_FAILED;
		getInstance().chatManager = null;
		getInstance().messageSendCallback = null;
		sInstance = null;

		ECDevice.unInitial();
	}


	/**
	 * The only method that fills chatManager; sendMessage reads the cached field, so this must be
	 * called after login for messages to go out.
	 */
	public static ECChatManager getChatManager() {

        getInstance().chatManager = ECDevice.getECChatManager();

		VoipLogger.verbose("Voip------------>" + "[ECChatManager] ", "ecChatManager :" + getInstance().chatManager);

		return getInstance().chatManager;
	}

	/**
	 * Fetches the manager from the SDK on every call and caches it on the singleton;
	 * getSetupManager below works the same way.
	 */
	public static ECVoIPCallManager getCallManager() {

		// 获得实时语音通话接口
		VoipLogger.verbose("Voip------------>" + "[ECVoIPCallManager] ", "ECVoIPCallManager :" + ECDevice.getECVoIPCallManager());

		getInstance().callManager = ECDevice.getECVoIPCallManager();

		return getInstance().callManager;
	}

	public static ECVoIPSetupManager getSetupManager() {

		VoipLogger.verbose("Voip------------>" + "[ECVoIPSetupManager] ", "ECVoIPSetupManager :" + ECDevice.getECVoIPSetupManager());

		getInstance().setupManager = ECDevice.getECVoIPSetupManager();

		return getInstance().setupManager;
	}
	
	
	//
	// OnChatReceiveListener
	//
	@Override
	public void OnReceivedMessage(ECMessage message) {

		VoipLogger.verbose("Voip------------>" + "[OnReceivedMessage] receive message");

		// Null messages are dropped here, before dispatch.
		if (message != null) {

			VoipLogger.verbose("Voip------------>" + "[OnReceivedMessage] " + message.getBody());

			dispatchReceivedMessage(message);

		}

	}

	@Override
	public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice) {
	}

	@Override
	public void onReceiveDeskMessage(ECMessage message) {
	}

	@Override
	public void onReceiveMessageNotify(ECMessageNotify notify) {
	}

	@Override
	public int onGetOfflineMessage() {
		return 0;
	}

	@Override
	public void onReceiveOfflineMessageCompletion() {
	}

	@Override
	public void onOfflineMessageCount(int count) {
	}

	@Override
	public void onReceiveOfflineMessage(List<ECMessage> messages) {
	}

	@Override
	public void onServicePersonVersion(int version) {
	}

	@Override
	public void onSoftVersion(String softVersion, int mode) {
	}
    
	//
	// send message to ui activity
	//
	private synchronized void dispatchReceivedMessage(ECMessage message) {

		VoipLogger.verbose("Voip------------>" + "[postReceiveMessage] 111");

		if (message.getType() == ECMessage.Type.TXT) {
			VoipLogger.verbose("Voip------------>" + "[postReceiveMessage] 222");

			if (this.registeredCallback != null) {

				VoipLogger.verbose("Voip------------>" + "[ReceiveMessage] "
						+ message.getMsgId() + "--->"+ message.getId() + "--->" + message.getSessionId() + "--->" + message.getBody());

				this.registeredCallback.onMessage(message.getSessionId(), message);

			}
		}
	}
	
	
	/**
	 * With a cached chat manager the message is time-stamped and sent, and the SDK's result string
	 * is returned; without one it is marked FAILED, not sent, and its own msg id is returned.
	 */
	public static String sendMessage(ECMessage message) {

		String reString = null;

		ECChatManager ecChatManager = getInstance().chatManager;	
		if (ecChatManager != null) {

			message.setMsgTime(System.currentTimeMillis());

			VoipLogger.verbose("Voip------------>"+ "[sendECMessage] 111111");

			reString = ecChatManager.sendMessage(message, getInstance().messageSendCallback);

		} else {
			
			message.setMsgStatus(ECMessage.MessageStatus.FAILED);

			VoipLogger.verbose("Voip------------>"+ "[sendECMessage] 222222");
			reString = message.getMsgId();

		}

		return reString;

	}
	
	/**
	 * Does nothing while no singleton exists, so it never creates one; it re-registers
	 * voipCallListener each time the call manager is non-null.
	 */
	private static void syncManagers() {
		if (sInstance != null) {

			sInstance.callManager = getCallManager();
			sInstance.setupManager = getSetupManager();

			if (sInstance.callManager != null) {
				// VoIPCall Callback Register
				sInstance.callManager.setOnVoIPCallListener(getInstance().voipCallListener);
			}
		}

	}
	
	/**
	 * Managers come from the singleton, but the callback is this instance's; with no call manager
	 * it reports DEVICE_UNAVAILABLE_CODE and returns CALL_FAILED_TEXT.
	 */
	public String makeCall(ECVoIPCallManager.CallType callType, String num) {

        syncManagers();

		String out = null;

		if (getInstance().callManager == null) {
			VoipLogger.verbose("make call error : ECVoIPCallManager null");
			if (this.registeredCallback != null) {
				this.registeredCallback.onCallStatus(DEVICE_UNAVAILABLE_CODE, "voip设备没有创建成功，稍后重试");
			}

		} else {

			// User info is pushed to the setup manager before every call.
			getInstance().setupManager.setVoIPCallUserInfo(getInstance().userInfo);
			out = getInstance().callManager.makeCall(callType, num);
			if (this.registeredCallback != null) {
				// The raw SDK result is reported even when null or empty, while the return value
				// below swaps those cases for CALL_FAILED_TEXT.
				this.registeredCallback.onCallStatus(CALL_RESULT_CODE, out);
			}
		}
		if (out == null || out.equals("")) {
			return CALL_FAILED_TEXT;

		} else {
			return out;
		}
	}
	
	/**
	 * acceptCall and rejectCall sync managers first and only log when no call manager is
	 * available.
	 */
	public static void acceptCall(String callId) {
		syncManagers();
		if (getInstance().callManager == null) {
			VoipLogger.verbose("accept call error : ECVoIPCallManager null");
		} else {
			getInstance().callManager.acceptCall(callId);
		}
	}
  
	public static void rejectCall(String callId, int reason) {
		syncManagers();
		if (getInstance().callManager == null) {
			VoipLogger.verbose("reject call error : ECVoIPCallManager null");
		} else {
			getInstance().callManager.rejectCall(callId, reason);
		}
	}
	
	/**
	 * No sync here: with no cached call manager, or a null callId, the request is ignored.
	 */
	public static void releaseCall(String callId) {
		if (callId != null && getInstance().callManager != null) {
            VoipLogger.verbose("cj----------releaseCall--------->");
			getInstance().callManager.releaseCall(callId);

		}
	}
	
	public static boolean isCalling() {
		return getInstance().inCall;
	}
	
	/**
	 * This and the loudspeaker and mute helpers below act only once a setup manager is cached;
	 * before that they return false or do nothing.
	 */
	public static boolean isLoudSpeakerOn() {
		if (getInstance().setupManager != null) {
			return getInstance().setupManager.getLoudSpeakerStatus();
		}

		return false;
	}
	
	public static void enableLoudSpeaker(boolean enable) {
		if (getInstance().setupManager != null) {
			getInstance().setupManager.enableLoudSpeaker(enable);
		}
	}

	public static boolean isMuted() {
		if (getInstance().setupManager == null) {
			VoipLogger.verbose("get mute error : CallSetInterface null");
			return false;
		} else {
			return getInstance().setupManager.getMuteStatus();
		}
	}

	public static void setMute(boolean mute) {
		if (getInstance().setupManager != null) {
			getInstance().setupManager.setMute(mute);
		}
	}

	/**
	 * Maps a numeric flag to a mode of the given audio type: AUDIO_NS with flag 3 gives
	 * NS_LowSuppression, AUDIO_EC with flag 1 gives EC_Default. An unlisted flag, such as AUDIO_NS
	 * with 9, keeps the AGC_Default start value.
	 */
	public static ECVoIPSetupManager.AudioMode getAudioMode(ECVoIPSetupManager.AudioType mAudioType, int audioConfigFlag) {

		ECVoIPSetupManager.AudioMode audioMode = ECVoIPSetupManager.AudioMode.AGC_Default;

		switch (mAudioType) {
		case AUDIO_AGC:
			if (audioConfigFlag == ZERO_CODE) {
				audioMode = ECVoIPSetupManager.AudioMode.AGC_Unchanged; 
			} else if (audioConfigFlag == ONE_CODE) {
				audioMode = ECVoIPSetupManager.AudioMode.AGC_Default;
			} else if (audioConfigFlag == 2) {
				audioMode = ECVoIPSetupManager.AudioMode.AGC_AdaptiveAnalog;
			} else if (audioConfigFlag == 3) {
				audioMode = ECVoIPSetupManager.AudioMode.AGC_AdaptiveDigital;
			} else if (audioConfigFlag == 4) {
				audioMode = ECVoIPSetupManager.AudioMode.AGC_FixedDigital;
			}
			break;

		case AUDIO_NS:
			if (audioConfigFlag == ZERO_CODE) {
				audioMode = ECVoIPSetupManager.AudioMode.NS_Unchanged;
			} else if (audioConfigFlag == ONE_CODE) {
				audioMode = ECVoIPSetupManager.AudioMode.NS_Default;
			} else if (audioConfigFlag == 2) {
				audioMode = ECVoIPSetupManager.AudioMode.NS_Conference;
			} else if (audioConfigFlag == 3) {
				audioMode = ECVoIPSetupManager.AudioMode.NS_LowSuppression;
			} else if (audioConfigFlag == 4) {
				audioMode = ECVoIPSetupManager.AudioMode.NS_ModerateSuppression;
			} else if (audioConfigFlag == 5) {
				audioMode = ECVoIPSetupManager.AudioMode.NS_HighSuppression;
			} else if (audioConfigFlag == 6) {
				audioMode = ECVoIPSetupManager.AudioMode.NS_VeryHighSuppression;
			}

			break;

		case AUDIO_EC:
			if (audioConfigFlag == ZERO_CODE) {
				audioMode = ECVoIPSetupManager.AudioMode.EC_Unchanged;
			} else if (audioConfigFlag == ONE_CODE) {
				audioMode = ECVoIPSetupManager.AudioMode.EC_Default;
			} else if (audioConfigFlag == 2) {
				audioMode = ECVoIPSetupManager.AudioMode.EC_Conference;
			} else if (audioConfigFlag == 3) {
				audioMode = ECVoIPSetupManager.AudioMode.EC_Aec;
			} else if (audioConfigFlag == 4) {
				audioMode = ECVoIPSetupManager.AudioMode.EC_Aecm;
			}

			break;

		}

		return audioMode;
	}
	
    
	public static void setAudioConfig(ECVoIPSetupManager.AudioType mAudioType, Boolean isOpen, ECVoIPSetupManager.AudioMode mAudioMode){
		if (getInstance().setupManager != null) {
			getInstance().setupManager.setAudioConfigEnabled(mAudioType, isOpen, mAudioMode);
		}
	}
	
	/**
	 * Like setAudioConfig above, a no-op until a setup manager is cached.
	 */
	public static void setVideoBitRates(int bit) {
		if (getInstance().setupManager != null) {
			getInstance().setupManager.setVideoBitRates(bit);
		}
	}

	// 返回分辨率（宽×高）最小的摄像头能力下标
	public static int getBestCameraIndex(CameraCapability[] cameraCapbilitys) {
		// Fills data by each capability's own index with width times height, e.g. index 0 at
		// 640x480 is 307200 and index 1 at 320x240 is 76800; the sorted copy's first value, 76800,
		// matches index 1. A slot no capability fills stays 0 and so counts as smallest, and
		// indexes at or past the array length are skipped.
		int index = 0;

		if (cameraCapbilitys == null) {
			return index;
		}

		int[] data = new int[cameraCapbilitys.length];
		int[] temps = new int[cameraCapbilitys.length];

		for (CameraCapability cc : cameraCapbilitys) {
			if (cc.index < data.length) {
				data[cc.index] = cc.width * cc.height;
			}
		}

		System.arraycopy(data, 0, temps, 0, cameraCapbilitys.length);

		Arrays.sort(temps);

		for (int i = 0; i < cameraCapbilitys.length; i++) {
			if (data[i] == temps[0]) {
				return i;
			}
		}

		// Reached only for an empty array, giving -1, since a non-empty array always matches in
		// the loop above.
		return cameraCapbilitys.length - 1;
	}
    
	/**
	 * The singleton is the OnMakeCallBackListener here, so the outcome returns through
	 * onMakeCallback as a handler message.
	 */
	public static void makeCallBack(ECVoIPCallManager.CallType callType,
			String caller, String callser) {

		syncManagers();
        
		if (getInstance().callManager == null) {

			VoipLogger.verbose("make call error : ECVoIPCallManager null");

		} else {

			ECVoIPCallManager.CallBackEntity entity = new ECVoIPCallManager.CallBackEntity();
			entity.caller = caller;
			entity.callerSerNum = callser;
			getInstance().callManager.makeCallBack(entity, getInstance());
		}

	}
	
	public void sendToHandler(int type, Object object) {
		// A screen that set a handler gets the event as a message; without one the event goes on
		// only to the registered callback, at once.
		if (this.handler == null) {
			// Without a handler the event is only logged; the registered callback is not called on
			// this path.
			VoipLogger.verbose("voipCall------------>" + "[sendTarget]",
                    "[VoiceHelper] handler is null, need adapter it.");

		} else {
			// Message.obtain(handler) sets the handler as target, so sendToTarget delivers it
			// there.
			Message msg = Message.obtain(this.handler);
			msg.what = type;
			msg.obj = object;
			msg.sendToTarget();

		}
	}
	
    					
	/**
	 * Sets the singleton's callback whatever instance it is called on; only one listener receives
	 * events at a time.
	 */
	public void setRegistCallback(ChatEventListener listener) {

		getInstance().registeredCallback = listener;

		VoipLogger.verbose("Voip------------>" + "[setRegistCallback] " + getInstance().registeredCallback);
		
	}

	/**
	 * Clears the shared callback only while it is still this listener, so a screen that
	 * registered after it keeps its events.
	 */
	public void clearRegistCallback(ChatEventListener listener) {
		if (getInstance().registeredCallback == listener) {
			getInstance().registeredCallback = null;
		}
	}

	@Override
	public void onMakeCallback(ECError error, String caller, String callee) {

		// Packs error code, caller and callee under the KEY_ constants and posts them as
		// MAKE_CALLBACK_CODE; with no handler set they are only logged.
		Bundle data = new Bundle();
		data.putInt(KEY_CALLBACK_ERROR_CODE, error.errorCode);
		data.putString(KEY_CALLER, caller);
		data.putString(KEY_CALLED, callee);
		sendToHandler(MAKE_CALLBACK_CODE, data);

	}



}
