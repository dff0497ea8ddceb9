/*
 * Shows or hides the MyCloud unread badge from a message-count response and, on success, stores
 * the counts in DoctorApplication.messageCount.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.MessageCountBean;

class MyCloudBadgeListener implements Response.Listener<MessageCountBean>{

	final MyCloudBadgeTask parent;
	
	MyCloudBadgeListener(MyCloudBadgeTask parent){
		
		this.parent = parent;
	}

	@Override
	public void onResponse(MessageCountBean msgCount) {
		
		showUnreadCount(msgCount);
	}
	
	public void showUnreadCount(MessageCountBean countBean){
		
		ImageView view = (ImageView) parent.activity.findViewById(R.id.txt_mycloud_unread);
	    // Only code 2000 counts as success; any other code hides the badge and leaves messageCount
	    // unchanged.
	    if(ResultCode.CODE_2000==countBean.code){
	    	
	    	// The badge shows when the sum is positive: advisory 0 and system 3 give 3, so it is
	    	// visible, while 0 and 0 hide it.
	    	if(countBean.data.advisoryCount + countBean.data.systemCount>0){
	    		
	    		view.setVisibility(View.VISIBLE);
	    	}else{
	    		
	    		view.setVisibility(View.GONE);
	    	}
	    	DoctorApplication.messageCount = countBean.data;
	    }else{
	    	
	    	view.setVisibility(View.GONE);
	    }
	}
}
