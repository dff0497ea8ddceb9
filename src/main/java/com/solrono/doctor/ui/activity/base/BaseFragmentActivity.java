/*
 * Base for activities that host fragments. It keeps the same bookkeeping as the plain base: slide
 * transitions, ActivityStackManager registration and cancelling Volley tags on destroy. It adds
 * MobclickAgent session timing without page names and closes DialogUtil's dialog on destroy.
 * Subclasses must implement showFragment; the item, tab, page and fragment-change hooks are empty
 * defaults to override.
 */
package com.solrono.doctor.ui.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.solrono.doctor.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ActivityStackManager;
import unnamed.DialogUtil;
import unnamed.NetworkHelper;
import unnamed.RequestCallback;

public abstract class BaseFragmentActivity extends FragmentActivity implements RequestCallback {

    protected boolean fragmentReady = false;

    /* Volley 请求TAG列表 */
    private ArrayList<String> requestTags = new ArrayList<String>();

    /**
     * Here the enter animation is requested before super.onCreate, there is no locale override,
     * and there is no switch to turn the transitions off.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        /* 加载进入动画 */
        enterAnimation();
        /* 调用父类的OnCreate()方法 */
        super.onCreate(savedInstanceState);
        /* Activity堆栈管理 */
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Closes the dialog DialogUtil manages when this activity goes away.
        DialogUtil.dismissDialog();

        /* Activity回收 */
        ActivityStackManager.getInstance().finishActivity(this);

        /* 网络请求回收 */
        for (int i = 0; i < requestTags.size(); i++) {
            NetworkHelper.getRequestQueue().cancelAll(requestTags.get(i));
        }
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /* 进入Activity时使用动画 */
    protected void enterAnimation() {
        overridePendingTransition(R.anim.a_to_b_of_in, R.anim.a_to_b_of_out);
    }

    /* 退出Activity时使用动画 */
    protected void exitAnimation() {
        overridePendingTransition(R.anim.a_back_b_of_in, R.anim.a_back_b_of_out);
    }

    /**
     * finish already calls exitAnimation, so this path requests the same closing transition twice.
     */
    protected void finishWithAnimation() {
        finish();
        exitAnimation();
    }

    @Override public void finish() {
        super.finish();
        exitAnimation();
    }

    public final <E extends View> E findView(int id) {
        try {
            return (E) findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override public void addRequestTag(String tag) {
        requestTags.add(tag);
    }

    /**
     * Subclasses decide how a fragment is attached and which tag identifies it.
     */
    public abstract void showFragment(Fragment fragment, String tag);

    /**
     * Empty callbacks so fragments can notify the host without every subclass implementing them.
     */
    public void onItemSelected(int ItemPosition) {
    }

    public void onItemClick(int position) {
    }

    public void onFragmentChanged(Fragment fragment) {
    }

    public void onTabChanged(int tag) {
    }

    public void onPageChanged(int position) {
    }
}
