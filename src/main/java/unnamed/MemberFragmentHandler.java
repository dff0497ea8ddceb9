/*
 * Does the member fragment's list work on the looper thread this handler was created on. Code 2000
 * reloads the members, 2001 shows the loading dialog and 2002 hides it; any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberFragmentHandler extends Handler {

	final MemberFragment fragment;
		
	public MemberFragmentHandler(MemberFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2000:
			MemberFragment.reloadMembers(fragment);
			break;
		case 2001:
			DialogUtil.showLoading(fragment.getActivity());
			break;
		case 2002:
			DialogUtil.dismissLoading();
			break;
		}
	}
}
