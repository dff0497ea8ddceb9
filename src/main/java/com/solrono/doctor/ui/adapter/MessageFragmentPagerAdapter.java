/*
 * Supplies a fixed two-page pager, advisory messages at position 0 and system messages at position
 * 1, both created once in the constructor and returned as the same instances on every getItem
 * call.
 */
package com.solrono.doctor.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrono.doctor.ui.fragment.MessageAdvisoryFragment;
import com.solrono.doctor.ui.fragment.MessageSystemFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments = new ArrayList<Fragment>();

	public MessageFragmentPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		fragments.add(new MessageAdvisoryFragment());
		fragments.add(new MessageSystemFragment());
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
