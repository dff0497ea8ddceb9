/*
 * Hides the MyZone unread badge in the activity of its MyZoneBadgeTask whenever the update-check
 * request fails.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;

class MyZoneBadgeErrorListener implements Response.ErrorListener{

	final MyZoneBadgeTask parent;
	
	MyZoneBadgeErrorListener(MyZoneBadgeTask parent){
		
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
		((ImageView) parent.activity.findViewById(R.id.txt_myzone_unread)).setVisibility(View.GONE);
	}
}
