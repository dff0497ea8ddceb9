/*
 * Tells the pull list whether the article list may load more. It asks the fragment's pull-down
 * view, and answers true while that view is null.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.community.ArticleFragment;

public class ArticleFragmentLoadCheck implements CanScrollListener {

	final ArticleFragment fragment;
	
	public ArticleFragmentLoadCheck(ArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean canLoadMore() {
		return (ArticleFragment.getPulldownView(fragment) == null)
				? true : ArticleFragment.getPulldownView(fragment).canLoadMore();
	}

}
