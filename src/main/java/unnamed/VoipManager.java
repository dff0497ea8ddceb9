/*
 * Single VoipManager that connects the voice-call SDK through VoipHelper for the signed-in user,
 * passing itself as the event listener. connectVoip copies the account from DoctorApplication into
 * static VoipHelper fields, then calls init unless the SDK already reports a successful
 * connection.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.consultation.VoipCallInActivity;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;

public class VoipManager implements ChatEventListener {
	public static VoipManager instance = null;

	public static VoipManager getInstance() {
		if (instance == null) {
			instance = new VoipManager();
		}
		return instance;
	}

	/**
	 * 连接语音通讯
	 */
	public void connectVoip() {
		// Without a current user nothing is set up.
		if (DoctorApplication.getCurrentUser() == null) {
			return;
		}
		if (DoctorApplication.getVoipAccount() != null) {
			// When getVoipAccount() is null, VoipHelper keeps whatever account and password it
			// already held.
			VoipHelper.voipAccount = DoctorApplication.getVoipAccount().voipAccount;
			VoipHelper.voipPassword = DoctorApplication.getVoipAccount().voipPwd;
		}
		try {
			// Init runs only when the state is not CONNECT_SUCCESS, so calling this while
			// connected does not start a new connection.
			if (VoipHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS) {
			} else {
				VoipHelper.getInstance().init(this, DoctorApplication.getContextInstance(),VoipCallInActivity.class);
			}
		} catch (Exception e) {
			// Any exception from the state check or init is printed and swallowed, so callers are
			// not told that the connection failed.
			e.printStackTrace();
		}
	}

	@Override
	public void onCallStatus(int status, String callid) {

	}

	@Override
	public void onMessage(String from, ECMessage msg) {

	}
}
