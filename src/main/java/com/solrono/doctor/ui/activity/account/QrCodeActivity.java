/*
 * Shows a QR code image loaded from the "content" extra, sets a label when "codeType" is 0, and
 * closes through a listener on the code area. Before the base onCreate it reads the theme's close
 * animations so that finish can play them.
 */
package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseActivity;

import unnamed.ImageLoaderConfig;
import unnamed.QrCodeCloseListener;

public class QrCodeActivity extends BaseActivity {

	protected int closeEnterAnimRes;
	protected int closeExitAnimRes;
	private ImageView qrCodeImage;
	private TextView codeTextView;
	private LinearLayout codeLayout;
	private int qrCodeType=0;
	private String qrContent=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The transition flag is cleared and the close animations are read before super.onCreate
        // runs.
        this.transitionEnabled=false;
		setChineseLocale();
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		qrContent=intent.getStringExtra("content");
		setContentView(R.layout.activity_qr_code);
		initViews();
		
	}

	private void setChineseLocale() {

		// Two lookups: first the theme's windowAnimationStyle resource, then the close enter and
		// exit animations inside that style. A missing attribute yields 0, and each TypedArray is
		// recycled after use.
		TypedArray attrs = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowAnimationStyle });
		int windowAnimationStyleResId = attrs.getResourceId(0, 0);
		attrs.recycle();
		attrs = getTheme()
				.obtainStyledAttributes(
						windowAnimationStyleResId,
						new int[] { android.R.attr.activityCloseEnterAnimation,
								android.R.attr.activityCloseExitAnimation });
		closeEnterAnimRes = attrs.getResourceId(0, 0);
		closeExitAnimRes = attrs.getResourceId(1, 0);
		attrs.recycle();
	}
	 private void initViews() {
		 codeLayout=(LinearLayout)findViewById(R.id.code);
		 qrCodeImage=(ImageView)findViewById(R.id.qr_code);
		 codeTextView=(TextView)findViewById(R.id.txt_code);
		 // codeType defaults to 0 when absent. Only 0 sets the txt_code label; other values keep
		 // the layout's text.
		 qrCodeType=getIntent().getIntExtra("codeType", 0);
		 if(0==qrCodeType) {
			 codeTextView.setText(R.string.txt_code);
		 }
		 codeLayout.setOnClickListener(new QrCodeCloseListener(this));
		 ImageLoaderConfig.getImageLoader().displayImage(qrContent, qrCodeImage, ImageLoaderConfig.defaultPhotoOptions);

	 }
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Plays the close animations read in setChineseLocale; a 0 value means no animation for
		// that side.
		overridePendingTransition(closeEnterAnimRes, closeExitAnimRes);
	}
	
}
