/*
 * Opens the article editor in add mode when the bound view is clicked, handing it the zone that
 * the fragment shows.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.community.AddArticalActivity;
import com.solrono.doctor.ui.fragment.community.ArticleFragment;

public class ArticleFragmentAddClickListener implements View.OnClickListener {

	final ArticleFragment fragment;
	
	public ArticleFragmentAddClickListener(ArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AddArticalActivity.class);
		intent.putExtra("open_mode", "add");
		// The zone id is read through the fragment's static accessor at click time, so the new
		// screen gets whatever zone the fragment holds at that moment.
		intent.putExtra("zone_id", ArticleFragment.getZoneId(fragment));
		fragment.startActivity(intent);
	}

}
