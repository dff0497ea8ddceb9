/*
 * Pager adapter over a fixed list of two fragments built once in the constructor. getItem and
 * getCount only read that list, so each page position is the list index.
 */
package com.solrono.doctor.ui.adapter.consultation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;
import com.solrono.doctor.ui.fragment.ConsultationHasCallFrament;
import com.solrono.doctor.ui.fragment.ConsultationNotCallFrament;

import java.util.ArrayList;
import java.util.List;

public class MyConsultationFragmentAdapter extends FragmentPagerAdapter{
	
	/**
	 * Filled only in the constructor, and its insertion order fixes the page order.
	 */
	private List<Fragment> fragments;
	
	
	/**
	 * Holds the two pages the radio buttons select: not yet called (0) and called (1).
	 */
	public MyConsultationFragmentAdapter(MyConsultationListActivity a_context, FragmentManager fm) {
		super(fm);
		fragments = new ArrayList<>();
		ConsultationNotCallFrament notRespond = new ConsultationNotCallFrament();
		fragments.add(notRespond);
		fragments.add(new ConsultationHasCallFrament());
	}

	@Override
	public Fragment getItem(int position) {
		// A position outside 0 to 1 makes the list throw IndexOutOfBoundsException. A pager only
		// asks for positions below getCount.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
