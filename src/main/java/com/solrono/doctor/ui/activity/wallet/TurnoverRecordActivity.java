/*
 * Shows a two-page turnover record pager whose pages stay in step with a radio group, under a
 * title bar whose left button closes the screen and whose right button opens PayPasswordNavigator.
 * Checking button1 or button3 moves the pager to page 0 or 1, and swiping to a page checks the
 * matching button, so each listener sets off the other once.
 */
package com.solrono.doctor.ui.activity.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.adapter.wallet.TurnoverAdapter;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.PayPasswordNavigator;

public class TurnoverRecordActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private ViewPager viewPager = null;
	private RadioGroup radioGroup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_turnover_record);
		initViews();

		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		viewPager = (ViewPager) findView(R.id.viewPager);
		viewPager.setAdapter(new TurnoverAdapter(this.getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(this);
		setupTitleBar((TitleBar) findView(R.id.titlebar));
		radioGroup=(RadioGroup)findView(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(this);
		// The listener is attached first, so this check also moves the pager to page 0 through
		// onCheckedChanged.
		radioGroup.check(R.id.button1);
	}

	private void setupTitleBar(TitleBar titlebar) {
		titlebar.setCenterTitle(getString(R.string.turnover_record));
		titlebar.setCenterTextColor(getResources().getColor(R.color.white));
		titlebar.setLeftImageButton(R.drawable.transparent,
				R.drawable.title_back, 0, this);
		titlebar.setRightImageButton(R.drawable.white_question_mark,
				R.drawable.transparent, 0, this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Only pages 0 and 1 map to buttons. The check fires onCheckedChanged, which asks for the
		// page already shown, so the pair of callbacks ends there.
		switch(position){
		case 0:
			radioGroup.check(R.id.button1);
			break;
		case 1:
			radioGroup.check(R.id.button3);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Both title bar buttons were given this activity as their listener in setupTitleBar, so
		// clicks are told apart by view id.
		switch (v.getId()) {
		case R.id.titlebar_right_imagebutton:
			PayPasswordNavigator.open(this);
			break;
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		}

	}

	@Override
	public void showFragment(Fragment arg0, String arg1) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, including -1 when the group is cleared, leaves the pager where it
		// is.
		switch(checkedId){
		case R.id.button1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.button3:
			viewPager.setCurrentItem(1);
			break;
		}		
	}

}
