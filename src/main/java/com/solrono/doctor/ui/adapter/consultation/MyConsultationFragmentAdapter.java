package com.solrono.doctor.ui.adapter.consultation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;
import com.solrono.doctor.ui.fragment.ConsultationNotCallFrament;

import java.util.ArrayList;
import java.util.List;

public class MyConsultationFragmentAdapter extends FragmentPagerAdapter{
	
	private List<Fragment> fragments;
	
	
	/**
	 * Holds a single page, so getCount is 1 and getItem only accepts position 0; any other
	 * position throws from the list.
	 */
	public MyConsultationFragmentAdapter(MyConsultationListActivity a_context, FragmentManager fm) {
		super(fm);
		fragments = new ArrayList<>();
		ConsultationNotCallFrament notRespond = new ConsultationNotCallFrament();
		fragments.add(notRespond);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
