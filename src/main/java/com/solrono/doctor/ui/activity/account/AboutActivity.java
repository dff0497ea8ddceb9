/*
 * Shows the app version and description and reacts to taps on its links. The version text comes
 * from AppDeviceUtil.versionName, which SplashActivity fills at launch. The first two links open
 * PrivateWebActivity with server_type 0 or 1 and the third shows a toast. Taps on the version text
 * are counted in a three-second window.
 */
package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.PrivateWebActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.CYTextView;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.AppDeviceUtil;

/**
 * @ClassName: com.solrono.doctor.ui.activity.account.AboutActivity
 * @description:关于我们
 */
public class AboutActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView versionText;
    private CYTextView appInfoView;

    /**
     * Count of consecutive taps on the version text; it restarts at 1 after a gap over 3000 ms and
     * drops to 0 once it passes 30.
     */
    int clickCount = 0;
    /**
     * Time of the last counted tap, or 0 when counting has not started.
     */
    long oldTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionText = (TextView) findViewById(R.id.app_version);
        versionText.setText(String.format(getString(R.string.format_current_version),
                AppDeviceUtil.versionName));
        // This activity is the single click listener for the version text, the three links, the
        // image and the title back button.
        versionText.setOnClickListener(this);

        appInfoView = (CYTextView) findViewById(R.id.app_info);
        appInfoView.setContent(getString(R.string.appinfo));

        findViewById(R.id.textview1).setOnClickListener(this);
        findViewById(R.id.textview2).setOnClickListener(this);
        findViewById(R.id.textview3).setOnClickListener(this);
        findViewById(R.id.imageview1).setOnClickListener(this);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.about_us));
        // Passing this routes the back button's clicks into onClick.
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_imagebutton:
                finish();
                break;
            case R.id.textview1: { // website
                Intent intent = new Intent(this, PrivateWebActivity.class);
                // server_type 0 loads the website page in PrivateWebActivity, and the next case
                // passes 1 for the second page.
                intent.putExtra("server_type", 0);
                startActivity(intent);
            }
            break;
            case R.id.textview2: { // weibo
                Intent intent = new Intent(this, PrivateWebActivity.class);
                intent.putExtra("server_type", 1);
                startActivity(intent);
            }
            break;
            case R.id.textview3:
                Toast.makeText(this, R.string.search_wechat_about_xiaoyun, Toast.LENGTH_LONG).show();
                break;
            case R.id.imageview1:
                if (!"formal".equals(DoctorApplication
                        .getContextInstance().getResources()
                        .getString(R.string.publish_environment))) {

                }
                break;
            case R.id.app_version:
                // Trace: the first tap sets oldTime and a count of 1, then the gap test sees
                // roughly 0 ms and adds one, so the count becomes 2. A tap 3001 ms after the
                // previous one restarts the count at 1. The tap that takes the count past 30
                // resets both fields to 0.
                if (oldTime == 0){
                    oldTime = System.currentTimeMillis();
                    clickCount = 1;
                }
                if (System.currentTimeMillis() - oldTime > 3000){
                    oldTime = System.currentTimeMillis();
                    clickCount = 1;
                }else {
                    oldTime = System.currentTimeMillis();
                    clickCount += 1;
                }
                if (clickCount > 30){
                    clickCount = 0;
                    oldTime = 0;
                }
                break;
        }
    }
}
