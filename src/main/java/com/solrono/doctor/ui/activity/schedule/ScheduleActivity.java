/*
 * Shows the logged-in doctor's schedule: a header with morning, afternoon and evening descriptions
 * and values, above a pull-to-refresh list of days. queryScheduleList feeds the header through
 * refreshListener, and queryScheduleDayList fetches a page of dayCount days at currentPage through
 * loadListener. onCreate queues MSG_REFRESH then MSG_INIT on a handler built with this activity.
 * Later resumes reset paging and request again. Static accessors let outside code, such as the
 * handler, listener and adapter objects built with this activity, read or replace the list and
 * time bean and trigger fetches and header updates. Scrolling past the first row shows a floating
 * date and a back-to-top button.
 */
package com.solrono.doctor.ui.activity.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.schedule.ScheduleResultBean;
import com.solrono.doctor.bean.schedule.ScheduleResultBean.ScheduleBean;
import com.solrono.doctor.bean.schedule.ScheduleResultBean.ScheduleTimeBean;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;

import java.util.ArrayList;

import unnamed.ScheduleApi;
import unnamed.ScheduleErrorListener;
import unnamed.ScheduleRefreshListener;
import unnamed.ScheduleLoadMoreListener;
import unnamed.ScheduleLoadErrorListener;
import unnamed.ScheduleDataListener;
import unnamed.ScheduleAdapter;
import unnamed.ScheduleCloseListener;
import unnamed.ScheduleSchedulingClickListener;
import unnamed.ScheduleResponseListener;
import unnamed.ScheduleViewHolder;
import unnamed.ScheduleHandler;
import unnamed.StringUtils;

/**
 * “排班”
 */
public class ScheduleActivity extends BasePullToFlushActivity implements OnClickListener, OnScrollListener {

   // 描述：上下午value的头部描述
   private TextView morningDescText, afternoonDescText, eveningDescText;

   // 描述：”可约/已约“显示上下午可预约时间
   private TextView morningValueText, afternoonValueText, eveningValueText;

   /**
    * Hidden until the list is scrolled past row 0, and hidden again when back at row 0.
    */
   private ImageView backTopButton = null;

   /**
    * The floating year-month label, hidden and shown together with the back-to-top button.
    */
   private TextView dateText = null;

   /**
    * Can be replaced wholesale through setScheduleList; onScroll indexes into whatever list is
    * current.
    */
   private ArrayList<ScheduleBean> scheduleList = new ArrayList<ScheduleBean>();

   // 排班剩余时间的bean
   private ScheduleTimeBean scheduleTime;

   /**
    * Set from the logged-in user in onCreate and sent with every schedule request.
    */
   private String userId;

   private RefreshLoadListView scheduleListView;

   /**
    * Grows to the largest visibleItemCount seen in onScroll.
    */
   private int maxVisiblePosition = -1;

   /**
    * Lets the first onResume, which follows onCreate's queued messages, skip a duplicate request.
    */
   private boolean firstLoad = true;

   @SuppressWarnings("unused")
   private final String PERIOD_AFTERNOON = "afternoon";

   @SuppressWarnings("unused")
   private final String PERIOD_MORNING = "morning";

   @SuppressWarnings("unused")
   private final String PERIOD_EVENING = "evening";

   /**
    * Queued once in onCreate, right after MSG_REFRESH.
    */
   private final int MSG_INIT = 2000;

   /**
    * Queued in onCreate and again on each later resume.
    */
   private final int MSG_REFRESH = 2001;

   @SuppressWarnings("unused")
   private final int MSG_LOAD_MORE = 2002;

   /**
    * Number of days requested per page in fetchSchedulePage.
    */
   private int dayCount = 7;

   private Handler scheduleHandler = new ScheduleHandler(this);

   /**
    * 监听
    */
   private Listener<ScheduleResultBean> loadListener = new ScheduleDataListener(this);

   private BaseAdapter adapter = new ScheduleAdapter(this);

   private Listener<ScheduleResultBean> refreshListener = new ScheduleResponseListener(this);

   private ErrorListener refreshErrorListener = new ScheduleErrorListener(this);

   /**
    * Returns the bean it stored, so a caller can store and use it in one expression.
    */
   public static ScheduleTimeBean setScheduleTime(ScheduleActivity activity, ScheduleTimeBean scheduleTime) {
      activity.scheduleTime = scheduleTime;
      return scheduleTime;
   }

   /**
    * Forwards to the private left-padding helper.
    */
   public static String padStringOf(ScheduleActivity activity, String string, int length, String paddingString) {
      return activity.padString(string, length, paddingString);
   }

   public static ArrayList setScheduleList(ScheduleActivity activity, ArrayList scheduleList) {
      activity.scheduleList = scheduleList;
      return scheduleList;
   }

   public static void requestScheduleList(ScheduleActivity activity) {
      activity.fetchScheduleList();
   }

   public static void clearHeaderTextOf(ScheduleActivity activity, ScheduleViewHolder viewHolder) {
      activity.clearHeaderText(viewHolder);
   }

   public static Handler getHandler(ScheduleActivity activity) {
      return activity.scheduleHandler;
   }

   public static void requestSchedulePage(ScheduleActivity activity) {
      activity.fetchSchedulePage();
   }

   public static int getDayCount(ScheduleActivity activity) {
      return activity.dayCount;
   }

   public static ArrayList<ScheduleBean> getScheduleList(ScheduleActivity activity) {
      return activity.scheduleList;
   }

   public static BaseAdapter getAdapter(ScheduleActivity activity) {
      return activity.adapter;
   }

   public static void refreshScheduleViews(ScheduleActivity activity) {
      activity.updateScheduleViews();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.schedule_activity_layout);
      userId = DoctorApplication.getLoginUserId();
      initViews();
      // Both messages go to the same handler with no delay, so they are handled after onCreate
      // returns, REFRESH first and then INIT.
      scheduleHandler.sendEmptyMessage(MSG_REFRESH);
      scheduleHandler.sendEmptyMessage(MSG_INIT);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The inherited list state and page are reset, so a fetch after resume starts again from
      // page 1 instead of appending to a later page.
      listState = 0;
      currentPage = 1;
      // The first resume only clears the flag, because onCreate has already queued the initial
      // requests.
      if (!firstLoad) {
         scheduleHandler.sendEmptyMessage(MSG_REFRESH);
         fetchSchedulePage();
      } else {
         firstLoad = false;
      }
   }

   private void fetchScheduleList() {
      ScheduleApi.getInstance().queryScheduleList(this, refreshListener, refreshErrorListener, userId);
   }

   private void initViews() {
      // Inflated without a parent and handed to the list below, which shows it while the adapter
      // has no rows.
      View emptyView = getLayoutInflater().inflate(R.layout.layout_default_page_emptyview, null);
      ImageView image = (ImageView) emptyView.findViewById(R.id.empty_imageview);
      TextView text = (TextView) emptyView.findViewById(R.id.empty_textview);
      image.setImageResource(R.drawable.default_calendar_icon);
      text.setText(R.string.default_no_info_toast);

      morningDescText = (TextView) findViewById(R.id.txt_morning_text);
      afternoonDescText = (TextView) findViewById(R.id.txt_afternoon_text);
      eveningDescText = (TextView) findViewById(R.id.txt_evening_text);
      morningValueText = (TextView) findViewById(R.id.txt_morning_value);
      afternoonValueText = (TextView) findViewById(R.id.txt_afternoon_value);
      eveningValueText = (TextView) findViewById(R.id.txt_evening_value);

      backTopButton = (ImageView) findView(R.id.img_back_top);
      backTopButton.setVisibility(View.GONE);
      backTopButton.setOnClickListener(this);

      dateText = (TextView) findView(R.id.txt_date);
      dateText.setVisibility(View.GONE);

      scheduleListView = (RefreshLoadListView) findView(R.id.lv_expect_time);
      // The same view is also stored in the inherited listView field, so base-class code and this
      // class act on one list.
      listView = scheduleListView;
      // Pull gestures only refresh from the top; further pages come through the separate loading
      // listener.
      scheduleListView.setMode(Mode.PULL_FROM_START);
      scheduleListView.setEmptyView(emptyView);
      // The label shows the time the views were built, formatted to the minute.
      scheduleListView.getLoadingLayoutProxy().setLastUpdatedLabel(
         getString(R.string.last_refresh_time) + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
      scheduleListView.setOnRefreshListener(new ScheduleRefreshListener(this));
      scheduleListView.setLoadingListener(new ScheduleLoadMoreListener(this));
      scheduleListView.setOnScrollListener(this);
   }

   private void fetchSchedulePage() {
      // A page is currentPage with dayCount days; for example, page 2 with 7 days asks for the
      // second block of seven. A new error listener is built for each call.
      ScheduleApi.getInstance().queryScheduleDayList(this, loadListener, new ScheduleLoadErrorListener(this), userId, null, null,
         currentPage, dayCount);
   }

   /**
    * 修改上下午排班头部视图
    */
   private void updateScheduleViews() {
      // scheduleTime must already be set through setScheduleTime, because its six fields are read
      // right after. The adapter is attached again on each update.
      scheduleListView.setAdapter(adapter);
      morningDescText.setText(scheduleTime.morningDesc);
      morningValueText.setText(scheduleTime.morningText);
      afternoonDescText.setText(scheduleTime.afternoonDesc);
      afternoonValueText.setText(scheduleTime.afternoonText);
      eveningDescText.setText(scheduleTime.eveningDesc);
      eveningValueText.setText(scheduleTime.eveningText);
   }

   /**
    * clearHeaderText:清除头部View的日期文本.
    */
   private void clearHeaderText(ScheduleViewHolder viewHolder) {
      // Does nothing for a null holder or title view.
      if ((viewHolder != null) && (viewHolder.titleView != null)) {
         viewHolder.titleView.setText(null);
      }
   }

   /**
    * padString:前面补符号.
    */
   private String padString(String string, int length, String paddingString) {
      // Left-pads only non-empty strings that are no longer than length. padString("5", 2, "0")
      // adds one "0" and gives "05"; "12" with length 2 comes back unchanged. A multi-character
      // pad repeats whole, so ("5", 3, "ab") gives "abab5".
      if (!StringUtils.isEmpty(string) && (string.length() <= length)) {
         int paddingLength = length - string.length();
         StringBuffer resultStr = new StringBuffer();
         int i = 0;
         while (i < paddingLength) {
            resultStr.append(paddingString);
            i++;
         }
         resultStr.append(string);
         string = resultStr.toString();
      }
      return string;
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.img_back_top:
            // Selection is set on the inner list view that getRefreshableView returns, not on the
            // pull-to-refresh wrapper.
            scheduleListView.getRefreshableView().setSelection(-1);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetInvalidated();
            break;
         default:
            break;
      }
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

      // Only ever increases, so it holds the largest visible count seen so far.
      if (maxVisiblePosition < visibleItemCount) {
         maxVisiblePosition = visibleItemCount;
      }
      // Past the first row, the floating date shows the year and month of the top visible entry
      // and the back-to-top button appears. At row 0 both are hidden. List position 0 is the
      // pull-to-refresh header, so position n shows scheduleList index n - 1.
      if (firstVisibleItem != 0) {
         ScheduleBean bean = scheduleList.get(firstVisibleItem - 1);
         dateText.setText(getString(R.string.year_month_format, bean.year, bean.month));
         dateText.setVisibility(View.VISIBLE);
         backTopButton.setVisibility(View.VISIBLE);
      } else {
         dateText.setVisibility(View.GONE);
         backTopButton.setVisibility(View.GONE);
      }
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
   }

   @Override
   protected void initTitleBar(TitleBar titleBar) {
      titleBar.setCenterTitle(getString(R.string.schedule_title));
      // Back clicks go to ScheduleCloseListener, and the right-hand scheduling icon goes to
      // ScheduleSchedulingClickListener.
      titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new ScheduleCloseListener(this));
      titleBar.setRightImageButton(R.drawable.goto_scheduling_icon, R.drawable.transparent, 0,
         new ScheduleSchedulingClickListener(this));
   }

}
