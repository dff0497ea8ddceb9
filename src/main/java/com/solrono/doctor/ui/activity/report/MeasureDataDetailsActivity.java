/*
 * Shows one health-check measurement handed over in the launching intent. Its definition text,
 * level, name, value and unit fill a text view and a circular view. When the item has a non-empty
 * abbreviation, an advice request is sent with that abbreviation, the item's level and the
 * "bloodPressure" extra, and the result and error go to listener objects built with this activity.
 * The history button opens HistoryCurveActivity at the item's index and passes on the "id" extra
 * this screen received.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthDetailValueItem;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.CircularView2;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.ExamItemMap;
import unnamed.HealthReportApi;
import unnamed.Logger;
import unnamed.MeasureDataErrorListener;
import unnamed.MeasureDataResponseListener;
import unnamed.StringUtils;

/**
 * 测量数据详情界面
 */
public class MeasureDataDetailsActivity extends BaseTitleActivity implements OnClickListener {

   private CircularView2 measureValueView; // 测量项名称和值
   private TextView copywriterText; // 测量项说明
   private TextView defineText;
   private Button historyCurveButton;
   private HealthDetailValueItem measureItem; // 保存传递过来的体检项数据
   private String bloodPressure;

   /**
    * Built when the activity is constructed, so the listener already holds this activity before
    * onCreate sends the advice request.
    */
   private Listener<StringResult> successListener = new MeasureDataResponseListener(this);

   private ErrorListener errorListener = new MeasureDataErrorListener(this);

   /**
    * Returns null if no "MeasureItem" extra came in, because the description view is only looked
    * up inside onCreate's non-null branch.
    */
   public static TextView getCopywriterText(MeasureDataDetailsActivity activity) {
      return activity.copywriterText;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_measure_data_details);
      // The WeChat search view and the history button both report to this activity's onClick.
      findView(R.id.search_xy_wechat_no).setOnClickListener(this);
      historyCurveButton = (Button) findViewById(R.id.view_more_history_curve);
      historyCurveButton.setOnClickListener(this);
      Intent intent = getIntent();
      // Null when the extra is absent; then the views stay unfilled and no advice request goes
      // out.
      measureItem = (HealthDetailValueItem) intent.getSerializableExtra("MeasureItem");
      bloodPressure = intent.getStringExtra("bloodPressure");
      if (null != measureItem) {
         defineText = (TextView) findViewById(R.id.measure_defin);
         defineText.setText(measureItem.define);
         // Looked up here but left without text in onCreate.
         copywriterText = (TextView) findViewById(R.id.measure_copywriter); // 测量项说明
         measureValueView = (CircularView2) findViewById(R.id.measure_values); // 测量项名称和值
         measureValueView.setLevel(measureItem.healthLevel);
         measureValueView.setNameText(measureItem.itemName);
         measureValueView.setValue(measureItem.testValue);
         measureValueView.setUnitText(measureItem.unit);
         // The advice call is skipped for an empty abbreviation; bloodPressure is null when the
         // intent had no such extra.
         if (StringUtils.isNotEmpty(measureItem.abbreviate))
            HealthReportApi.getInstance().getAdviceByItem(this, successListener, errorListener,
               measureItem.abbreviate, measureItem.healthLevel, bloodPressure);
      }

   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         // Reached because initTitleBar registers this activity as the back button's listener.
         case R.id.titlebar_left_imagebutton:
            this.finish();
            break;
         case R.id.view_more_history_curve:
            if (measureItem != null) {
               Intent intent = new Intent(this, HistoryCurveActivity.class);
               // The index is looked up from the item id and becomes the "item_index" extra of the
               // curve screen.
               int index = ExamItemMap.getItemIndex(measureItem.itemId);
               Logger.verbose("TAG", "index=" + index + ",mMeasureItem.itemId=" + measureItem.itemId);
               intent.putExtra("item_index", index);
               intent.putExtra("show_titlebar", true);
               // Forwards this screen's own "id" extra so the curve screen works on the same
               // record.
               intent.putExtra("id", getIntent().getStringExtra("id"));
               startActivity(intent);
            }
            break;
         case R.id.search_xy_wechat_no:
            Toast.makeText(this, R.string.search_wechat_subscribe_no, Toast.LENGTH_LONG).show();
            break;
      }
   }

   @Override
   protected void initTitleBar(TitleBar titleBar) {
      titleBar.setCenterTitle(getString(R.string.measure_data_detail));
      // Passing this sends back-button clicks to onClick's titlebar_left_imagebutton case, which
      // finishes the screen.
      titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
   }
}
