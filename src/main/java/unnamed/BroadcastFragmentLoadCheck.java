/*
 * Tells the pull list whether more broadcasts may load. It defers to the fragment's pull-down
 * view, and answers true while that view is null.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastFragmentLoadCheck implements CanScrollListener {

	final BroadcastFragment fragment;
	
	public BroadcastFragmentLoadCheck(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean canLoadMore() {
		return (BroadcastFragment.getPulldownView(fragment) == null)
				? true : BroadcastFragment.getPulldownView(fragment).canLoadMore();
	}

}
