/*
 * Task step that starts the message-count request for "doctor". It returns null at once, and the
 * badge is updated later by MyCloudBadgeListener or MyCloudBadgeErrorListener.
 */
package unnamed;

import com.solrono.doctor.ui.activity.IndexActivity;

public class MyCloudBadgeTask implements TaskProcessor {

	final IndexActivity activity;
	
	public MyCloudBadgeTask(IndexActivity activity){
		
		this.activity = activity;
	}

	@Override
	public TaskPayload process(TaskPayload payload) {

	    DoctorApi.getInstance().getMessageCount(activity, new MyCloudBadgeListener(this),  
	    		new MyCloudBadgeErrorListener(this), "doctor");  
		return null;
	}
}
