/*
 * Serves three pages from fragments the caller stores by position in the public fragments array,
 * recording each served page in scrollTabHolders and passing it the shared scroll holder if one
 * was set.
 */
package com.solrono.doctor.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.solrono.doctor.ui.fragment.community.ScrollTabHolderFragment;

import unnamed.ScrollTabHolder;

public class DoctorPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Must hold entries for positions 0, 1 and 2 before the pager asks for items; the capacity of
	 * 3 matches getCount.
	 */
	public SparseArrayCompat<ScrollTabHolderFragment> fragments = new SparseArrayCompat<ScrollTabHolderFragment>(
			3);
	private ScrollTabHolder scrollTabHolder;
	private SparseArrayCompat<ScrollTabHolder> scrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();

	public DoctorPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Applied only inside getItem, so it reaches pages created after this call.
	 */
	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		this.scrollTabHolder = scrollTabHolder;
	}

	@Override
	public Fragment getItem(int position) {
		ScrollTabHolderFragment scrollTabHolderFragment = fragments
				.get(position);
		// Every case stores the fragment under its own position, so once all three pages are built
		// this map mirrors fragments.
		switch (position) {
		case 0:
			scrollTabHolders.put(position, scrollTabHolderFragment);
			break;
		case 1:
			scrollTabHolders.put(position, scrollTabHolderFragment);
			break;
		case 2:
			scrollTabHolders.put(position, scrollTabHolderFragment);
			break;
		}
		if (null != scrollTabHolder)
			scrollTabHolderFragment.setScrollTabHolder(scrollTabHolder);
		return scrollTabHolderFragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
		return scrollTabHolders;
	}

}
