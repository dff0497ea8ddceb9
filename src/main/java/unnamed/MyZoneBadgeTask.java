/*
 * Task step that starts the update check for the logged-in user's id. It returns null at once, and
 * the badge is set later by MyZoneBadgeListener or MyZoneBadgeErrorListener.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;

public class MyZoneBadgeTask implements TaskProcessor {

	final IndexActivity activity;
	
	public MyZoneBadgeTask(IndexActivity activity){
		
		this.activity = activity;
	}

	@Override
	public TaskPayload process(TaskPayload payload) {

	    DoctorApi.getInstance().getUpdateNew(activity, new MyZoneBadgeListener(this),  
	    		new MyZoneBadgeErrorListener(this), DoctorApplication.getLoginUserId());  
		return null;
	}
}
