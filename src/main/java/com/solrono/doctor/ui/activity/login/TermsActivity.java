/*
 * Shows a terms page in a WebView, choosing the URL and title from the "type" extra.
 * "register_terms" and "service_terms" load the same fixed agreement page with different titles,
 * and "3" loads the URL passed in the "content" extra. JavaScript, zoom controls and wide viewport
 * are enabled, and the WebView clients, handler and back-button listener are all built with this
 * activity. A loading dialog is shown right after loading starts.
 */
package com.solrono.doctor.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.TermsHandler;
import unnamed.TermsWebChromeClient;
import unnamed.TermsCloseClickListener;
import unnamed.TermsWebViewClient;

/**
 * 条约页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class TermsActivity extends BaseTitleActivity {

    private WebView webView;
    /**
     * Built during construction with this activity and handed out through getHandler.
     */
    private Handler handler = new TermsHandler(this);

    /**
     * Overwritten in onCreate by the "type" extra, which is null when the extra is missing; then
     * no URL is loaded and initTitleBar sets no title.
     */
    private String termsType = "register_terms";

    // 供 unnamed 中的回调访问私有成员
    public static Handler getHandler(TermsActivity activity) {
        return activity.handler;
    }

    /** finish() 之后调用：关闭动画 */
    public static void onCloseClicked(TermsActivity activity) {
        activity.exitAnimation();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms_layout);

        termsType = getIntent().getStringExtra("type");
        Logger.verbose("TAG", "type=" + termsType);
        webView = (WebView) findViewById(R.id.webview);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true); // webView设置支持缩放

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(true);

        webView.setWebViewClient(new TermsWebViewClient(this));
        webView.setWebChromeClient(new TermsWebChromeClient(this));

        // The literals are on the left of equals, so a null type simply matches none of the cases.
        if ("register_terms".equals(termsType)) {
            webView.loadUrl("http://cdn.example/prototype/app/doctor-agreement.html");
        } else if ("service_terms".equals(termsType)) {
            webView.loadUrl("http://cdn.example/prototype/app/doctor-agreement.html");
        } else if ("3".equals(termsType)) {
            webView.loadUrl(getIntent().getStringExtra("content"));
        }

        // Shown for every type, even when no URL was loaded.
        DialogUtil.showLoading(this);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        if ("register_terms".equals(termsType)) {
            titleBar.setCenterTitle(getString(R.string.agreement));
        } else if ("service_terms".equals(termsType)) {
            titleBar.setCenterTitle(getString(R.string.service_condition));
        } else if ("3".equals(termsType)) {
            titleBar.setCenterTitle(getString(R.string.xiaoyun_health));
        }
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new TermsCloseClickListener(this));
    }
}
