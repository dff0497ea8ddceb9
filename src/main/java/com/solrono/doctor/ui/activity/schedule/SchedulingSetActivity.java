/*
 * Edits one weekday's morning, afternoon or evening slot: its start and end time and, for each
 * service type, a count and an open or closed switch. onCreate reads the day, slot type, backend
 * slot bounds and any stored details from the intent, and initPickers turns them into the four
 * time fields and the hour and minute wheels. Then the load and init messages are queued. The
 * service type query reply lands in serviceType, and bindTypeViews adds one row per type,
 * prefilled from a matching stored detail. submitSchedule checks the time range, builds a request
 * from the rows and the fields, and sends it.
 */
package com.solrono.doctor.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.result.StringResultBean;
import com.solrono.doctor.bean.schedule.SchedulingRequestBean;
import com.solrono.doctor.bean.schedule.SchedulingRequestBean.SchedulingRequestItemBean;
import com.solrono.doctor.bean.schedule.SchedulingResultBean.SchedulingDetail;
import com.solrono.doctor.bean.schedule.SchedulingResultBean.SchedulingItemBean;
import com.solrono.doctor.bean.servicebag.ServiceTypeBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import kankan.wheel.widget.WheelView;

import unnamed.SchedulingSetHandler;
import unnamed.SchedulingSetWheelChangeListener;
import unnamed.SchedulingSetWheelScrollListener;
import unnamed.SchedulingSetSubmitListener;
import unnamed.SchedulingSetCloseListener;
import unnamed.SchedulingSetTypeListener;
import unnamed.SchedulingSetSaveResponseListener;
import unnamed.SchedulingSetErrorListener;
import unnamed.ServiceTimeItemView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;
import unnamed.ToastUtil;
import unnamed.ScheduleApi;
import unnamed.ServiceBagApi;

/**
 * 设置排班: 设置时间段、选择服务类型、设置数量
 */
public class SchedulingSetActivity extends BaseTitleActivity {

    // 设置完成后返回的结果码
    private final int resultOkCode = 1001;

    /**
     * The timeType extra is compared with these keys. They choose the default hours, the fallback
     * wheel ranges and the title word.
     */
    private final String afternoonKey = "afternoon";
    private final String morningKey = "morning";
    private final String eveningKey = "evening";
    
    /**
     * onCreate queues msgLoad and then msgInit. submitSchedule queues msgLoad again before sending
     * its request.
     */
    private final int msgInit = 2000;
    private final int msgLoad = 2001;
    private final int msgSave = 2002;

    // 服务类型布局
    private LinearLayout typeLayout;
    
    /**
     * Tapping it runs SchedulingSetSubmitListener, which gets this activity.
     */
    private Button saveButton;

    /**
     * Set through setServiceType once the service type query answers. bindTypeViews reads its data
     * list and needs it to be set.
     */
    private ServiceTypeBean serviceType;
    /**
     * A new request is built on each valid submit and is exposed through getSaveRequest.
     */
    private SchedulingRequestBean saveRequest;
    private SchedulingRequestBean pendingRequest;

    /**
     * The existing schedule for this slot, taken from the "details" extra. Its details prefill the
     * type rows, and the first one supplies the stored times.
     */
    private SchedulingItemBean scheduleItem;

    /**
     * SchedulingSetHandler gets this activity and handles the queued messages.
     */
    private Handler handler = new SchedulingSetHandler(this);
    private String doctorId;
    /**
     * Stays null when there is no current user or the user has no organization, and is sent as is
     * with the submit.
     */
    private String organizationId;

    // 已有排班的第一条明细
    private SchedulingDetail firstDetail;

    // 时间滚轮
    private WheelView startHourWheel;
    private WheelView startMinuteWheel;
    private WheelView endHourWheel;
    private WheelView endMinuteWheel;

    private TextView titleText;

    // 选择的开始与结束时间
    private int startHour = -1;
    /**
     * -1 means not yet set. The default block in initPickers runs only while all four time fields
     * are still -1.
     */
    private int startMinute = -1;

    private int endHour = -1;
    private int endMinute = -1;

    // 后台设定的时间段的起止小时
    private int slotStartHour = -1;
    /**
     * Filled only when a "time_slot" extra is present. Otherwise both stay -1, and the wheels fall
     * back to fixed ranges for the slot type.
     */
    private int slotEndHour = -1;

    // 排班类型: 上/下/晚
    private String timeType;
    // 时间段
    private String timeSlot;
    // 星期几
    private int dayOfWeek;

    // 提交到服务端的时候需要日历ID
    private String doctorCalendarId;

    /**
     * The service type query reply arrives here.
     */
    private Listener<ServiceTypeBean> serviceTypeListener
            = new SchedulingSetTypeListener(this);

    /**
     * The reply to the submit arrives here.
     */
    private Listener<StringResultBean> saveListener
            = new SchedulingSetSaveResponseListener(this);

    /**
     * This listener is shared by both the service type query and the submit.
     */
    private ErrorListener errorListener
            = new SchedulingSetErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheduling_set_activity_layout);

        doctorId = DoctorApplication.getLoginUserId();
        // The organization id is read only when both the user and the organization exist.
        if (DoctorApplication.getCurrentUser() != null
            && DoctorApplication.getCurrentUser().organization != null) {
            organizationId = DoctorApplication.getCurrentUser().organization.id;
        }

        Intent intent = getIntent();
        // May be null. bindTypeViews then adds only empty rows for the service types.
        scheduleItem = (SchedulingItemBean) intent.getSerializableExtra("details");
        timeType = intent.getStringExtra("time_type");
        // Defaults to -1 when the "day" extra is missing. getDayName then returns null for the
        // title.
        dayOfWeek = intent.getIntExtra("day", -1);
        timeSlot = intent.getStringExtra("time_slot");
        doctorCalendarId = intent.getStringExtra("doctorCalendarId");
        Log.e("zhangsan", "timeSlot = " + timeSlot);

        // initPickers must run before the messages are handled, because it finds typeLayout and
        // the wheels that the later steps use.
        initPickers();
        // Both messages are queued in this order. Their handling starts through the handler after
        // onCreate has set up the views.
        handler.sendEmptyMessage(msgLoad);
        handler.sendEmptyMessage(msgInit);
    }

    private void loadServiceTypes() {
        // The query runs asynchronously and its reply goes to serviceTypeListener. The rows are
        // added later by bindTypeViews, which is reached through bindTypeViewsOf.
        ServiceBagApi.getInstance().queryServiceTypes(this, serviceTypeListener, errorListener);
    }

    private void bindTypeViews() {
        // Rows follow the order of the service type list. For each type, every stored detail with
        // the same advisoryType adds a prefilled row with its count and detail id. If none
        // matches, one blank row is added. Example: types [A, B] and details [B with count 3] give
        // a blank row for A and a B row with count 3.
        for (int i = 0; i < serviceType.data.size(); i++) {
            boolean added = false;
            for (int j = 0; scheduleItem != null && j < scheduleItem.doctorCalendarDetails.size(); j++) {
                if (scheduleItem.doctorCalendarDetails.get(j)
                        .advisoryType.equals(serviceType.data.get(i).mdseType)) {
                    ServiceTimeItemView serviceTimeItemView
                            = new ServiceTimeItemView(this,
                            serviceType.data.get(i).mdseName,
                            scheduleItem.doctorCalendarDetails.get(j).count,
                            scheduleItem.doctorCalendarDetails.get(j).advisoryType,
                            scheduleItem.doctorCalendarDetails.get(j).id);
                    typeLayout.addView(serviceTimeItemView);

                    added = true;
                }
            }

            if (!added) {
                ServiceTimeItemView serviceTimeItemView
                        = new ServiceTimeItemView(this,
                        serviceType.data.get(i).mdseName, serviceType.data.get(i).mdseType);
                typeLayout.addView(serviceTimeItemView);
            }
        }
    }

    private void initPickers() {
        // 将后台设定的时间切割开来
        if (timeSlot != null) {
            // The slot text must have the form start-end, with each part as hour:minute. Only the
            // hours are kept: "08:30-12:00" gives slotStartHour 8 and slotEndHour 12.
            String[] slots = timeSlot.split("-");

            String[] startSlot = slots[0].split(":");
            String[] endSlot = slots[1].split(":");

            slotStartHour = Integer.parseInt(startSlot[0]);
            slotEndHour = Integer.parseInt(endSlot[0]);
        }
        
        // Only the first stored detail supplies the times. "09:30" parses to hour 9 and minute 30.
        if (scheduleItem != null && scheduleItem.doctorCalendarDetails.size() != 0) {
            firstDetail = scheduleItem.doctorCalendarDetails.get(0);

            String[] xx = firstDetail.calendarBeginTime.split(":");
            startHour = Integer.parseInt(xx[0]);
            startMinute = Integer.parseInt(xx[1]);

            xx = firstDetail.calendarEndTime.split(":");
            endHour = Integer.parseInt(xx[0]);
            endMinute = Integer.parseInt(xx[1]);
        }


        // Defaults apply only when nothing was stored. If timeType matches none of the keys and no
        // slot is given, all four stay -1. Defaults outside a given slot are moved to its bounds.
        if (startHour == -1 && startMinute == -1 && endHour == -1 && endMinute == -1) {
            if (timeType.equals(afternoonKey)) {
                startHour = 13;
                startMinute = 0;
                endHour = 18;
                endMinute = 0;
            } else if (timeType.equals(morningKey)) {
                startHour = 9;
                startMinute = 0;
                endHour = 12;
                endMinute = 0;
            } else if (timeType.equals(eveningKey)) {
                startHour = 20;
                startMinute = 0;
                endHour = 24;
                endMinute = 0;
            }
            if (slotStartHour != -1 && slotEndHour != -1) {
                // A start hour is kept only within slotStartHour to slotEndHour - 1, the same
                // range as the start wheel. Example: afternoon defaults 13:00-18:00 with slot
                // "14:00-17:00" become 14:00-17:00.
                if (startHour < slotStartHour || startHour > slotEndHour - 1) {
                    startHour = slotStartHour;
                    startMinute = 0;
                }
                if (endHour < slotStartHour || endHour > slotEndHour) {
                    endHour = slotEndHour;
                    endMinute = 0;
                }
            }
        }

        titleText = (TextView) findViewById(R.id.time_title);
        // The title is built only after the times are settled, so it shows the values the wheels
        // start at.
        titleText.setText(buildTimeTitle());

        // 开始时刻的“时”设置
        startHourWheel = (WheelView) findViewById(R.id.hour_start);
        if (slotStartHour != -1 && slotEndHour != -1) {
            // The wheel item is the hour minus the lower bound of the range. With slot 8 to 12,
            // the start wheel shows 08 to 11, and a start hour of 9 selects item 1. Without a
            // slot, timeType must be one of the three keys, or no adapter is set.
            startHourWheel.setViewAdapter(new NumericWheelAdapter(this, slotStartHour, slotEndHour - 1, "%02d"));
            startHourWheel.setCurrentItem(startHour - slotStartHour);
        } else if (timeType.equals(morningKey)) {
            startHourWheel.setViewAdapter(new NumericWheelAdapter(this, 7, 11, "%02d"));
            startHourWheel.setCurrentItem(startHour - 7);
        } else if (timeType.equals(afternoonKey)) {
            startHourWheel.setViewAdapter(new NumericWheelAdapter(this, 12, 17, "%02d"));
            startHourWheel.setCurrentItem(startHour - 12);
        } else if (timeType.equals(eveningKey)) {
            startHourWheel.setViewAdapter(new NumericWheelAdapter(this, 18, 23, "%02d"));
            startHourWheel.setCurrentItem(startHour - 18);
        }

        // 开始时刻的“分”设置
        startMinuteWheel = (WheelView) findViewById(R.id.min_start);
        startMinuteWheel.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
        // Minutes run from 0 to 59, so the item index equals the minute value.
        startMinuteWheel.setCurrentItem(startMinute);

        // 结束时刻的“时”设置
        endHourWheel = (WheelView) findViewById(R.id.hour_end);
        if (slotStartHour != -1 && slotEndHour != -1) {
            // Unlike the start wheel, the end wheel includes slotEndHour itself, so an end time
            // may sit exactly on the slot's end hour.
            endHourWheel.setViewAdapter(new NumericWheelAdapter(this, slotStartHour, slotEndHour, "%02d"));
            endHourWheel.setCurrentItem(endHour - slotStartHour);
        } else if (timeType.equals(morningKey)) {
            endHourWheel.setViewAdapter(new NumericWheelAdapter(this, 7, 12, "%02d"));
            endHourWheel.setCurrentItem(endHour - 7);
        } else if (timeType.equals(afternoonKey)) {
            endHourWheel.setViewAdapter(new NumericWheelAdapter(this, 12, 18, "%02d"));
            endHourWheel.setCurrentItem(endHour - 12);
        } else if (timeType.equals(eveningKey)) {
            endHourWheel.setViewAdapter(new NumericWheelAdapter(this, 18, 24, "%02d"));
            // With no slot bounds, an evening slot can end at hour 24, which matches the evening
            // default end.
            endHourWheel.setCurrentItem(endHour - 18);
        }

        // 结束时刻的“分”设置
        endMinuteWheel = (WheelView) findViewById(R.id.min_end);
        endMinuteWheel.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
        endMinuteWheel.setCurrentItem(endMinute);
        // When the end hour equals the slot's last hour, the minute wheel is moved to 00 without
        // animation and locked, so the end cannot pass the slot's end. Example: a slot ending at
        // 12 allows at most 12:00.
        if (endHour == slotEndHour) {
            endMinuteWheel.setCurrentItem(0, false);
            endMinuteWheel.setEnabled(false);
        } else {
            endMinuteWheel.setEnabled(true);
        }
            
        // 时间切换时的监听类
        SchedulingSetWheelChangeListener wheelListener
                = new SchedulingSetWheelChangeListener(this);

        // 注册时间切换的监听器
        startHourWheel.addChangingListener(wheelListener);
        startMinuteWheel.addChangingListener(wheelListener);
        endHourWheel.addChangingListener(wheelListener);
        endMinuteWheel.addChangingListener(wheelListener);

        // 滚轮滚动的监听类
        SchedulingSetWheelScrollListener scrollListener
                = new SchedulingSetWheelScrollListener(this);

        // 注册时间滚动时的监听器
        startHourWheel.addClickingListener(scrollListener);
        startMinuteWheel.addClickingListener(scrollListener);
        endHourWheel.addClickingListener(scrollListener);
        endMinuteWheel.addClickingListener(scrollListener);

        // 服务类型选项的布局
        typeLayout = (LinearLayout) findViewById(R.id.sche_set_type_layout);

        // 保存按钮
        saveButton = (Button) findViewById(R.id.saveview);
        saveButton.setOnClickListener(new SchedulingSetSubmitListener(this));
    }

    private void submitSchedule() {

        // If the time range is invalid, only the error toast appears and no request is sent.
        if (!isTimeRangeValid()) {
            ToastUtil.showLongToast(this, R.string.scheduling_set_time_error);
        } else {
            saveRequest = new SchedulingRequestBean();

            // Every child of typeLayout is cast to ServiceTimeItemView, so the layout must hold
            // only the rows that bindTypeViews adds. Each row becomes one request item with this
            // screen's dayOfWeek.
            for (int i=0; i<typeLayout.getChildCount(); i++) {
                ServiceTimeItemView itemView
                        = (ServiceTimeItemView) typeLayout.getChildAt(i);

                SchedulingRequestItemBean itemBean
                        = new SchedulingRequestItemBean();

                itemBean.id = itemView.getTypeId();
                itemBean.advisoryType = itemView.getType();
                itemBean.count = itemView.getCount();
                itemBean.dayOfWeek = dayOfWeek;

                if (itemView.isAccepted()) {
                    // The accepted flag of the row is sent as the text "open" or "close".
                    itemBean.serviceSwitch = "open";
                } else {
                    itemBean.serviceSwitch = "close";
                }

                saveRequest.advisory.add(itemBean);
            }

            // msgLoad is queued before the request goes out, and the reply arrives later at
            // saveListener or errorListener.
            handler.sendEmptyMessage(msgLoad);

            // The times go out in the H:MM form from formatStartTime and formatEndTime, together
            // with the slot type and the organization id, which may be null.
            ScheduleApi.getInstance().submitScheduling(
                this, saveListener, errorListener, saveRequest, doctorId,
                    doctorCalendarId, formatStartTime(), formatEndTime(),
                    timeType, organizationId
            );
        }
    }

    private boolean isTimeRangeValid() {
        // The end must be strictly after the start. 9:30 to 9:45 passes, while 9:30 to 9:30 and
        // 10:00 to 9:59 fail.
        if (endHour > startHour) {
            return true;
        } else if (endHour == startHour) {
            return endMinute > startMinute;
        } else {
            return false;
        }
    }

    private String buildTimeTitle() {

        // Joins the day name, the slot type name, the label and the two times. For day 2 as a
        // morning slot from 9:00 to 12:00, that is the mon string, the morning string, the label,
        // and "9:00 - 12:00".
        return getDayName()
             + getTimeOfDayName()
             + getString(R.string.scheduling_consultation_time)
             + formatStartTime() + " - " + formatEndTime();
    }

    private String getDayName() {
        String dayName = null;

        // The numbering runs from 1 for Sunday to 7 for Saturday, the same as
        // java.util.Calendar.DAY_OF_WEEK. Any other value, including the -1 default, returns null.
        switch (dayOfWeek) {
            case 1:     // SUNDAY
                dayName = getString(R.string.sun);
                break;
            case 2:     // MONDAY
                dayName = getString(R.string.mon);
                break;
            case 3:     // TUESDAY
                dayName = getString(R.string.tue);
                break;
            case 4:     // WEDNESDAY
                dayName = getString(R.string.wed);
                break;
            case 5:     // THURSDAY
                dayName = getString(R.string.thu);
                break;
            case 6:     // FRIDAY
                dayName = getString(R.string.fri);
                break;
            case 7:     // SATURDAY
                dayName = getString(R.string.sat);
                break;
        }

        return dayName;
    }

    private String getTimeOfDayName() {
        // A timeType that matches none of the keys returns null.
        String timeOfDay = null;

        if (timeType.equals(afternoonKey)) {
            timeOfDay = getString(R.string.my_consultation_list_afternoon);
        } else if (timeType.equals(morningKey)) {
            timeOfDay = getString(R.string.my_consultation_list_morning);
        } else if (timeType.equals(eveningKey)) {
            timeOfDay = getString(R.string.my_consultation_list_evening);
        }

        return timeOfDay;
    }

    private String formatStartTime() {
        // The minute gets two digits and the hour stays unpadded: hour 9 and minute 5 give "9:05",
        // and 13 and 30 give "13:30".
        if (startMinute < 10) {
            return startHour + ":0" + startMinute;
        } else {
            return startHour + ":" + startMinute;
        }
    }

    private String formatEndTime() {
        // Uses the same format as formatStartTime. An evening end at 24 with minute 0 gives
        // "24:00".
        if (endMinute < 10) {
            return endHour + ":0" + endMinute;
        } else {
            return endHour + ":" + endMinute;
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.scheduling_set_title));
        // The back button runs SchedulingSetCloseListener with this activity.
        titleBar.setLeftImageButton(
            R.drawable.transparent, R.drawable.title_back, 0,
                new SchedulingSetCloseListener(this));
    }

    /**
     * Static bridges let the separate listener and handler classes reach private members of this
     * activity.
     */
    public static void requestServiceTypesOf(SchedulingSetActivity activity) {
        activity.loadServiceTypes();
    }

    public static void setServiceType(SchedulingSetActivity activity, ServiceTypeBean serviceType) {
        activity.serviceType = serviceType;
    }

    public static void bindTypeViewsOf(SchedulingSetActivity activity) {
        activity.bindTypeViews();
    }

    public static void submitScheduleOf(SchedulingSetActivity activity) {
        activity.submitSchedule();
    }

    public static WheelView getStartHourWheel(SchedulingSetActivity activity) {
        return activity.startHourWheel;
    }

    public static WheelView getStartMinuteWheel(SchedulingSetActivity activity) {
        return activity.startMinuteWheel;
    }

    public static WheelView getEndHourWheel(SchedulingSetActivity activity) {
        return activity.endHourWheel;
    }

    public static WheelView getEndMinuteWheel(SchedulingSetActivity activity) {
        return activity.endMinuteWheel;
    }

    public static int getStartHour(SchedulingSetActivity activity) {
        return activity.startHour;
    }

    /**
     * These setters change only the fields. The wheels and the title are not updated, so callers
     * must refresh the title themselves, for example through getTimeRangeText.
     */
    public static void setStartHour(SchedulingSetActivity activity, int startHour) {
        activity.startHour = startHour;
    }

    public static int getEndHour(SchedulingSetActivity activity) {
        return activity.endHour;
    }

    public static void setEndHour(SchedulingSetActivity activity, int endHour) {
        activity.endHour = endHour;
    }

    public static void setStartMinute(SchedulingSetActivity activity, int startMinute) {
        activity.startMinute = startMinute;
    }

    public static void setEndMinute(SchedulingSetActivity activity, int endMinute) {
        activity.endMinute = endMinute;
    }

    public static int getSlotEndHour(SchedulingSetActivity activity) {
        // Returns -1 when no slot text was given.
        return activity.slotEndHour;
    }

    public static TextView getTitleText(SchedulingSetActivity activity) {
        return activity.titleText;
    }

    public static int getDayOfWeek(SchedulingSetActivity activity) {
        return activity.dayOfWeek;
    }

    public static String getTimeType(SchedulingSetActivity activity) {
        return activity.timeType;
    }

    public static SchedulingRequestBean getSaveRequest(SchedulingSetActivity activity) {
        return activity.saveRequest;
    }

    public static Handler getHandler(SchedulingSetActivity activity) {
        return activity.handler;
    }

    public static String getTimeRangeText(SchedulingSetActivity activity) {
        // Rebuilds the title text from the current time fields every time it is called.
        return activity.buildTimeTitle();
    }
}
