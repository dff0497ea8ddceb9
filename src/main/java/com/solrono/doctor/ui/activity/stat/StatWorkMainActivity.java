/*
 * Embeds two child activities, a visit trend page and a visit rating page, as the two pages of a
 * ViewPager with a dot indicator underneath. onCreate creates a LocalActivityManager and
 * dispatches create to it before the layout is set. setChineseLocale then starts each child
 * through the manager and keeps that child's window decor view as a page. The resume, pause and
 * destroy callbacks forward to the manager so the embedded activities follow this host's
 * lifecycle. Static bridge methods give the pager adapter, which is built with this activity, the
 * page list, page creation and the manager.
 */
package com.solrono.doctor.ui.activity.stat;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.StatWorkMainBackClickListener;
import unnamed.StatWorkMainPagerAdapter;

/**
 * 统计-工作情况界面
 */
public class StatWorkMainActivity extends BaseTitleActivity implements OnPageChangeListener {

    /**
     * Owns the embedded child activities; it must exist and have had dispatchCreate before
     * createPageView calls startActivity on it.
     */
    private LocalActivityManager localActivityManager;

    private ViewPager viewPager;
    // 底部圆点
    private ImageView dotImage;

    /**
     * Bounds the loop in fillPageViews and must match both the switch cases in createPageView and
     * the length of dotIconIds, since onPageSelected indexes that array directly.
     */
    private static final int pageCount = 2;
    private static final int TAB_TREND = 0;
    /**
     * Evaluates to 1, the second page.
     */
    private static final int TAB_PRAISE = TAB_TREND + 1;
    // 圆点图片资源
    private int[] dotIconIds = new int[]{R.drawable.page_one_icon, R.drawable.page_two_icon};

    /**
     * Holds one decor view per page, in page order, filled by fillPageViews.
     */
    private ArrayList<View> pageViews = new ArrayList<View>(pageCount);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // With singleMode false, the manager can keep both embedded activities alive at the same
        // time.
        this.localActivityManager = new LocalActivityManager(this, false);
        // Passes the saved state on so the embedded activities can restore theirs.
        this.localActivityManager.dispatchCreate(savedInstanceState);

        setContentView(R.layout.stat_main_activity_layout);

        setChineseLocale();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing tells the manager whether the embedded activities are being finished along
        // with this one or only paused.
        this.localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.localActivityManager.dispatchDestroy(isFinishing());
    }

    /**
     * Needs findViewById, so it only works after setContentView; pageViews is filled before the
     * adapter is attached.
     */
    private void setChineseLocale() {

        fillPageViews();

        viewPager = (ViewPager) findViewById(R.id.guidePages);
        viewPager.setAdapter(new StatWorkMainPagerAdapter(this, null));
        viewPager.setOnPageChangeListener(this);

        dotImage = (ImageView) findViewById(R.id.dot_imageview);
    }

    /*
     * this method fills the pageViews with corresponding Activity
     */
    private void fillPageViews() {
        // Clearing first keeps the list at exactly pageCount entries if this is called again.
        pageViews.clear();
        for (int i = 0; i < pageCount; i++) {
            View tempView = createPageView(i);
            pageViews.add(tempView);
        }
    }

    /*
     * Creates Views for ViewPager corresponding to the page index
     */
    private View createPageView(int pageIndex) {

        // Stays null and is returned for any index other than 0 or 1, via the default branch.
        View currentView = null;
        Intent intent = null;
        // 创建View时，根据页码创建其对应的view
        switch (pageIndex) {
            case TAB_TREND:// 出诊趋势(柱状图)
                intent = new Intent(StatWorkMainActivity.this, StatWorkTrendActivity.class);
                // The string is the id the manager files this embedded activity under; the
                // returned window's decor view becomes page 0.
                final Window trendWindow = localActivityManager.startActivity("theme", intent);
                currentView = trendWindow.getDecorView();
                break;
            case TAB_PRAISE:// 出诊评价(饼状图)
                intent = new Intent(StatWorkMainActivity.this, StatWorkPraiseActivity.class);
                // Uses a different id from the trend page, so both children are registered in the
                // manager separately.
                final Window praiseWindow = localActivityManager.startActivity("custom", intent);
                currentView = praiseWindow.getDecorView();
                break;
            default:
                return null;
        }
        // Once you have created a view, add the following flags to it
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return currentView;
    }

    /**
     * Sets the centre title and a back button whose listener receives this activity.
     */
    @Override
    protected void initTitleBar(TitleBar titleBar) {
        // 中间的标题内容
        titleBar.setCenterTitle(getString(R.string.stat_work_title));

        // 左侧的返回按钮
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new StatWorkMainBackClickListener(this));

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * pageIndex is 0 or 1 here, choosing page_one_icon or page_two_icon.
     */
    @Override
    public void onPageSelected(int pageIndex) {
        // 根据页码设置圆点icon
        dotImage.setImageResource(dotIconIds[pageIndex]);
    }

    /**
     * Static bridges let the pager adapter reach private members of this activity.
     */
    public static ArrayList<View> getPageViews(StatWorkMainActivity activity) {
        return activity.pageViews;
    }

    public static View getPageView(StatWorkMainActivity activity, int pageIndex) {
        // Each call runs createPageView again, starting the child through the manager; the result
        // is not stored in pageViews.
        return activity.createPageView(pageIndex);
    }

    public static LocalActivityManager getLocalActivityManager(StatWorkMainActivity activity) {
        return activity.localActivityManager;
    }
}
