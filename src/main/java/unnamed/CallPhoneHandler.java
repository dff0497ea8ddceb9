/*
 * Runs on the handler's looper and reacts to one message code: 1001 scrolls the call-phone
 * consultation screen's scroll view back to the top, and every other code falls through to the
 * base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.consultation.CallPhoneConsultationDetailsActivity;

public class CallPhoneHandler extends Handler {
	
	final CallPhoneConsultationDetailsActivity activity;
	
	public CallPhoneHandler(CallPhoneConsultationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			CallPhoneConsultationDetailsActivity.getScrollView(activity).scrollTo(0, 0);
			break;
		}
		super.handleMessage(msg);
	}
}
