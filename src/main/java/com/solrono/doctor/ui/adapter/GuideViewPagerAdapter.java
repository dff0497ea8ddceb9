/*
 * Backs the first-run guide pager with a fixed list of page views and keeps a first-login flag in
 * shared preferences. Each page view is added to the pager when shown and removed when dropped,
 * and the view itself serves as the page key. The last page gets start click and touch listeners
 * built from this adapter, and static helpers let outside code read or clear the flag and reach
 * the guide activity.
 */
package com.solrono.doctor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.account.GuideActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;

import java.util.List;

import unnamed.GuideStartListener;
import unnamed.GuideTouchListener;

/**
 * 导航页ViewPagerAdapter
 */
public class GuideViewPagerAdapter extends PagerAdapter {

	/**
	 * Preferences file read and written for the isFirstLogin key.
	 */
	private static final String PREFS_NAME = "mpcare_setting";

	private List<View> pages;
	private GuideActivity activity;

	public float alpha = 0;

	public GuideViewPagerAdapter(List<View> pages, Activity activity) {
		super();
		this.pages = pages;
		// The constructor casts, so the activity passed in must be a GuideActivity or a
		// ClassCastException is thrown.
		this.activity = (GuideActivity) activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// A null page list is treated as empty.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		// Only the last page is wired. The search runs on the container, which already holds the
		// page just added.
		if (position == pages.size() - 1) {
			ImageView iv = (ImageView) container
					.findViewById(R.id.iv_start_weibo);
			iv.setOnClickListener(new GuideStartListener(this));

			pages.get(pages.size() - 1).setOnTouchListener(
					new GuideTouchListener(this));
		}
		return pages.get(position);
	}

	public static boolean isFirstLogin(GuideViewPagerAdapter adapter) {
		return adapter.readFirstLoginFlag();  
	}

	private void startNextActivity() {
		Intent loginIntent = new Intent(activity, LoginActivity.class);
		Intent intent = loginIntent;
		if (activity.getResources().getBoolean(R.bool.support_free_login)) {
			intent = new Intent(activity, IndexActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}

	public static GuideActivity getActivity(GuideViewPagerAdapter adapter) {
		return adapter.activity;
	}

	private void writeFirstLoginFlag() {
		SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stored as false, so later reads return false; commit writes synchronously.
		editor.putBoolean("isFirstLogin", false);
		editor.commit();
	}

	public static void clearFirstLogin(GuideViewPagerAdapter adapter) {
		adapter.writeFirstLoginFlag();
	}

	private boolean readFirstLoginFlag() {
		// Mode 0 is the same value as the MODE_PRIVATE used in writeFirstLoginFlag.
		SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME,
				0);
		// Defaults to true when the key was never written, so a fresh install reports a first
		// login.
		return settings.getBoolean("isFirstLogin", true);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Works because instantiateItem returns the page view itself as the key.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no pager state, so there is nothing to restore.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

}
