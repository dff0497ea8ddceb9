/*
 * Tells the pull list whether more members may load. It asks the fragment's pull-down view, and
 * gives true while that view is null.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberFragmentLoadCheck implements CanScrollListener {

	final MemberFragment fragment;
	
	public MemberFragmentLoadCheck(MemberFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean canLoadMore() {
		return (MemberFragment.getPulldownView(fragment) == null)
				? true : MemberFragment.getPulldownView(fragment).canLoadMore();
	}

}
