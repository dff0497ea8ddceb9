/*
 * Asks for the next page of articles. Setting flushState to 1 makes the response append rather
 * than replace, pageIndex moves one page on, and then a reload and a show-loading message are
 * posted in that order.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.community.ArticleFragment;

public class ArticleFragmentLoadMoreListener implements LoadMoreListener {

	final ArticleFragment fragment;
	
	public ArticleFragmentLoadMoreListener(ArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		fragment.flushState = 1;
		fragment.pageIndex++;
		ArticleFragment.getHandler(fragment).sendEmptyMessage(2000);
		ArticleFragment.getHandler(fragment).sendEmptyMessage(2001);
	}

}
