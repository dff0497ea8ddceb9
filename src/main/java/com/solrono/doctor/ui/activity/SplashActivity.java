/*
 * Shows the launch screen and decides from stored preferences and network state which screen
 * follows. checkLaunchState queues one of four message codes on SplashHandler, either after the
 * 3000 ms splash delay or at once from the auto-login check. The handler, login listener and error
 * listener are outside classes that each receive this activity. The three public start methods
 * open the next screen and finish the splash.
 */
package com.solrono.doctor.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.ui.activity.account.GuideVerticalActivity;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;

import unnamed.AppDeviceUtil;
import unnamed.AppPreferences;
import unnamed.DoctorApi;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.SplashErrorListener;
import unnamed.SplashHandler;
import unnamed.SplashLoginListener;

/**
 * SplashActivity
 * <p/>
 * 显示开机启动页面
 */
public class SplashActivity extends BaseActivity {
    /**
     * Read from preferences in checkLaunchState; true on a first run until that method clears the
     * stored flag.
     */
    boolean isFirstLogin = false;

    /**
     * Message codes sent to the handler to pick the next step.
     */
    private static final int LOGIN_SUCCESS = 1000;

    private static final int GUIDE_FINISH = 1001;

    private static final int LOGIN_NETWORK_OFF = 1002;

    private static final int LOGIN_FAILED = 1003;

    /**
     * Delay in milliseconds before the delayed messages are delivered.
     */
    private static final long mSplashTime = 3000L;
    /**
     * Evaluates to 3 × 24 × 3600 × 1000 = 259,200,000 ms, three days. The product fits in an int
     * before it widens to long.
     */
    private static final long SEVEN_DAY_TIME = 3 * 24 * 3600 * 1000;

    private Handler handler = new SplashHandler(this);

    private Response.ErrorListener errorListener = new SplashErrorListener(this);

    private Response.Listener<AccountLoginResult> loginListener = new SplashLoginListener(this);

    public static Handler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
        // Stores the package version name in AppDeviceUtil.versionName, which AboutActivity later
        // shows.
        setChineseLocale();
        checkLaunchState();
        AppDeviceUtil.checkScreenResolution(SplashActivity.this);
    }

    private void setChineseLocale() {
        PackageManager manager = getPackageManager();
        try {
            AppDeviceUtil.versionName = manager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据app的启动状态， 判断进入哪个页面
     *
     */
    private void checkLaunchState() {
        DoctorApplication.appReady = true;
        isFirstLogin = AppPreferences.getRunCountFlag(SplashActivity.this, "isFirstLogin");

        // On a first run the flag is cleared at once, so the next launch takes the else path, and
        // GUIDE_FINISH is queued after the splash delay.
        if (isFirstLogin) {
            AppPreferences.putRunCountFlag(SplashActivity.this, "isFirstLogin", false);
            handler.sendEmptyMessageDelayed(GUIDE_FINISH, mSplashTime);
        } else {
            // With no network, LOGIN_NETWORK_OFF is queued after the delay. With a network, a
            // stored login leads to autoLogin, and no stored login queues LOGIN_SUCCESS after the
            // delay.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                handler.sendEmptyMessageDelayed(LOGIN_NETWORK_OFF, mSplashTime);
            } else {
                Logger.verbose("TAG", "HasLogin()=" + AppPreferences.isLoggedIn());
                if (AppPreferences.isLoggedIn()) {
                    autoLogin();
                } else {
                    handler.sendEmptyMessageDelayed(LOGIN_SUCCESS, mSplashTime);
                }
            }
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Sends LOGIN_SUCCESS immediately, with no splash delay, when there is no network or the
        // last login is older than SEVEN_DAY_TIME. Otherwise it sends the stored user name and
        // password to the login API, and the reply goes to loginListener or errorListener.
        // Example: a last login four days ago exceeds 259,200,000 ms and skips the request.
        if (NetworkUtil.isNetworkAvailable(this)){
            if (System.currentTimeMillis() - AppPreferences.getLastLoginTime() > SEVEN_DAY_TIME) {
                handler.sendEmptyMessage(LOGIN_SUCCESS);
            } else {
                DoctorApi.getInstance().login(this, loginListener,
                        errorListener, AppPreferences.getUserName(),
                        AppPreferences.getPassword(), true);
            }
        }else {
            handler.sendEmptyMessage(LOGIN_SUCCESS);
        }
    }
    /**
     * 开启主界面activity
     */
    public void startIndexActivity() {
        // Each start method finishes the splash so back does not return to it.
        startActivity(new Intent(this, IndexActivity.class));
        finish();
    }

    /**
     * 开启登录界面activity
     */
    public void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 开启引导界面activity
     */
    public void startGuideActivity() {
        startActivity(new Intent(this, GuideVerticalActivity.class));
        finish();
    }

}
