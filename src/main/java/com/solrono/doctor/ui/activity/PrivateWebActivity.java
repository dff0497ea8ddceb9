/*
 * Shows one of several fixed web pages in a WebView, chosen by the integer "server_type" intent
 * extra. The WebView client, chrome client, download listener and handler are separate classes
 * that receive this activity. They reach its progress bar, WebView, handler and two flags through
 * the static accessors, so that state is shared between them and the activity. Back key handling
 * combines a two-second double-press timer, the mIsFinish flag and the WebView's own history.
 */
package com.solrono.doctor.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseActivity;

import unnamed.Logger;
import unnamed.PrivateWebChromeClient;
import unnamed.PrivateWebDownloadListener;
import unnamed.PrivateWebHandler;
import unnamed.PrivateWebViewClient;

/**
 * 类PrivateWebAcitivity
 * <p/>
 *  显示网页
 */
public class PrivateWebActivity extends BaseActivity {

    private WebView mPrivateView;
    private ProgressBar progressBar;
    /**
     * Time in milliseconds of the back press that opened the current two-second window; 0 until
     * the first press.
     */
    private long exitTime;
    /**
     * Page-finished flag; this class only stores it, and outside callbacks read and write it
     * through isPageFinished and setPageFinished.
     */
    private boolean isFinish = false;
    private int serverType = 0;
    /**
     * While true, a back key-up finishes the activity; it starts true and outside callbacks change
     * it through setFinishOnBack.
     */
    private boolean mIsFinish = true;
    Handler handler = new PrivateWebHandler(this);

    // 供 unnamed 中的 WebView 回调和 Handler 调用
    public static ProgressBar getProgressBar(PrivateWebActivity activity) {
        return activity.progressBar;
    }

    public static WebView getWebView(PrivateWebActivity activity) {
        return activity.mPrivateView;
    }

    public static Handler getHandler(PrivateWebActivity activity) {
        return activity.handler;
    }

    public static boolean isFinishOnBack(PrivateWebActivity activity) {
        return activity.mIsFinish;
    }

    public static void setFinishOnBack(PrivateWebActivity activity, boolean finish) {
        activity.mIsFinish = finish;
    }

    public static boolean isPageFinished(PrivateWebActivity activity) {
        return activity.isFinish;
    }

    public static void setPageFinished(PrivateWebActivity activity, boolean finished) {
        activity.isFinish = finished;
    }

    public static void setProgressVisible(PrivateWebActivity activity, boolean visible) {
        // Forwards to the private instance method so callers outside the class can toggle the
        // progress bar.
        activity.setProgressVisible(visible);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already false while the base class runs
        // its own onCreate.
        transitionEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privateweb);
        // Falls back to 0, the first page, when the extra is absent. It must be read before
        // setChineseLocale, because the load switch there depends on it.
        serverType = getIntent().getIntExtra("server_type",0);
        setChineseLocale();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setChineseLocale() {
        // Finds the views, configures the WebView and starts the page load.
        mPrivateView = (WebView) findViewById(R.id.mPrivateWebView);
        progressBar = (ProgressBar) findViewById(R.id.roundProgressBar);
        WebSettings webSettings = mPrivateView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends each load to the network instead of using cached content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mPrivateView.requestFocus();
        mPrivateView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Each listener gets this activity so it can reach the shared views and flags through the
        // static accessors.
        mPrivateView.setWebViewClient(new PrivateWebViewClient(this));
        mPrivateView.setWebChromeClient(new PrivateWebChromeClient(this));
        mPrivateView.setDownloadListener(new PrivateWebDownloadListener(this));
        // AboutActivity sends 0 and 1. Any value outside 0 to 2 hits the default branch and loads
        // nothing.
        switch (serverType){
            case 0:
                mPrivateView.loadUrl("http://www.doctor-app.example");
                break;
            case 1:
                mPrivateView.loadUrl("http://weibo.com/u/1234567890");
                break;
            case 2:
                mPrivateView.loadUrl("http://www.doctor-app.example/m-buy-product_20150429.jsp");
                break;
            default:
                break;
        }

    }

    /**
     * A true argument sets the bar to GONE and a false one makes it VISIBLE; the visibility test
     * only skips a set that would change nothing.
     */
    private void setProgressVisible(boolean visible){
        if (visible){
            progressBar.setVisibility(View.GONE);
        }else {
            if(progressBar.getVisibility()!= View.VISIBLE){
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        boolean result;
        // A first press, or one more than 2000 ms after the window opened, only records the time,
        // while a second press inside the window calls finish. Example: presses at t=10000 and
        // t=11500 finish; presses at t=10000 and t=12500 just restart the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
        if (mIsFinish) {
            Logger.verbose("finish");
            finish();
        }
        // When the WebView has history, it steps back one page and consumes the event. The keyCode
        // test always holds here, since other keys returned early.
        if (mPrivateView.getUrl() != null && mPrivateView.canGoBack()
                && keyCode == KeyEvent.KEYCODE_BACK) {

            Logger.verbose("mIsFinish" + mIsFinish + "  mPrivateView.getUrl()"
                    + mPrivateView.getUrl().toString() + "  mPrivateView.canGoBack()"
                    + mPrivateView.canGoBack());
            mPrivateView.goBack();
            return true;
        } else {
            // With no page to go back to, the activity finishes and the default handler still sees
            // the event.
            finish();
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

}
