/*
 * Hosts four embedded screens as tabs: history curve, history list, average pulse pressure report
 * list and health record index. Each gets the record "id" extra, and the list and report tabs also
 * get "date". A radio group switches tabs by tag. The first tab is chosen in this order: if a
 * privacy bean arrives as "content", the first tab its flags allow; otherwise, if
 * "view_health_record" is true, the health record tab; otherwise the history list when
 * "TabPosition" is 2, or else the curve. onDestroy clears the tabs and drops the host.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean.PrivacyInfoBean;
import com.solrono.doctor.ui.activity.base.BaseTabActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;

public class PersonalTabActivity extends BaseTabActivity implements OnClickListener, OnCheckedChangeListener {

   /**
    * The tag strings also serve as tab indicators; the radio group, not these indicators, is what
    * the user taps.
    */
   private static final String TAG_CURVE = "tabspec_tag_curve";

   private static final String TAG_HISTORY = "tabspec_tag_history";

   private static final String TAG_REPORT = "tabspec_tag_report";

   private static final String TAG_HEALTH_RECORD = "tabspec_tag_health_record";

   private RadioGroup tabRadioGroup;

   private TabHost tabHost;

   /**
    * This order must match the radio group's child order and the privacy flag order used in
    * applyPrivacyInfo.
    */
   private String[] tabTags = new String[]{TAG_CURVE, TAG_HISTORY, TAG_REPORT, TAG_HEALTH_RECORD};

   private String recordId;

   // 隐私信息设置
   private PrivacyInfoBean privacyInfo = null;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      privacyInfo = (PrivacyInfoBean) getIntent().getSerializableExtra("content");
      recordId = getIntent().getStringExtra("id");
      setContentView(R.layout.personal_tab_activity_layout);
      // Stays 1, which selects the curve tab, when the intent carries no extras.
      int tabPosition = 1;
      boolean fromHealthRecord = false;
      if (getIntent().getExtras() != null) {
         tabPosition = getIntent().getExtras().getInt("TabPosition", 1);
         fromHealthRecord = getIntent().getBooleanExtra("view_health_record", false);
      }

      tabHost = getTabHost();
      // Each tab intent is built with the application context and gets the same record id.
      Intent tabSpec1Intent = new Intent(DoctorApplication.getContextInstance(), HistoryCurveActivity.class);
      tabSpec1Intent.putExtra("id", recordId);
      TabSpec tabSpec1 =
         tabHost.newTabSpec(TAG_CURVE).setIndicator(TAG_CURVE).setContent(tabSpec1Intent);
      tabHost.addTab(tabSpec1);

      Intent tabSpec2Intent = new Intent(DoctorApplication.getContextInstance(), HistoryListActivity.class);
      tabSpec2Intent.putExtra("id", recordId);
      tabSpec2Intent.putExtra("date", getIntent().getStringExtra("date"));
      TabSpec infomation =
         tabHost.newTabSpec(TAG_HISTORY).setIndicator(TAG_HISTORY).setContent(tabSpec2Intent);
      tabHost.addTab(infomation);

      Intent tabSpec3Intent = new Intent(DoctorApplication.getContextInstance(), AvgPulsePressureReportListActivity.class);
      tabSpec3Intent.putExtra("id", recordId);
      tabSpec3Intent.putExtra("date", getIntent().getStringExtra("date"));
      TabSpec report =
         tabHost.newTabSpec(TAG_REPORT).setIndicator(TAG_REPORT).setContent(tabSpec3Intent);
      tabHost.addTab(report);

      Intent tabSpec4Intent = new Intent(DoctorApplication.getContextInstance(), HealthRecordIndexActivity.class);
      tabSpec4Intent.putExtra("id", recordId);
      TabSpec manage =
         tabHost.newTabSpec(TAG_HEALTH_RECORD).setIndicator(TAG_HEALTH_RECORD).setContent(tabSpec4Intent);
      tabHost.addTab(manage);

      tabRadioGroup = (RadioGroup) this.findViewById(R.id.main_radiogroup);
      // The listener is registered before the check calls below, so check() also switches tabs
      // through onCheckedChanged when the selection changes.
      tabRadioGroup.setOnCheckedChangeListener(this);

      if (null != privacyInfo) {
         applyPrivacyInfo();
      } else if (fromHealthRecord) {
         tabRadioGroup.check(R.id.rediobutton4);
         if (tabHost != null) tabHost.setCurrentTabByTag(TAG_HEALTH_RECORD);
      } else {
         // Only 2 is special: TabPosition 2 selects rediobutton2 and the history tab, while 1, 3
         // or any other value selects rediobutton1 and the curve tab.
         tabRadioGroup.check(tabPosition == 2 ? R.id.rediobutton2 : R.id.rediobutton1);
         if (tabHost != null) tabHost.setCurrentTabByTag(tabPosition == 2 ? TAG_HISTORY : TAG_CURVE);
      }
   }

   /**
    * Pairs radio child i with flag i (trend, records, report, health record) and disables buttons
    * whose flag is false. The group may hold at most four children, since privacyBools has four
    * entries.
    */
   private void applyPrivacyInfo() {

      List<Integer> list = new ArrayList<Integer>();
      boolean[] privacyBools = {privacyInfo.healthTrend, privacyInfo.detectionRecord, privacyInfo.healthReport,
         privacyInfo.healthRecord};

      int count = tabRadioGroup.getChildCount();
      int index = -1;
      for (int i = 0; i < count; i++) {
         View view = tabRadioGroup.getChildAt(i);
         list.add(view.getId());
         view.setEnabled(privacyBools[i]);
         // Keeps the first allowed position. For flags false, true, true, false, index ends at 1,
         // so the second button and TAG_HISTORY are chosen. If all flags are false, index stays -1
         // and the first button and curve tab are used, though that button is disabled.
         index = (privacyBools[i] && (index == -1) ? i : index);
      }
      Logger.verbose("TAG", "index=" + index + "list.get(index)=" + (index == -1 ? list.get(0) : list.get(index)));
      tabRadioGroup.check(index == -1 ? list.get(0) : list.get(index));
      tabHost.setCurrentTabByTag(index == -1 ? tabTags[0] : tabTags[index]);
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Radio ids not listed here leave the current tab unchanged.
      switch (checkedId) {
         case R.id.rediobutton1:
            tabHost.setCurrentTabByTag(TAG_CURVE);
            break;
         case R.id.rediobutton2:
            tabHost.setCurrentTabByTag(TAG_HISTORY);
            break;
         case R.id.rediobutton3:
            tabHost.setCurrentTabByTag(TAG_REPORT);
            break;
         case R.id.rediobutton4:
            tabHost.setCurrentTabByTag(TAG_HEALTH_RECORD);
            break;
      }
   }

   @Override
   protected void onStart() {
      super.onStart();
   }

   @Override
   protected void onDestroy() {
      // Views and tabs are cleared and the host is nulled before the base teardown; later code
      // must not assume tabHost is still set.
      if (null != tabHost) {
         tabHost.removeAllViews();
         tabHost.clearAllTabs();
         tabHost = null;
      }
      super.onDestroy();
   }

   @Override
   public void finish() {
      super.finish();
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.titlebar_left_imagebutton:
            this.finish();
            break;
         case R.id.titlebar_right_imagebutton:
            if (R.id.rediobutton4 == tabRadioGroup.getCheckedRadioButtonId()) {

            }
            break;
      }
   }
}
