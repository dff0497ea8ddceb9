/*
 * Handler for the call-out screen. Message 1000 clears the redialing flag, and every message is
 * then passed on to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.consultation.VoipCallOutActivity;

public class VoipCallOutHandler extends Handler {
	final VoipCallOutActivity activity;
	
	public VoipCallOutHandler(VoipCallOutActivity activity) {
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1000:
        	VoipCallOutActivity.setRedialing(activity, false);
            break;
        }
		super.handleMessage(msg);
    }
}
