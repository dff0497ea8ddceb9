/*
 * Handles two messages for consultation details. Code 1001 scrolls the page to the top. Code 1002
 * starts an outgoing voice call when the VoIP connection is up, or re-initialises the VoIP helper
 * when it is not.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;
import com.solrono.doctor.ui.activity.consultation.VoipCallInActivity;
import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;
import com.yuntongxun.ecsdk.ECDevice;

public class ConsultationDetailsHandler extends Handler {
	
	final ConsultationDetailsActivity activity;

	public ConsultationDetailsHandler(ConsultationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			ConsultationDetailsActivity.getScrollView(activity).scrollTo(0, 0);
			break;
		case 1002:
				// In test mode, 1002 does nothing at all: no call, no toast and no reconnect.
				if(!DoctorApplication.isTestMode){
					if(VoipHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS){
						// 发起语音
						Intent intent = new Intent(activity, VoipCallOutActivity.class);
						// The consultation item is passed through DoctorApplication; only the call
						// type travels as an intent extra.
						DoctorApplication.setConsultationItem(ConsultationDetailsActivity.getConsultationItem(activity));
						intent.putExtra("type", ConsultationDetailsActivity.getCallType(activity));
						activity.startActivity(intent);
					}else{
						DoctorApplication.isTestMode = false;
						// Reconnecting does not place the call, so another 1002 is needed once the
						// connection succeeds.
						VoipHelper.getInstance().init(activity,IndexActivity.appContext, VoipCallInActivity.class);
					}
				}
			break;
		}
		super.handleMessage(msg);
	}
}
