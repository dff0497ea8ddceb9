/*
 * Lets the doctor pick a start date on a calendar, from today up to five years ahead, with today
 * selected at first. Each pick updates three things: selectedDate, built from a one-based month
 * for the request, the localized title, and displayDate. When the title bar's done button runs its
 * listener, submitDateOf sends the selected date with the doctor id. The reply and errors go to
 * the listener classes, which reach this activity's date and handler through the static bridges.
 */
package com.solrono.doctor.ui.activity.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.CustomCalendarLayout;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.Calendar;

import unnamed.SchedulingSetDateHandler;
import unnamed.SchedulingSetDateCloseListener;
import unnamed.SchedulingSetDateSubmitListener;
import unnamed.SchedulingSetDateResponseListener;
import unnamed.SchedulingSetDateErrorListener;
import unnamed.OnDateSelectListener;
import unnamed.DateUtils;
import unnamed.ScheduleApi;

/**
 * 选择排班日期的界面
 */
public class SchedulingSetDateActivity extends BaseTitleActivity
    implements View.OnTouchListener, OnDateSelectListener {

    // 设置完成后返回的结果码
    private final int resultOkCode = 1001;

    // 日历view
    private CustomCalendarLayout calendarLayout = null;

    private String selectedDate = null;
    /**
     * Stores the month zero-based, as the calendar passes it. selectedDate and the title add one
     * to it.
     */
    private int[] selectedDateParts = new int[3];
    private String displayDate = null;

    private String doctorId;

    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheduling_set_date_activity_layout);

        doctorId = DoctorApplication.getLoginUserId();

        initViews();
    }

    private void initViews() {
        // This activity listens to the calendar for both date picks and touches.
        calendarLayout = (CustomCalendarLayout) findView(R.id.custom_calendar_layout);
        calendarLayout.setCalendarDateChangeListener(this);

        calendarLayout.setOnTouchListener(this);

        titleText = (TextView) findViewById(R.id.custom_calendar_title);

        // 获取今天的系统日期,并且更新日历title
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the month the user sees.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        titleText.setText(year + getResources().getString(R.string.year) + month + getResources().getString(R.string.month) + day + getResources().getString(R.string.day));
        displayDate = year + getResources().getString(R.string.year) + month + getResources().getString(R.string.month) + day + getResources().getString(R.string.day);
        // The default selection matches today's title, so a submit without any pick sends today.
        selectedDate = DateUtils.formatDate(year, month, day);

        // 设置最小选择日期
        calendarLayout.setMinDate(System.currentTimeMillis());

        // 最大可选日期为五年后
        calendar.add(Calendar.YEAR, 5);
        // The year fields were read before this add, so the title keeps today's date and only the
        // maximum moves five years ahead.
        calendarLayout.setMaxDate(calendar.getTimeInMillis());

        // 默认选中今天
        calendarLayout.setSelectDate(System.currentTimeMillis());
    }

    /**
     * Field initializers run when the instance is created, so the handler and listeners exist
     * before onCreate, even though they are declared below initViews.
     */
    private Handler handler = new SchedulingSetDateHandler(this);

    private final int msgInit = 2000;
    private final int msgLoad = 2001;
    private final int msgSave = 2002;

    // 提交日期返回
    private Listener<StringResult> successListener
            = new SchedulingSetDateResponseListener(this);

    // 提交日期错误返回
    private ErrorListener errorListener
            = new SchedulingSetDateErrorListener(this);

    /**
     * 提交日期
     */
    private void submitDate() {
        // The request runs asynchronously. Its result goes to successListener or errorListener,
        // which reach this activity through the bridges.
        ScheduleApi.getInstance().queryScheduleStartDate(
                this, successListener, errorListener, doctorId, selectedDate);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.scheduling_set_date_title));
        titleBar.setLeftImageButton(
                R.drawable.transparent, R.drawable.title_back, 0,
                new SchedulingSetDateCloseListener(this));

        // The done button runs SchedulingSetDateSubmitListener with this activity.
        titleBar.setRightButton(getString(R.string.complete),
            new SchedulingSetDateSubmitListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the calendar still handles the event
        // itself.
        return false;
    }

    @Override
    public void onDateSelected(int years, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based. The request string and the title use monthOfYear + 1,
        // while selectedDateParts keeps the raw value.
        selectedDate = DateUtils.formatDate(years, monthOfYear + 1, dayOfMonth);
        selectedDateParts = new int[] { years, monthOfYear, dayOfMonth};

        titleText.setText(years + getResources().getString(R.string.year) + (monthOfYear + 1) + getResources().getString(R.string.month) + dayOfMonth + getResources().getString(R.string.day));
        displayDate = years + getResources().getString(R.string.year) + (monthOfYear + 1) + getResources().getString(R.string.month) + dayOfMonth + getResources().getString(R.string.day);
    }

    /**
     * Static bridges let the separate listener and handler classes reach private members of this
     * activity.
     */
    public static void submitDateOf(SchedulingSetDateActivity activity) {
        activity.submitDate();
    }

    public static String getSelectedDate(SchedulingSetDateActivity activity) {
        return activity.selectedDate;
    }

    public static String getDisplayDate(SchedulingSetDateActivity activity) {
        return activity.displayDate;
    }

    public static Handler getHandler(SchedulingSetDateActivity activity) {
        return activity.handler;
    }
}
