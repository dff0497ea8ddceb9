/*
 * Shows the MyZone unread badge only when the response code is 2000 and its data's prompt flag is
 * true; any other code, or a false flag, hides it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.UpdateNewBean;

class MyZoneBadgeListener implements Response.Listener<UpdateNewBean>{

	final MyZoneBadgeTask parent;
	
	MyZoneBadgeListener(MyZoneBadgeTask parent){
		
		this.parent = parent;
	}

	@Override
	public void onResponse(UpdateNewBean updateNewBean) {
		
		showUpdateBadge(updateNewBean);
	}
	
	public void showUpdateBadge(UpdateNewBean updateNewBean){
		
		ImageView view = (ImageView) parent.activity.findViewById(R.id.txt_myzone_unread);
	    if(ResultCode.CODE_2000==updateNewBean.code){
	    	
	    	if(updateNewBean.data.prompt){
	    		
	    		view.setVisibility(View.VISIBLE);
	    	}else{
	    		
	    		view.setVisibility(View.GONE);
	    	}
	    }else{
	    	
	    	view.setVisibility(View.GONE);
	    }
	}
}
