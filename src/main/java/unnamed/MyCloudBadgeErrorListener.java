/*
 * Hides the MyCloud unread badge in the activity of its MyCloudBadgeTask whenever the
 * message-count request fails.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;

class MyCloudBadgeErrorListener implements Response.ErrorListener{

	final MyCloudBadgeTask parent;
	
	MyCloudBadgeErrorListener(MyCloudBadgeTask parent){
		
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
		((ImageView) parent.activity.findViewById(R.id.txt_mycloud_unread)).setVisibility(View.GONE);
	}
}
