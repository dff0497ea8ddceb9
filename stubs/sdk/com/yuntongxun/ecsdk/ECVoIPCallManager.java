// Stand-in for the Yuntongxun (ECSDK) VoIP/IM cloud SDK (not to be had here), written from the app's calls.
package com.yuntongxun.ecsdk;

/**
 * The VoIP call manager. Every call is answered: makeCall walks the call through PROCEEDING,
 * ALERTING and ANSWERED, acceptCall answers, rejectCall and releaseCall end it (RELEASED). The
 * states reach the registered OnVoIPListener on the main looper.
 */
public class ECVoIPCallManager {

	public enum CallType {
		DIRECT
	}

	public enum ECCallState {
		ECCALL_PROCEEDING, ECCALL_ALERTING, ECCALL_ANSWERED, ECCALL_FAILED, ECCALL_RELEASED
	}

	public static class VoIPCall {
		public String callId;
		public ECCallState callState;
		public int reason;
	}

	public interface OnVoIPListener {
		void onSwitchCallMediaTypeRequest(String callId, CallType callType);

		void onSwitchCallMediaTypeResponse(String callId, CallType callType);

		void onVideoRatioChanged(VideoRatio videoRatio);

		void onCallEvents(VoIPCall voipCall);

		void onDtmfReceived(String callId, char dtmf);
	}

	public static class CallBackEntity {
		public String caller;
		public String callerSerNum;
	}

	public interface OnMakeCallBackListener {
		void onMakeCallback(ECError error, String caller, String callee);
	}

	private static int lastCallId = 0;

	private OnVoIPListener onVoIPListener;

	ECVoIPCallManager() {
	}

	public void setOnVoIPCallListener(OnVoIPListener listener) {
		this.onVoIPListener = listener;
	}

	static String newCallId() {
		return "call" + (++lastCallId);
	}

	/** Returns the new call's id. */
	public String makeCall(CallType callType, String called) {
		String callId = newCallId();
		postCallEvent(callId, ECCallState.ECCALL_PROCEEDING, 0);
		postCallEvent(callId, ECCallState.ECCALL_ALERTING, 0);
		postCallEvent(callId, ECCallState.ECCALL_ANSWERED, 0);
		return callId;
	}

	public void acceptCall(String callId) {
		postCallEvent(callId, ECCallState.ECCALL_ANSWERED, 0);
	}

	public void rejectCall(String callId, int reason) {
		postCallEvent(callId, ECCallState.ECCALL_RELEASED, reason);
	}

	public void releaseCall(String callId) {
		postCallEvent(callId, ECCallState.ECCALL_RELEASED, 0);
	}

	/** A call-back call (the platform rings both sides); reported placed. */
	public void makeCallBack(final CallBackEntity entity, final OnMakeCallBackListener listener) {
		ECDevice.post(new Runnable() {
			@Override
			public void run() {
				listener.onMakeCallback(new ECError(ECError.SUCCESS, ""), entity.caller, entity.callerSerNum);
			}
		});
	}

	private void postCallEvent(String callId, ECCallState state, int reason) {
		final VoIPCall call = new VoIPCall();
		call.callId = callId;
		call.callState = state;
		call.reason = reason;
		ECDevice.post(new Runnable() {
			@Override
			public void run() {
				if (onVoIPListener != null) {
					onVoIPListener.onCallEvents(call);
				}
			}
		});
	}
}
