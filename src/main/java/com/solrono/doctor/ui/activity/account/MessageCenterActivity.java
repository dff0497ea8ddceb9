package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.adapter.MessageFragmentPagerAdapter;
import com.solrono.doctor.ui.fragment.MessageAdvisoryFragment;
import com.solrono.doctor.ui.fragment.MessageSystemFragment;
import com.solrono.doctor.ui.view.TitleBar;

/**
 * 消息中心：咨询消息(第0页)和系统消息(第1页)两个tab，extra "selecttab" 指定打开时显示的页
 */
public class MessageCenterActivity extends BaseFragmentActivity
			implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	private ViewPager viewPager = null;
	private RadioGroup radioGroup = null;
	private MessageFragmentPagerAdapter pagerAdapter = null;
	/** 两个tab上的未读标记 */
	private ImageView advisoryUnreadImage;
	private ImageView systemUnreadImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);

		TitleBar titleBar = (TitleBar) findView(R.id.titlebar);
		titleBar.setCenterTitle(getString(R.string.message_center));
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);

		advisoryUnreadImage = (ImageView) findView(R.id.img_unread_msg);
		systemUnreadImage = (ImageView) findView(R.id.img_unread_msg2);

		viewPager = (ViewPager) findView(R.id.viewPager);
		pagerAdapter = new MessageFragmentPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		radioGroup = (RadioGroup) findView(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(this);

		int selectTab = getIntent().getIntExtra("selecttab", 0);
		viewPager.setCurrentItem(selectTab);
		radioGroup.check(selectTab == 1 ? R.id.button2 : R.id.button1);

		updateUnreadCounts();
	}

	/**
	 * 按 DoctorApplication.messageCount 显示或隐藏两个tab的未读标记
	 */
	public void updateUnreadCounts() {
		boolean advisoryUnread = DoctorApplication.messageCount != null && DoctorApplication.messageCount.advisoryCount > 0;
		boolean systemUnread = DoctorApplication.messageCount != null && DoctorApplication.messageCount.systemCount > 0;
		advisoryUnreadImage.setVisibility(advisoryUnread ? View.VISIBLE : View.GONE);
		systemUnreadImage.setVisibility(systemUnread ? View.VISIBLE : View.GONE);
	}

	/**
	 * 消息详情(请求码1000)返回：按详情中的已读/删除结果更新对应tab的列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
			int position = data.getIntExtra("message_POSITION", -1);
			boolean isRead = data.getBooleanExtra("is_read", false);
			boolean isDelete = data.getBooleanExtra("is_delete", false);
			Fragment fragment = pagerAdapter.getItem("system".equals(data.getStringExtra("content")) ? 1 : 0);
			if (fragment instanceof MessageSystemFragment) {
				((MessageSystemFragment) fragment).updateAdapterItem(position, isRead, isDelete);
			} else if (fragment instanceof MessageAdvisoryFragment) {
				((MessageAdvisoryFragment) fragment).updateAdapterItem(position, isRead, isDelete);
			}
			updateUnreadCounts();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		}
	}

	@Override
	public void showFragment(Fragment fragment, String tag) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.button1:
			viewPager.setCurrentItem(0);
			break;
		case R.id.button2:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		radioGroup.check(position == 1 ? R.id.button2 : R.id.button1);
	}
}
