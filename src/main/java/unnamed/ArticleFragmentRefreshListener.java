/*
 * Starts the article list over on pull-to-refresh. Setting flushState to 0 makes the response
 * listener replace the list, and pageIndex returns to the first page.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.community.ArticleFragment;

public class ArticleFragmentRefreshListener implements
		PullRefreshListener<ListView> {

	final ArticleFragment fragment;
	
	public ArticleFragmentRefreshListener(ArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.flushState = 0;
		fragment.pageIndex = 1;
		// The reload is queued before show-loading; the response listener later posts 2002, which
		// hides the dialog again.
		ArticleFragment.getHandler(fragment).sendEmptyMessage(2000);
		ArticleFragment.getHandler(fragment).sendEmptyMessage(2001);
	}

}
