/*
 * Base for plain activities. Before the superclass creates the activity it forces the Chinese
 * locale, then it plays the slide-in transition and registers the activity with
 * ActivityStackManager. On destroy it unregisters the activity and cancels every Volley request
 * tag collected through addRequestTag. Resume and pause report page start, page end and session
 * time to MobclickAgent. It also offers a generic findView cast, a login gate that opens
 * LoginActivity, and a static helper that rescales text in a view tree by textScale.
 */
package com.solrono.doctor.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActivityStackManager;
import unnamed.NetworkHelper;
import unnamed.RequestCallback;
import unnamed.StringUtils;

public abstract class BaseActivity extends Activity implements RequestCallback {

    /**
     * Multiplier that scaleTextSizes applies to every text size it visits. It is static, so one
     * value holds for all activities, and 1.0 leaves sizes unchanged.
     */
    public static float textScale = 1.0f;
    protected boolean loginRequired = false;
    /* 启用进入退出动画效果 */
    protected boolean transitionEnabled = true;
    protected int maxRetries = 15;
    protected int layoutMode = 1;

    protected boolean isBackEnabled = false;

    protected boolean isResumed = false;

    /* Volley 请求TAG列表 */
    private ArrayList<String> requestTags = new ArrayList<String>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the configuration already carries Locale.CHINA when the
        // activity and any layout inflated later resolve their strings.
        setChineseLocale();
        /* 调用父类的OnCreate方法 */
        super.onCreate(savedInstanceState);
        /* 加载进入动画 */
        enterAnimation();
        /* Activity堆栈管理 */
        ActivityStackManager.getInstance().addActivity(this);
    }

    /**
     * Rewrites the locale in this activity's Resources configuration in place, so resources
     * resolve in Chinese whatever the device language is.
     */
    private void setChineseLocale() {
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        configuration.locale = Locale.CHINA;
        resources.updateConfiguration(configuration, dm);
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onDestroy() {
        /* 调用父类的onDestroy()方法 */
        super.onDestroy();

        /* Activity回收 */
        ActivityStackManager.getInstance().removeActivity(this);

        /* 网络请求回收 */
        for (int i = 0; i < requestTags.size(); i++) {
            // Each stored tag gets one cancelAll call, including duplicates. The list is never
            // cleared, so every tag added during this activity's life is cancelled here.
            NetworkHelper.getRequestQueue().cancelAll(requestTags.get(i));
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // The page name is the runtime class name, so each subclass is reported as its own page.
        // onPause ends the same name to close the pair.
        MobclickAgent.onPageStart(getClass().getName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    /**
     * overridePendingTransition has to follow finish directly to replace the closing transition,
     * so exitAnimation comes after super.finish.
     */
    @Override public void finish() {
        super.finish();
        /* 加载退出动画 */
        exitAnimation();
    }

    /* 进入Activity时，使用动画 */
    protected void enterAnimation() {
        if (transitionEnabled) {
            overridePendingTransition(R.anim.a_to_b_of_in, R.anim.a_to_b_of_out);
        }
    }

    /* 退出Activity时，使用动画 */
    protected void exitAnimation() {
        if (transitionEnabled) {
            overridePendingTransition(R.anim.a_back_b_of_in, R.anim.a_back_b_of_out);
        }
    }

    /**
     * The cast is unchecked and erased, so a wrong target type does not throw inside this try. The
     * ClassCastException shows up at the caller's assignment instead. An id with no matching view
     * yields null from findViewById.
     */
    public final <E extends View> E findView(int id) {
        try {
            return (E) findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only when no login user id is stored and the support_free_login resource is
     * true. In that case it optionally toasts, opens LoginActivity with show_to_login set and
     * returns true, so the caller should stop its action. Otherwise it does nothing and returns
     * false.
     */
    public boolean checkLogin(boolean hint) {
        if (StringUtils.isEmpty(DoctorApplication.getLoginUserId()) && getResources().getBoolean(R.bool.support_free_login)) {
            if (hint) Toast.makeText(this, R.string.please_login, Toast.LENGTH_SHORT).show();
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra("show_to_login", true);
            startActivity(loginIntent);
            return true;
        }
        return false;
    }

    /**
     * Same condition as checkLogin, but with no toast and no navigation.
     */
    public boolean isFreeLoginEnabled() {
        return StringUtils.isEmpty(DoctorApplication.getLoginUserId()) && getResources().getBoolean(R.bool.support_free_login);
    }

    /**
     * RequestCallback hook: records the tag so onDestroy can cancel requests still pending under
     * it.
     */
    @Override public void addRequestTag(String tag) {
        requestTags.add(tag);
    }

    /* 按textScale递归缩放文字大小，标题栏中间的文字除外 */
    public static void scaleTextSizes(ViewGroup group, int maxSize, int minSize) {
        // Recurses into every nested ViewGroup. Button is tested before TextView because Button is
        // a TextView subclass, so buttons are always scaled, while the title id exclusion applies
        // only to other TextViews. Example: 30px at textScale 1.2 becomes 36px. A second call
        // compounds this to 43.2px.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                scaleTextSizes((ViewGroup) child, maxSize, minSize);
            } else if (child instanceof Button) {
                ((Button) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((Button) child).getTextSize() * textScale);
            } else if (child instanceof TextView && child.getId() != R.id.titlebar_center_tv) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) child).getTextSize() * textScale);
            }
        }
    }
}
