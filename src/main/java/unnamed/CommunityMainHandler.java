/*
 * Dispatches main-screen messages on the handler's looper: 2000 reloads the list, 2001 shows the
 * progress dialog, 2002 dismisses it, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainHandler extends Handler {

	final XYCommunityMainActivity activity;
	
	public CommunityMainHandler(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2000:
			XYCommunityMainActivity.reloadList(activity);
			break;
		case 2001:
			DialogUtil.show(activity);
			break;
		case 2002:
			DialogUtil.dismiss();
			break;
		}
	}
}
