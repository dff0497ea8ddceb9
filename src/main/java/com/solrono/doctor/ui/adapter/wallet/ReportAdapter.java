/*
 * Pager adapter over two report fragments. Each is either passed in or created in getItem on first
 * request, then kept in a field. getCount reports one page, so a pager shows only position 0, the
 * account money report.
 */
package com.solrono.doctor.ui.adapter.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrono.doctor.ui.fragment.AccountMoneyReportFragment;
import com.solrono.doctor.ui.fragment.BaseFragment;
import com.solrono.doctor.ui.fragment.XiaoyunCoinReportFragment;

public class ReportAdapter extends FragmentPagerAdapter {

	private XiaoyunCoinReportFragment xiaoyunCoinFragment = null;
	private AccountMoneyReportFragment accountMoneyFragment = null;
	
	public ReportAdapter(FragmentManager fm) {
		super(fm);
	}
	
	/**
	 * Either argument may be null. getItem creates the missing fragment when its page is first
	 * asked for.
	 */
	public ReportAdapter(FragmentManager fm, XiaoyunCoinReportFragment xiaoyunCoinFragment, AccountMoneyReportFragment accountMoneyFragment) {
		super(fm);
		
		this.xiaoyunCoinFragment = xiaoyunCoinFragment;
		this.accountMoneyFragment = accountMoneyFragment;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment fragment = null;
		switch (position) {
		case 0:
			if(accountMoneyFragment == null) {
				accountMoneyFragment = new AccountMoneyReportFragment();
			}
			fragment = accountMoneyFragment;
			break;
		case 1:
			if(xiaoyunCoinFragment == null) {
				xiaoyunCoinFragment = new XiaoyunCoinReportFragment();
			}
			fragment = xiaoyunCoinFragment;
			break;
		default:
			break;
		}
		
		return fragment;
	}

	@Override
	public int getCount() {
		// With a count of one, a pager asks getItem only for position 0. The coin fragment then
		// exists only if it was passed to the constructor.
		return 1;
	}

	/**
	 * Returns null until position 0 has been requested or a fragment was supplied through the
	 * constructor.
	 */
	public AccountMoneyReportFragment getAccountMoneyFragment() {
		return accountMoneyFragment;
	}

}
