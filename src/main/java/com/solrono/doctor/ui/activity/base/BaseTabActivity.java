package com.solrono.doctor.ui.activity.base;

import android.app.TabActivity;
import android.os.Bundle;

import unnamed.ActivityStackManager;

/**
 * TabActivity 基类：与 BaseActivity 一样加入/移出 Activity 堆栈管理。
 */
public abstract class BaseTabActivity extends TabActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Activity堆栈管理 */
        ActivityStackManager.getInstance().addActivity(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        /* Activity回收 */
        ActivityStackManager.getInstance().removeActivity(this);
    }
}
