/*
 * Opens the detail screen for one article row, passing the zone id and the article id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.bean.community.CommunityArticalListItem;
import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;
import com.solrono.doctor.ui.fragment.community.ArticleFragment;

class ArticleItemClickListener implements View.OnClickListener {

	final ArticleListAdapter adapter;
	/**
	 * The item is captured when the row is bound, so the click opens the article the row showed at
	 * that moment.
	 */
	final CommunityArticalListItem item;
	
	ArticleItemClickListener(ArticleListAdapter adapter, CommunityArticalListItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.fragment.getActivity(),
				ArticalDetailsActivity.class);
		intent.putExtra("zone_id", ArticleFragment.getZoneId(adapter.fragment));
		intent.putExtra("artical_id", item.id);
		// It starts for a result with request code 1001, so the result comes back to this
		// fragment's onActivityResult.
		adapter.fragment.startActivityForResult(intent, 1001);
	}

}
