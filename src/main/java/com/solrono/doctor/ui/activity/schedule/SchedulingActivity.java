/*
 * Shows the logged-in doctor's weekly schedule and marks slots that were changed but not yet
 * submitted. onCreate binds the views and queues the init message; loadSchedulingList sends the
 * list query, whose reply reaches the response and error listeners and then the handler and
 * adapter through the static bridges. The state field follows the round trip. onActivityResult
 * sets it to stateLoading when a slot pick comes back, and to stateSaved when the submit screen
 * reports success. A slot pick also reloads the list and shows a "new" marker on the row that is
 * on screen.
 */
package com.solrono.doctor.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.schedule.SchedulingResultBean;
import com.solrono.doctor.bean.schedule.SchedulingResultBean.SchedulingBean;
import com.solrono.doctor.bean.schedule.SchedulingResultBean.SchedulingTimeBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.SchedulingHandler;
import unnamed.SchedulingToggleListener;
import unnamed.SchedulingSetDateClickListener;
import unnamed.SchedulingWeekAdapter;
import unnamed.SchedulingFinishClickListener;
import unnamed.SchedulingResponseListener;
import unnamed.SchedulingErrorListener;
import unnamed.SchedulingWeekViewHolder;
import unnamed.ScheduleApi;

/**
 * 排班
 */
public class SchedulingActivity extends BaseTitleActivity {

    /**
     * fillTimeTexts compares these keys with each time bean's value, and showNewMarker compares
     * them with the returned "timeOfDay" extra.
     */
    private final String afternoonKey = "afternoon";
    private final String morningKey = "morning";
    private final String eveningKey = "evening";

    // 设置完成后返回的结果码
    private final int resultOkCode = 1001;
    // 进入设置页面的请求码
    private final int requestPickSlot = 1002;
    /**
     * onActivityResult matches these two codes against the incoming request code. A finished pick
     * or save counts only when its result code equals resultOkCode.
     */
    private final int requestSetDone = 1003;

    // 默认状态
    private final int stateDefault = 3000;
    // 有新设置的排班待提交
    private final int stateLoading = 3001;
    // 已保存
    private final int stateSaved = 3002;

    // 排班列表
    private ListView schedulingList;

    // 按周排班的数据
    private ArrayList<SchedulingBean> schedulingBeans
            = new ArrayList<SchedulingBean>();

    // 按时间段的数据: 上午、下午、晚上
    private ArrayList<SchedulingTimeBean> schedulingTimeBeans
            = new ArrayList<SchedulingTimeBean>();

    /**
     * Holds one of stateDefault, stateLoading or stateSaved. The callbacks read and change it
     * through getState and setState.
     */
    private int state = stateDefault;

    // 初始化排班
    private final int msgInit = 2000;
    // 正在加载排班
    private final int msgLoad = 2001;
    private final int msgSubmit = 2002;

    /**
     * Messages are only queued here. Their handling runs later through SchedulingHandler, which
     * gets this activity.
     */
    private Handler handler = new SchedulingHandler(this);

    /**
     * The adapter is attached to the list in bindViews before any data arrives. It lists nothing
     * until the query reply fills the bean lists and refreshList is called.
     */
    private BaseAdapter adapter = new SchedulingWeekAdapter(this);

    private LinearLayout dayTitleLayout;
    private RelativeLayout toastLayout;
    private TextView toastText;
    private ImageView closeImage;
    private Button submitButton;

    private TextView morningText;
    private TextView afternoonText;
    private TextView eveningText;

    private TextView morningValue;
    private TextView afternoonValue;
    private TextView eveningValue;

    // 排班返回
    private Listener<SchedulingResultBean> successListener
            = new SchedulingResponseListener(this);

    // 排班错误返回
    private ErrorListener errorListener
            = new SchedulingErrorListener(this);

    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheduling_activity_layout);
        // The list query in loadSchedulingList sends this id, so it must be read before the init
        // message can trigger a load.
        doctorId = DoctorApplication.getLoginUserId();
        state = stateDefault;

        // Views are bound before the init message is queued, so the fields the callbacks reach
        // through the bridges are set by then.
        bindViews();
        handler.sendEmptyMessage(msgInit);
    }

    private void loadSchedulingList() {
        // The query runs asynchronously. Its result arrives later at successListener or
        // errorListener, not as a return value.
        ScheduleApi.getInstance().querySchedulingList(
                this, successListener, errorListener, doctorId);

        // msgLoad is queued right after the request is sent, so each load is paired with one load
        // message.
        handler.sendEmptyMessage(msgLoad);
    }

    private void bindViews() {
        schedulingList = (ListView) findView(R.id.lv_scheduling);
        schedulingList.setAdapter(adapter);

        dayTitleLayout = (LinearLayout) findViewById(R.id.daytitle_layout);
        toastLayout = (RelativeLayout) findViewById(R.id.toast_layout);
        toastText = (TextView) findViewById(R.id.sche_toast);
        closeImage = (ImageView) findViewById(R.id.sche_close);
        submitButton = (Button) findViewById(R.id.submitview);

        morningText = (TextView) findViewById(R.id.txt_morning_text);
        afternoonText = (TextView) findViewById(R.id.txt_afternoon_text);
        eveningText = (TextView) findViewById(R.id.txt_evening_text);

        morningValue = (TextView) findViewById(R.id.txt_morning_value);
        afternoonValue = (TextView) findViewById(R.id.txt_afternoon_value);
        eveningValue = (TextView) findViewById(R.id.txt_evening_value);

        // 关闭提示信息
        closeImage.setOnClickListener(new SchedulingToggleListener(this));
        // 确定排班
        submitButton.setOnClickListener(new SchedulingSetDateClickListener(this));
    }

    private void fillTimeTexts() {
        // Each time bean fills the label pair whose key matches its value. A bean with an unknown
        // value leaves the labels alone, and if two beans share a key the later one's texts win.
        for (int i = 0; i < schedulingTimeBeans.size(); i++) {
            if (schedulingTimeBeans.get(i).value.equals(morningKey)) {
                morningText.setText(schedulingTimeBeans.get(i).description);
                morningValue.setText(schedulingTimeBeans.get(i).text);
            } else if (schedulingTimeBeans.get(i).value.equals(afternoonKey)) {
                afternoonText.setText(schedulingTimeBeans.get(i).description);
                afternoonValue.setText(schedulingTimeBeans.get(i).text);
            } else if (schedulingTimeBeans.get(i).value.equals(eveningKey)) {
                eveningText.setText(schedulingTimeBeans.get(i).description);
                eveningValue.setText(schedulingTimeBeans.get(i).text);
            }
        }
    }

    /**
     * Resets a recycled week row before it is filled again. It blanks the week label and removes
     * every child from the three slot layouts. Each part is null-checked, so a holder whose views
     * are missing is skipped without error.
     */
    private void clearViews(SchedulingWeekViewHolder viewHolder) {
        if (viewHolder != null) {
            if (viewHolder.weekText != null) {
                viewHolder.weekText.setText(null);
            }

            if (viewHolder.morningLayout != null) {
                viewHolder.morningLayout.removeAllViews();
            }

            if (viewHolder.afternoonLayout != null) {
                viewHolder.afternoonLayout.removeAllViews();
            }

            if (viewHolder.eveningLayout != null) {
                viewHolder.eveningLayout.removeAllViews();
            }
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.scheduling_title));
        // The back button runs SchedulingFinishClickListener with this activity.
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back,
                0, new SchedulingFinishClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestPickSlot:
                if (resultCode == resultOkCode) {
                    // A missing "dayOfWeek" extra becomes -1 and a missing "timeOfDay" becomes
                    // null. showNewMarker then only changes the state.
                    showNewMarker(data.getIntExtra("dayOfWeek", -1),
                            data.getStringExtra("timeOfDay"));
                }
                break;
            case requestSetDone:
                if (resultCode == resultOkCode) {
                    state = stateSaved;
                    // This value is placed between the two toast strings, so the banner reads
                    // string one, then the created time, then string two.
                    String time = data.getStringExtra("created_time");

                    refreshList();

                    toastText.setText(getString(R.string.sche_set_toast1)
                            + time + getString(R.string.sche_set_toast2));
                    // After a save the banner is shown and the day title is hidden. INVISIBLE
                    // keeps the title's space in the layout, while GONE drops the submit button's
                    // space as well.
                    toastLayout.setVisibility(View.VISIBLE);
                    dayTitleLayout.setVisibility(View.INVISIBLE);
                    submitButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void refreshList() {
        // Makes the list rebind its visible rows from the adapter's current data.
        adapter.notifyDataSetChanged();
    }

    private void showNewMarker(int dayOfWeek, String timeOfDay) {
        // The state becomes stateLoading on every call, even when the extras are missing and
        // nothing else happens.
        state = stateLoading;
        if (dayOfWeek != -1 && timeOfDay != null) {
            // The whole list is queried again, so the marker set below sits on a row that the
            // reply may rebind later.
            loadSchedulingList();

            // getChildAt indexes only the rows on screen, and dayOfWeek is 1-based. Example:
            // dayOfWeek 5 with first visible position 2 gives child 5 - 1 - 2 = 2. A row scrolled
            // off screen gives a null view and is not marked.
            int first = schedulingList.getFirstVisiblePosition();
            View weekView = schedulingList.getChildAt(dayOfWeek - 1 - first);
            if (weekView == null) {
                // 该行不在屏幕上, 不显示标记
            } else if (timeOfDay.equals(morningKey)) {
                weekView.findViewById(R.id.morn_new).setVisibility(
                        View.VISIBLE);
            } else if (timeOfDay.equals(afternoonKey)) {
                weekView.findViewById(R.id.after_new).setVisibility(
                        View.VISIBLE);
            } else if (timeOfDay.equals(eveningKey)) {
                weekView.findViewById(R.id.even_new).setVisibility(
                        View.VISIBLE);
            }
            // The submit button appears once any valid day and time pair comes back, even if the
            // row was off screen or the time key matched no marker.
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static bridges let the separate listener, handler and adapter classes reach private members
     * of this activity.
     */
    public static void loadSchedule(SchedulingActivity activity) {
        activity.loadSchedulingList();
    }

    public static int getState(SchedulingActivity activity) {
        return activity.state;
    }

    public static void setState(SchedulingActivity activity, int state) {
        activity.state = state;
    }

    public static ArrayList<SchedulingBean> getSchedulingBeans(SchedulingActivity activity) {
        return activity.schedulingBeans;
    }

    public static void setSchedulingBeans(SchedulingActivity activity, ArrayList<SchedulingBean> schedulingBeans) {
        activity.schedulingBeans = schedulingBeans;
    }

    public static ArrayList<SchedulingTimeBean> getSchedulingTimeBeans(SchedulingActivity activity) {
        return activity.schedulingTimeBeans;
    }

    public static void setSchedulingTimeBeans(SchedulingActivity activity, ArrayList<SchedulingTimeBean> schedulingTimeBeans) {
        activity.schedulingTimeBeans = schedulingTimeBeans;
    }

    public static BaseAdapter getAdapter(SchedulingActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(SchedulingActivity activity) {
        return activity.handler;
    }

    public static RelativeLayout getToastLayout(SchedulingActivity activity) {
        return activity.toastLayout;
    }

    public static TextView getToastText(SchedulingActivity activity) {
        return activity.toastText;
    }

    public static LinearLayout getDayTitleLayout(SchedulingActivity activity) {
        return activity.dayTitleLayout;
    }

    public static Button getSubmitButton(SchedulingActivity activity) {
        return activity.submitButton;
    }

    public static void clearViewsOf(SchedulingActivity activity, SchedulingWeekViewHolder viewHolder) {
        activity.clearViews(viewHolder);
    }

    public static void fillTimeTextsOf(SchedulingActivity activity) {
        activity.fillTimeTexts();
    }

    public static void refreshListOf(SchedulingActivity activity) {
        activity.refreshList();
    }
}
