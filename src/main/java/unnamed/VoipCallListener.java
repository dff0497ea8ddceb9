/*
 * Receives VoIP SDK call events and relays them to VoipHelper. Each tracked call state maps to a
 * numeric code that is sent through sendToHandler and also reported to registeredCallback when one
 * is set. The latest call is stored as currentCall, and inCall is refreshed from the state only
 * when no callback is registered. Video ratio changes are packed into a Bundle with the call id
 * and the frame size.
 */
package unnamed;

import android.os.Bundle;

import com.yuntongxun.ecsdk.ECVoIPCallManager.CallType;
import com.yuntongxun.ecsdk.ECVoIPCallManager.ECCallState;
import com.yuntongxun.ecsdk.ECVoIPCallManager.OnVoIPListener;
import com.yuntongxun.ecsdk.ECVoIPCallManager.VoIPCall;
import com.yuntongxun.ecsdk.VideoRatio;

class VoipCallListener implements OnVoIPListener{
	final VoipHelper callController;
	
	VoipCallListener(VoipHelper callController) {
		this.callController = callController;
	}

	@Override
	public void onSwitchCallMediaTypeRequest(String callid, CallType callType) {
		
	}
	
	@Override
	public void onSwitchCallMediaTypeResponse(String callid, CallType callType) {
		
	}
	
	@Override
	public void onVideoRatioChanged(VideoRatio videoRatio) {
		Bundle data = new Bundle();
				
		data.putString("com.ccp.phone.callId", videoRatio.getCallId());
		data.putInt("width", videoRatio.getWidth());
		data.putInt("height", videoRatio.getHeight());
		
		VoipLogger.verbose("Voip------------>[onVideoRatioChanged] ", "[onCallVideoRatioChanged ]  callid=" + videoRatio.getCallId() + ", resolution=" + videoRatio.getAccount());
		// Code 8242 carries the Bundle built above, not a bare call id.
		callController.sendToHandler(8242, data);
	}
	
	@Override
	public void onCallEvents(VoIPCall voipCall) {
		// A null event is logged and dropped before currentCall is touched.
		if(null == voipCall ) {
			VoipLogger.verbose("voipCall------------>[onCallEvents] handle call event error , voipCall null");
			return;
		}
		
		// Stored first so the cases below read the id and the failure reason from it.
		callController.currentCall = voipCall;
		String callId = callController.currentCall.callId;
		Bundle data = null;
		
		VoipLogger.verbose("voipCall------------>[onCallEvents] " + voipCall.callState);
		int state;
		// When a callback is registered it handles the event and the in-call flag is left unchanged
		switch (voipCall.callState) {
		case ECCALL_PROCEEDING:
			state = 8200;
			callController.sendToHandler(state, callId);
			if(null != callController.registeredCallback) {
				callController.registeredCallback.onCallStatus(state, callId);
				return;
			}
			break;
		case ECCALL_ALERTING:
			state = 8195;
			callController.sendToHandler(state, callId);
			if(null != callController.registeredCallback) {
				callController.registeredCallback.onCallStatus(state, callId);
				return;
			}
			break;
		case ECCALL_ANSWERED:
			VoipLogger.verbose("CCPHelper------------>[ECCALL_ANSWERED] ");
			state = 8196;
			callController.sendToHandler(state, callId);
			if(null != callController.registeredCallback) {
				callController.registeredCallback.onCallStatus(state, callId);
				return;
			}
			break;
		case ECCALL_FAILED:
			VoipLogger.verbose("CCPHelper------------>[ECCALL_FAILED] ");
			state = 8202;
			// A failed call sends a Bundle with the call id and the failure reason instead of the
			// bare id. The callback gets the reason after a comma, so reason 3 becomes ",3".
			data = new Bundle();
			data.putString("com.ccp.phone.meeting_no", callId);
			data.putInt(VoipHelper.FAILED_STATUS, callController.currentCall.reason);
			callController.sendToHandler(state, data);
			if(null != callController.registeredCallback) {
				callController.registeredCallback.onCallStatus(8202, "," + callController.currentCall.reason);
				return;
			}
			break;
		case ECCALL_RELEASED:
			VoipLogger.verbose("CCPHelper------------>[ECCALL_RELEASED] ");
			state = 8199;
			callController.sendToHandler(state, callId);
			if(null != callController.registeredCallback) {
				callController.registeredCallback.onCallStatus(state, callId + "挂掉电话");
				return;
			}
			break;
		default:
			// Other states send nothing and fall through, which sets inCall to false.
			break;
		}
		
		// True only for an answered call; a later release or failure sets it back to false.
		callController.inCall = (voipCall.callState == ECCallState.ECCALL_ANSWERED);
	}
	
	@Override
	public void onDtmfReceived(String callId, char dtmf) {
	}
}
