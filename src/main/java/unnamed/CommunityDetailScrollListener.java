/*
 * On each section change, pushes the loading flag to every page holder the pager adapter has
 * created, then sets the title alpha from the header height.
 */
package unnamed;

import android.support.v4.util.SparseArrayCompat;

import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

public class CommunityDetailScrollListener implements SectionChangeListener {

	final XYCommunityDetailActivity activity;
	
	public CommunityDetailScrollListener(XYCommunityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSectionChanged(int sectionNumber, int headerHeight, boolean loading, boolean animation) {
		
		SparseArrayCompat<ScrollTabHolder> holders = XYCommunityDetailActivity.getPagerAdapter(activity).getHolders();
		int length = holders.size();
		for (int i = 0; i < length; i++) {
			ScrollTabHolder holder = holders.valueAt(i);
			holder.setLoading(loading);
		}
		// The 1.0F factor forces float division: headerHeight 150 with sectionNumber 300 gives
		// 0.5, where integer division would give 0.
		XYCommunityDetailActivity.setTitleAlpha(activity, (headerHeight/ (1.0F * sectionNumber)));
	}
}
