/*
 * Shows an organization's report inside a JavaScript-enabled WebView that keeps its link
 * navigation in place. reportIntent builds the launching intent from a health record, and onCreate
 * reads the "report_id" extra back out of it. On every resume a loading dialog appears and the
 * report detail is requested with that id. The response and error listeners are built with this
 * activity. A static getter exposes the WebView to outside code, and the title shows the
 * "detect_type_name" extra.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.DialogUtil;
import unnamed.HealthReportApi;
import unnamed.Logger;
import unnamed.OrganizationCloseListener;
import unnamed.OrganizationErrorListener;
import unnamed.OrganizationUrlListener;
import unnamed.OrganizationWebViewClient;

/**
 * 机构报告
 */
public class OrganizationReprotActivity extends BaseTitleActivity {

   private WebView webView = null;

   private String reportId;

   private Listener<StringResult> reportListener = new OrganizationUrlListener(this);

   private ErrorListener reportErrorListener = new OrganizationErrorListener(this);

   /**
    * The intent that opens the organization report of this record, from the record list or a day's list.
    */
   public static Intent reportIntent(Context context, HealthRecordInfoBean bean) {
      // Copies the record's report id, detect type and detect type name into the extras that
      // onCreate and initTitleBar read back.
      Intent intent = new Intent(context, OrganizationReprotActivity.class);
      intent.putExtra("report_id", bean.refReportId);
      intent.putExtra("detect_type", bean.detectType);
      intent.putExtra("detect_type_name", bean.detectTypeName);
      return intent;
   }

   public static WebView getWebView(OrganizationReprotActivity activity) {
      return activity.webView;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The report id is read and the layout and WebView are set up before super.onCreate runs, so
      // the view already exists during the base class's creation step.
      Intent intent = getIntent();
      reportId = intent.getStringExtra("report_id");
      Logger.verbose("TAG", "mRefReportId=" + reportId);
      setContentView(R.layout.layout_organization_report);
      initWebView();
      super.onCreate(savedInstanceState);
   }

   private void initWebView() {
      webView = (WebView) findViewById(R.id.web_view);
      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      // 所有跳转的链接都在本WebView中打开
      webView.setWebViewClient(new OrganizationWebViewClient(this));
      // Colour 0 is fully transparent, so the layout behind the page shows through.
      webView.setBackgroundColor(0);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Requesting here rather than in onCreate reloads the report every time the screen comes
      // back to the front.
      requestReport();
   }

   // 请求机构报告
   private void requestReport() {
      DialogUtil.showLoadingDialog(this);
      // reportId is null if the launching intent had no "report_id" extra.
      HealthReportApi.getInstance().getReportDetail(this, reportListener, reportErrorListener, reportId);
   }

   @Override
   protected void initTitleBar(TitleBar titleBar) {
      Intent intent = getIntent();
      // The title is the type name that reportIntent put into the intent.
      titleBar.setCenterTitle(intent.getStringExtra("detect_type_name"));
      titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new OrganizationCloseListener(
         this));
   }

}
