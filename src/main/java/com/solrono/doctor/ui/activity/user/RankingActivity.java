/*
 * Shows the ranking layout with a close button and three share buttons, all routed to onClick.
 * Close finishes the activity, the first share button only writes a log line, and the other two
 * reach the default case, which does nothing.
 */
package com.solrono.doctor.ui.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseActivity;

public class RankingActivity extends BaseActivity implements View.OnClickListener{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_ranking);
		setChineseLocale();
		super.onCreate(savedInstanceState);
	}
	
	private void setChineseLocale() {
		findView(R.id.img_close).setOnClickListener(this);
		findView(R.id.ranking_share_1).setOnClickListener(this);
		findView(R.id.ranking_share_2).setOnClickListener(this);
		findView(R.id.ranking_share_3).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		case R.id.ranking_share_1:
			Log.e("jdoe","weibo");
			break;
		default:
			break;
		}
	}
}
