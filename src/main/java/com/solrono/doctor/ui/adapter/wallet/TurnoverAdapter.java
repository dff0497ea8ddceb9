/*
 * Two-page pager adapter that shows the same record fragment type with different arguments:
 * position 0 gets show_turnover_type "2" and position 1 gets "1". Each fragment is created once
 * and reused on later calls.
 */
package com.solrono.doctor.ui.adapter.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrono.doctor.ui.fragment.TurnoverRecordFragment;

public class TurnoverAdapter extends FragmentPagerAdapter {

	private TurnoverRecordFragment typeOneFragment;
	private TurnoverRecordFragment typeTwoFragment;

	public TurnoverAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		
		Fragment fragment = null;
		
		// A new Bundle is built on every call and set again as that fragment's arguments,
		// replacing the earlier one.
		Bundle bundle = new Bundle();
		switch (position) {
		case 0:
			if(this.typeTwoFragment == null) {
				this.typeTwoFragment = new TurnoverRecordFragment();
			}
			bundle.putString("show_turnover_type", "2");
			this.typeTwoFragment.setArguments(bundle);
			fragment = this.typeTwoFragment;
			break;
		case 1:
			if(this.typeOneFragment == null) {
				this.typeOneFragment = new TurnoverRecordFragment();
			}
			bundle.putString("show_turnover_type", "1");
			this.typeOneFragment.setArguments(bundle);
			fragment = this.typeOneFragment;
			break;
		default:
			break;
		}
		
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
