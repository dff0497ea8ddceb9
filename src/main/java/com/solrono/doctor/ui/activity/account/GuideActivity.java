/*
 * Shows a four-page swipe guide with a circle indicator. initPages builds three pages from one
 * layout and a last page from another, each with its own image, and hands the list to
 * GuideViewPagerAdapter. onKeyDown handles back: on a first run it clears the first-run flag and
 * opens the next screen, but only when AppDeviceUtil.checkScreenResolution returns true. When the
 * flag is already cleared, back just closes the guide.
 */
package com.solrono.doctor.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.adapter.GuideViewPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDeviceUtil;
import unnamed.AppPreferences;
import unnamed.Logger;

/**
 * GuideActivity
 * <p/>
 * 显示引导页面
 */
public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private GuideViewPagerAdapter pagerAdapter;
    private List<View> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initPages();
    }

    /**
     * 初始化
     */
    private void initPages(){
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent; the views are later handed to the adapter as a list.
        View v1 = inflater.inflate(R.layout.guide_new_one, null);
        ImageView image1 = (ImageView) v1.findViewById(R.id.imageview1);
        image1.setImageResource(R.drawable.guide_01);

        View v2 = inflater.inflate(R.layout.guide_new_one, null);
        ImageView image2 = (ImageView) v2.findViewById(R.id.imageview1);
        image2.setImageResource(R.drawable.guide_02);

        View v3 = inflater.inflate(R.layout.guide_new_one, null);
        ImageView image3 = (ImageView) v3.findViewById(R.id.imageview1);
        image3.setImageResource(R.drawable.guide_03);

        View v = inflater.inflate(R.layout.guide_new_three, null);
        ImageView image4 = (ImageView) v.findViewById(R.id.imageview1);
        image4.setImageResource(R.drawable.guide_04);

        // The list order (page 1, 2, 3, then the last page) is the order given to the adapter.
        pages = new ArrayList<>();
        pages.add(v1);
        pages.add(v2);
        pages.add(v3);
        pages.add(v);

        pagerAdapter = new GuideViewPagerAdapter(pages, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // indicator
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The indicator fill uses the title bar colour and tracks the pager once it is attached.
        indicator.setFillColor(getResources().getColor(R.color.titlebar_bk));
        indicator.setViewPager(viewPager);
        // Looked up in the activity layout, not inside any page.
        findViewById(R.id.textview1).setVisibility(View.GONE);
    }

    /*
     * 接管Back按钮（non-Javadoc）
     *
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back is always consumed. On a first run where checkScreenResolution returns false,
        // nothing else happens and the guide stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppPreferences.getRunCountFlag(GuideActivity.this, "isFirstLogin")) {
                if (AppDeviceUtil.checkScreenResolution(GuideActivity.this)) {
                    // Clearing the flag before leaving makes the next launch take SplashActivity's
                    // non-first-run path.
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
        AppPreferences.putRunCountFlag(GuideActivity.this, "isFirstLogin", false);
    }

    /**
     * 跳转页面
     */
    public void setChineseLocale(){
        // Login is the default target, and the index screen is opened instead when
        // support_free_login is true. finish keeps the guide off the back stack.
        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
        if (getResources().getBoolean(R.bool.support_free_login))
            intent = new Intent(GuideActivity.this, IndexActivity.class);
        startActivity(intent);
        finish();
    }
}
