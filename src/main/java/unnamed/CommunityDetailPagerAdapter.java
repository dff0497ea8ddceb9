/*
 * Supplies the community detail pages, one per indicator title, creating each fragment lazily and
 * caching it by position. Every new fragment receives the zone id and name as arguments and, if
 * one is set, the shared scroll-tab holder. It is also recorded in a second array that the scroll
 * listener walks to push the loading state to every page.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;
import com.solrono.doctor.ui.fragment.community.ArticleFragment;
import com.solrono.doctor.ui.fragment.community.BroadcastFragment;
import com.solrono.doctor.ui.fragment.community.MemberFragment;
import com.solrono.doctor.ui.fragment.community.ScrollTabPullToFlushHolderFragment;

public class CommunityDetailPagerAdapter extends FragmentPagerAdapter {
	
	final XYCommunityDetailActivity activity;
	private SparseArrayCompat<ScrollTabPullToFlushHolderFragment> fragments;
	private SparseArrayCompat<ScrollTabHolder> holders;
	private ScrollTabHolder scrollTabHolder;

	public CommunityDetailPagerAdapter(XYCommunityDetailActivity activity,
			FragmentManager fm) {
        super(fm);
        this.activity = activity;
        // Sized from the title count, the same count that getCount reports.
        fragments = new SparseArrayCompat<ScrollTabPullToFlushHolderFragment>(XYCommunityDetailActivity.getIndicationTitles(activity).length);
        holders = new SparseArrayCompat<ScrollTabHolder>();
    }

    /**
     * Only fragments created after this call get the holder; ones already cached keep whatever
     * they had.
     */
    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        this.scrollTabHolder = scrollTabHolder;
    }

    @Override
    public int getCount() {
        return XYCommunityDetailActivity.getIndicationTitles(activity).length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return XYCommunityDetailActivity.getIndicationTitles(activity)[position];
    }

    @Override
    public Fragment getItem(int position) {
        ScrollTabPullToFlushHolderFragment fragment = fragments.get(position);

        if (fragment == null) {
            // Position 0 is articles and 1 is members; every later position, including any beyond
            // 2, is a broadcast page.
            if (position == 0) {
                fragment = new ArticleFragment();
            } else if (position == 1) {
                fragment = new MemberFragment();
            } else {
                fragment = new BroadcastFragment();
            }
            
            Bundle args = new Bundle();
            // Zone id and name are read at creation, so a cached fragment keeps the values from
            // when it was first built.
            args.putString("zone_id", XYCommunityDetailActivity.getZoneId(activity));
            args.putString("zone_name", XYCommunityDetailActivity.getZoneName(activity));
            fragment.setArguments(args);

            fragments.put(position, fragment);

            if (scrollTabHolder != null) {
                fragment.setScrollTabHolder(scrollTabHolder);
            }
            
            holders.put(position, fragment);
        }

        return fragment;
    }
    
    public SparseArrayCompat<ScrollTabHolder> getHolders() {
		return holders;
	}
}
