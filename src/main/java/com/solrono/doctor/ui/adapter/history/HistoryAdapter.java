/*
 * Two-page pager adapter that builds each page's fragment on its first getItem call and keeps it
 * in a map keyed by position. Later calls for that page return the same instance.
 */
package com.solrono.doctor.ui.adapter.history;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrono.doctor.ui.fragment.ConsultCalendarFragment;
import com.solrono.doctor.ui.fragment.MyPatientFragment;

import java.util.HashMap;

public class HistoryAdapter extends FragmentPagerAdapter {
	
	/**
	 * Public cache keyed by page position. getItem adds entries to it, and nothing in this class
	 * removes them.
	 */
	public HashMap<Integer, Fragment> a_fragmentCache = null;
	
	public HistoryAdapter(FragmentManager fm) {
		super(fm);
		
		a_fragmentCache = new HashMap<Integer, Fragment>();
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		
		Fragment fragment = a_fragmentCache.get(position);
		
		if(fragment == null) {
			switch (position) {
			case 0:
				fragment = new ConsultCalendarFragment();
				break;
			case 1:
				fragment = new MyPatientFragment();
				break;
			// A position other than 0 or 1 leaves fragment null, and that null is stored and
			// returned.
			default:
				break;
			}
			
			a_fragmentCache.put(position, fragment);
		}
		
		return fragment;
	}

}
