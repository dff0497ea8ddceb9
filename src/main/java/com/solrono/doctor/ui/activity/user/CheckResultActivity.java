/*
 * Shows the outcome of a review named in the "check_result" extra: "check_pass", "check_fail", or
 * any other value, which is shown as waiting. setChineseLocale chooses the icon, the two texts,
 * whether two extra text views are visible, and the action button's label. Tapping the button
 * closes the screen on pass, or opens BaseInfoActivity and closes on fail; in the waiting state
 * the button is hidden.
 */
package com.solrono.doctor.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseActivity;

import unnamed.Logger;

public class CheckResultActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * The default is overwritten in onCreate; if the extra is missing, getStringExtra returns null
	 * and the waiting branch is shown.
	 */
	private String checkResult = "check_fail";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		checkResult = getIntent().getStringExtra("check_result");
		setContentView(R.layout.layout_check_result);
		setChineseLocale();
		super.onCreate(savedInstanceState);
	}
	
	private void setChineseLocale() {
		findView(R.id.img_close).setOnClickListener(this);
		ImageView imgResult = (ImageView) findView(R.id.img_result);
		TextView tvResult = (TextView) findView(R.id.txt_check_result);
		TextView tvToast = (TextView) findView(R.id.txt_check_result_toast);
		View text1 = findView(R.id.textview1);
		View text2 = findView(R.id.textview2);
		Button resultBtn = (Button) findView(R.id.btn_result);
		resultBtn.setOnClickListener(this);
		// Calling equals on the literal means a null checkResult simply fails each test and falls
		// through to the waiting branch.
		if ("check_pass".equals(checkResult)) {
			imgResult.setImageResource(R.drawable.check_pass);
			tvResult.setText(R.string.check_pass);
			tvToast.setText(R.string.check_pass_toast);
			text1.setVisibility(View.GONE);
			text2.setVisibility(View.GONE);
			resultBtn.setText(R.string.immediately_enter);
		} else if ("check_fail".equals(checkResult)) {
			imgResult.setImageResource(R.drawable.check_fail);
			tvResult.setText(R.string.check_fail);
			tvToast.setText(R.string.check_fail_toast);
			text1.setVisibility(View.VISIBLE);
			text2.setVisibility(View.VISIBLE);
			resultBtn.setText(R.string.update_user_info);
		} else {
			imgResult.setImageResource(R.drawable.check_waiting);
			tvResult.setText(R.string.check_waiting);
			tvToast.setText(R.string.check_waiting_toast);
			text1.setVisibility(View.GONE);
			text2.setVisibility(View.GONE);
			// The button is hidden in this state, so it cannot be tapped.
			resultBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		case R.id.btn_result:
			onActionButtonClick();
			break;
		default:
			break;
		}
	}
	
	private void onActionButtonClick() {
		Intent intent = null;
		Logger.verbose("TAG", "mCheckResult="+checkResult);
		if ("check_pass".equals(checkResult)) {
			finish();
		} else if ("check_fail".equals(checkResult)) {
			intent = new Intent(CheckResultActivity.this, BaseInfoActivity.class);
			startActivity(intent);
			// Closing here means the back key from BaseInfoActivity does not return to this result
			// page.
			finish();
		} 
	}
	
}
