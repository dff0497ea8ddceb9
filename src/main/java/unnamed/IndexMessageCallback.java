/*
 * Dispatches the index screen's Handler messages by what: 0 opens the check result and registers
 * the audit receiver, 1 updates the progress dialog and 2 sets up listeners; other values are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.IndexActivity;

public class IndexMessageCallback implements Handler.Callback {
	
	final IndexActivity activity;

	public IndexMessageCallback(IndexActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		
		switch (msg.what) {
		case 0:
			IndexActivity.openCheckResult(activity);
			IndexActivity.registerAuditReceiver(activity);
		    break;
		  case 1:
			  // arg1 is a percentage, so 42 shows "42%" and sets the bar to 42.
			  DialogUtil.updateProgress(msg.arg1+"%", msg.arg1);
		    break;
		  case 2:
			  IndexActivity.setupListeners(activity);
		    break;
		  default:
		    break;
		  }
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}
