/*
 * Shows broadcast text, passed in the intent extra "main_txt", in one text view; the left title
 * button closes the screen.
 */
package com.solrono.doctor.ui.activity.community;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

public class BroadcastDetailsActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private TextView contentView;

	private String mainText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_broadcast_activity_layout);
		// Needs the intent to carry extras. A missing "main_txt" gives null, and the text view is
		// then set with that null.
		mainText = getIntent().getExtras().getString("main_txt");
		setChineseLocale();
	}

	private void setChineseLocale() {
		contentView = (TextView) findViewById(R.id.broadcast_main_tv);
		contentView.setText(mainText);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		}
	}

	private void initData() {}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.xy_community_broadcast_details));
		titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
	}

}
