/*
 * Lists one day's schedule slots for a given time type. onCreate reads year, month, day and
 * "timeType" from the intent extras, builds an unpadded "y-m-d" date string, sets up the list and
 * queues MSG_REFRESH then MSG_INIT on a handler built with this activity. fetchDetail sends the
 * user id, date string and time type to queryScheduleDetail. After the parsed detail is stored
 * through setDetail, buildItems turns each slot into a row. Static accessors give outside code,
 * such as the handler and listeners, access to these steps.
 */
package com.solrono.doctor.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.schedule.ScheduleDetailBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleDetailAdapter;
import unnamed.ScheduleDetailCloseListener;
import unnamed.ScheduleDetailErrorListener;
import unnamed.ScheduleDetailHandler;
import unnamed.ScheduleDetailItem;
import unnamed.ScheduleDetailResponseListener;
import unnamed.ScheduleApi;

/**
 * 排班详情界面
 */
public class ScheduleDetailActivity extends BaseTitleActivity {

   private ListView listView;

   private ScheduleDetailAdapter adapter;

   /**
    * Sent as the last argument of queryScheduleDetail.
    */
   private String timeType;// 请求排班详情的参数

   /**
    * Created in initList and given to the adapter; buildItems appends here and then notifies that
    * adapter.
    */
   private List<ScheduleDetailItem> items;

   private String userId; // 用户id

   private ScheduleDetailBean.ScheduleDetail detail; // 解析后的排班详情

   /**
    * Used both for the request date string and for the title.
    */
   private int year, month, day;

   private String dateString; // 请求排班详情的另一个参数

   private final int MSG_INIT = 2000;

   private final int MSG_REFRESH = 2001;

   private final int MSG_LOAD_MORE = 2002;

   /**
    * Built with this activity when the activity is constructed, so it can be used as soon as
    * onCreate queues messages.
    */
   private Handler handler = new ScheduleDetailHandler(this);

   private Listener<ScheduleDetailBean> detailListener = new ScheduleDetailResponseListener(this);

   private ErrorListener detailErrorListener = new ScheduleDetailErrorListener(this);

   public static ScheduleDetailBean.ScheduleDetail setDetail(ScheduleDetailActivity activity,
      ScheduleDetailBean.ScheduleDetail detail) {
      activity.detail = detail;
      return detail;
   }

   public static void requestDetail(ScheduleDetailActivity activity) {
      activity.fetchDetail();
   }

   public static void fillItems(ScheduleDetailActivity activity) {
      activity.buildItems();
   }

   public static Handler getHandler(ScheduleDetailActivity activity) {
      return activity.handler;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.schedule_detail_activity_layout);
      Intent intent = getIntent();
      // getExtras() must not be null here; a missing key gives null for timeType and 0 for year,
      // month or day.
      timeType = intent.getExtras().getString("timeType");
      year = intent.getExtras().getInt("year");
      month = intent.getExtras().getInt("month");
      day = intent.getExtras().getInt("day");
      // Parts are not zero-padded, so month 3 and day 7 make the string end in "-3-7".
      dateString = year + "-" + month + "-" + day;
      userId = DoctorApplication.getLoginUserId();
      // initList must run before the messages are handled, because buildItems needs items and
      // adapter to exist.
      initList();
      handler.sendEmptyMessage(MSG_REFRESH);
      handler.sendEmptyMessage(MSG_INIT);
   }

   /**
    * buildItems:各排班细目加入数据源. <br/>
    */
   private void buildItems() {
      // detail must already be set. Rows are appended, so a second call duplicates every slot. A
      // booked slot shows its user name with the duration and minute text in brackets, for example
      // name A with duration 30 gives "A(30" plus the minute text and ")". Its row also carries
      // the advisory description and type. An unbooked slot shows a null name, the no-detail text
      // and type "rest".
      int i = 0;
      while (i < detail.doctorScheduleDetails.size()) {
         if (detail.doctorScheduleDetails.get(i).booked) {
            items.add(new ScheduleDetailItem(detail.doctorScheduleDetails.get(i).startTime,
               detail.doctorScheduleDetails.get(i).userName + "(" + detail.doctorScheduleDetails.get(i).duration
                  + getString(R.string.minute) + ")", detail.doctorScheduleDetails.get(i).advisoryDescription,
               detail.doctorScheduleDetails.get(i).advisoryType));
         } else {
            items.add(new ScheduleDetailItem(detail.doctorScheduleDetails.get(i).startTime, null,
               getString(R.string.sche_no_detail), "rest"));
         }
         i++;
      }
      // One notification after all rows are added, rather than one per row.
      adapter.notifyDataSetChanged();
   }

   /**
    * initList:初始化列表. <br/>
    */
   private void initList() {
      // The list exists before the adapter is built, so the adapter receives this same list
      // object.
      items = new ArrayList<ScheduleDetailItem>();
      listView = (ListView) findViewById(R.id.listview);
      adapter = new ScheduleDetailAdapter(this, items);
      listView.setAdapter(adapter);
   }

   /**
    * fetchDetail:从服务获取指定日期排班详情. <br/>
    */
   private void fetchDetail() {
      ScheduleApi.getInstance().queryScheduleDetail(this, detailListener, detailErrorListener, userId, null,
         dateString, timeType);
   }

   @Override
   protected void initTitleBar(TitleBar titleBar) {
      // The title is built from the numbers and the localized year, month and day words, again
      // without zero-padding.
      titleBar.setCenterTitle(year + getString(R.string.year) + month + getString(R.string.month) + day
         + getString(R.string.day));
      titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,
         new ScheduleDetailCloseListener(this));

   }

}
