/*
 * Shows the first-run guide as four full-size pages stacked in a VerticalScrollView; this is the
 * screen SplashActivity opens on a first launch. Back handling and the choice of next screen match
 * GuideActivity. GuideVerticalListener receives this activity and is set as the scroll view's page
 * listener.
 */
package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.view.VerticalScrollView;

import unnamed.AppDeviceUtil;
import unnamed.AppPreferences;
import unnamed.GuideVerticalListener;
import unnamed.Logger;

public class GuideVerticalActivity extends BaseActivity {
    private VerticalScrollView scrollView;
    /**
     * Must not exceed layoutIds.length, because initPages indexes the array with every value below
     * it.
     */
    private final int pageCount = 4;
    private final int[] layoutIds = new int[]{
            R.layout.guide_vertical_1,
            R.layout.guide_vertical_2,
            R.layout.guide_vertical_3,
            R.layout.guide_vertical_4,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_vertical);
        initPages();
    }

    /**
     * 初始化
     */
    private void initPages() {
        scrollView = (VerticalScrollView) findViewById(R.id.scrollview);
        LayoutInflater inflater = LayoutInflater.from(this);
        // -1 for both width and height is MATCH_PARENT, so each page fills its wrapper layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        for (int i = 0; i < pageCount; i++) {
            View v = inflater.inflate(layoutIds[i], null);
            // Each page is wrapped in its own LinearLayout before it is added to the scroll view.
            LinearLayout layout = new LinearLayout(this);
            layout.addView(v, params);
            scrollView.addView(layout);
        }
        scrollView.setPageListener(new GuideVerticalListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed. On a first run where checkScreenResolution returns false,
            // nothing else happens; with the flag already cleared, the guide just closes.
            if (AppPreferences.getRunCountFlag(this, "isFirstLogin")) {
                if (AppDeviceUtil.checkScreenResolution(this)) {
                    markFirstLoginDone();
                    setChineseLocale();
                }
            } else {
                Logger.verbose("TAG", "onKeyDown KEYCODE_BACK");
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void markFirstLoginDone() {
        AppPreferences.putRunCountFlag(this, "isFirstLogin", false);
    }

    /**
     * Public, so code outside this class can open the next screen; support_free_login picks the
     * index screen over login.
     */
    public void setChineseLocale() {
        Intent intent = new Intent(this, LoginActivity.class);
        if (getResources().getBoolean(R.bool.support_free_login))
            intent = new Intent(this, IndexActivity.class);
        startActivity(intent);
        finish();
    }
}
