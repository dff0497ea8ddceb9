/*
 * Shows consultation history as two pages of a ViewPager with swiping turned off, switched by a
 * RadioGroup. The radio buttons and the pager keep each other in sync: checking button1 or button2
 * selects page 0 or 1, and selecting a page checks the matching button. The title bar's back
 * button is wired to HistoryConsultationCloseListener.
 */
package com.solrono.doctor.ui.activity.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.adapter.history.HistoryAdapter;
import com.solrono.doctor.ui.view.NoScrollViewPager;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.HistoryConsultationCloseListener;

public class HistoryConsultationActivity extends BaseFragmentActivity
			implements ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener
{
	private NoScrollViewPager viewPager = null;
	private RadioGroup radioGroup = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		setContentView(R.layout.layout_history_consultation);
		initViews();
		
		super.onCreate(savedInstanceState);
	}
	
	private void initViews()
	{
		//初始化ViewPager
		viewPager = (NoScrollViewPager)findView(R.id.viewPager);
		viewPager.setOnPageChangeListener(this);
		// With swiping off, pages change through the radio buttons, which call setCurrentItem.
		viewPager.setNoScroll(true);
		viewPager.setAdapter(new HistoryAdapter(getSupportFragmentManager()));
		//初始化RadioGroup
		radioGroup = (RadioGroup)findView(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(this);
		//初始化TitleBar
		initTitleBar((TitleBar)findView(R.id.titlebar));
	}
	
	/**
	 * Called from initViews with the title bar found in this layout.
	 */
	protected void initTitleBar(TitleBar titleBar)
	{
		titleBar.setCenterTitle(getResources().getString(R.string.my_consultation_history_list_title));
		titleBar.setLeftImageButton(R.drawable.transparent, 
				R.drawable.title_back, 0, new HistoryConsultationCloseListener(this));
	}
	
	/**
	 * Does nothing here; the pages come from HistoryAdapter.
	 */
	@Override
	public void showFragment(Fragment f, String s) 
	{
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		// Any other id leaves the page unchanged.
		switch(checkedId)
		{
		case R.id.button1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.button2:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}

	@Override
	public void onPageSelected(int position)
	{
		// check re-enters onCheckedChanged, which asks for the page already shown; pages beyond 1
		// leave the radio group unchanged.
		switch(position)
		{
		case 0:
			radioGroup.check(R.id.button1);
			break;
		case 1:
			radioGroup.check(R.id.button2);
			break;
		}
	}
}
