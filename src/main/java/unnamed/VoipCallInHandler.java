/*
 * Handler for the incoming-call screen. Message 1000 finishes the activity, and every message,
 * handled or not, is then passed on to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.consultation.VoipCallInActivity;

public class VoipCallInHandler extends Handler {
	final VoipCallInActivity activity;
	
	public VoipCallInHandler(VoipCallInActivity activity) {
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1000:
                activity.finish();
                break;
        }
		super.handleMessage(msg);
    }
}
