/*
 * Shows a paged history of phone consultations as a list grouped under date header rows, starting
 * from a key date and paging in two directions ("down" and "up"). onCreate reads the key date and
 * an id from the intent, sets up the views, then requests the first "down" page through
 * PhoneConsultationApi. Each request passes one of six listener objects built with this activity,
 * and those objects reach its private state through the public static accessors. The row builders
 * fill cl_list with header and data rows, and flushList turns cl_list into cl_return_list with
 * each date group reversed. Filter choices from FilterAdvisoryActivity come back in
 * onActivityResult, are mapped to the request parameters, and restart paging through reflushData.
 */
package com.solrono.doctor.ui.activity.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.activity.base.BasePullToFlushPinnedActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.HistoryConsultationAdapter;
import unnamed.DateUtils;
import unnamed.DialogUtil;
import unnamed.HistoryConsultationBackListener;
import unnamed.HistoryConsultationRefreshListener;
import unnamed.Logger;
import unnamed.PhoneConsultationApi;
import unnamed.StringUtils;
import unnamed.ConsultationListResetResponse;
import unnamed.ConsultationListResponse;
import unnamed.ConsultationListErrorResponse;
import unnamed.ConsultationListPagedResetResponse;
import unnamed.ConsultationListPagedResponse;
import unnamed.ConsultationListPagedErrorResponse;

/**
 * 会诊列表
 */
public class HistoryConsultationListActivity extends BasePullToFlushPinnedActivity
        implements View.OnClickListener, AbsListView.OnScrollListener {
    /**
     * Registered as the list's empty view in setupList, so it is shown whenever the adapter has no
     * rows.
     */
    private RelativeLayout empty_view;
    /**
     * Working list of rows in build order: a header row (ishead true, carrying only
     * messageyeardate) followed by the data rows of that date. appendOlderItems appends to it, and
     * insertNewerItems replaces it with a new list that has the new rows in front.
     */
    private ArrayList<ConsultationListViewItemInfo> cl_list = new ArrayList<ConsultationListViewItemInfo>();
    /**
     * Output of flushList: the same rows as cl_list, with every group's data rows reversed under
     * their header; it is cleared and rebuilt on each call.
     */
    private ArrayList<ConsultationListViewItemInfo> cl_return_list = new ArrayList<ConsultationListViewItemInfo>();
    /**
     * Scratch buffer for flushList that holds the data rows of the group being read until they are
     * written out in reverse.
     */
    private ArrayList<ConsultationListViewItemInfo> cl_list_ = new ArrayList<ConsultationListViewItemInfo>();

    /**
     * Both are set in initViews; setupList and onResume dereference them, so initViews must run
     * first.
     */
    private HistoryConsultationAdapter cadapter = null;
    private PinnedSectionLoadListView listView4 = null;

    /**
     * 列表末尾分组的日期
     */
    private String lastDate = "";
    /**
     * 插入到列表顶部的数据所用的分组日期
     */
    private String firstdate = "";

    // ── 分页加载标志 ──
    private boolean isloading = false;       // 向下（down）加载中标志
    /**
     * Both loading flags are set true just before a request goes out. The request methods do not
     * clear them on completion; the callbacks do that through setters such as setIsloading or
     * setOlderLoading.
     */
    private boolean isloadingup = false;     // 向上（up）加载中标志
    /**
     * 向下数据是否加载完毕
     */
    private boolean flushdown = false;
    /**
     * 向上数据是否加载完毕
     */
    private boolean flushup = false;
    /**
     * 会诊记录的Key日期，用于定位起始加载点
     */
    private String key_date = null;
    /**
     * 今天的日期（月份从0开始）
     */
    private int[] curren_date = new int[3];
    /**
     * 当前第一个可见项位置
     */
    public int firstVisibleItem = -1;
    /**
     * 当前可见项数量
     */
    public int visibleItemCount = 0;
    /**
     * 分类筛选状态数组
     * 条件一 → status=finished
     * 条件二 → status=finished，evaluateSummary=summary
     * 条件三 → status=closed
     * 均未选中 → status=history
     */
    private boolean[] category = {true, false, false};
    /**
     * 评价筛选状态数组
     * 条件一 → evaluate=（空）
     * 条件二 → evaluate=good
     * 条件三 → evaluate=normal
     */
    private boolean[] evaluate = {false, false, false};
    /**
     * status 参数值，由 category 筛选决定
     * 对应后端 status 参数：history/finished/closed
     */
    private String status = "history";
    /**
     * summary 筛选，为 null 时表示不限
     */
    private String evaluateSummary = null;
    /**
     * 评价筛选，取值：good / normal，为 null 时表示不限
     */
    private String evaluateValue = null;

    /**
     * 当前请求的页码（对应后端 page 参数）
     */
    public int downpage = 1;
    /**
     * Page counters per direction, sent as the page parameter. reflushData sets downpage to 1 and
     * uppage to 0, so the first flushUpMore afterwards asks for up page 1; reflushUpData does the
     * mirror (uppage 1, downpage 0).
     */
    public int uppage = 1;

    /**
     * 页面传入的 id
     */
    private String id = null;

    /**
     * 刷新回调：刷新最新数据
     */
    private Listener<PhoneConsultationListResult> downReflushListener = new ConsultationListResetResponse(this);
    /**
     * 刷新回调：加载更多向下
     */
    private Listener<PhoneConsultationListResult> downMainListener = new ConsultationListResponse(this);
    /**
     * 刷新回调：错误
     */
    private ErrorListener downErrorListener = new ConsultationListErrorResponse(this);
    /**
     * 加载更多回调：刷新最新数据
     */
    private Listener<PhoneConsultationListResult> upReflushListener = new ConsultationListPagedResetResponse(this);
    /**
     * 加载更多回调：加载更多向上
     */
    private Listener<PhoneConsultationListResult> upMainListener = new ConsultationListPagedResponse(this);
    /**
     * 加载更多回调：错误
     */
    private ErrorListener upErrorListener = new ConsultationListPagedErrorResponse(this);


    // ==================== 供回调类访问字段的访问器 ====================

    /** 获取 listView4 */
    public static PinnedSectionLoadListView getListView(HistoryConsultationListActivity activity) {
        // The static methods from here down give the listener objects read and write access to
        // private fields. Several pairs reach the same field under different names; for example,
        // getPageSize, getPageSizeValue, readPageSize and currentPageSize all return pageSize.
        return activity.listView4;
    }

    /** 设置 lastDate */
    public static String setLastDate(HistoryConsultationListActivity activity, String date) {
        // Stores the date and returns the same value, so a caller can set it and use it in one
        // expression.
        activity.lastDate = date;
        return date;
    }

    /** 调用 appendOlderItems */
    public static void appendOlderItemsOf(HistoryConsultationListActivity activity, List<ConsultationListItemInfo> list) {
        activity.appendOlderItems(list);
    }

    /** 获取 cl_list（全量列表） */
    public static ArrayList getItems(HistoryConsultationListActivity activity) {
        // Returns the field itself, not a copy. A reference taken before insertNewerItems runs
        // still points to the list that method replaced.
        return activity.cl_list;
    }

    /** 获取 cl_return_list（分组排序后的列表） */
    public static ArrayList getSortedItems(HistoryConsultationListActivity activity) {
        return activity.cl_return_list;
    }

    /** 设置 firstdate */
    public static String setFirstdate(HistoryConsultationListActivity activity, String date) {
        activity.firstdate = date;
        return date;
    }

    /** 调用 insertNewerItems */
    public static void insertNewerItemsOf(HistoryConsultationListActivity activity, List<ConsultationListItemInfo> list) {
        activity.insertNewerItems(list);
    }

    /** 获取 cadapter */
    public static HistoryConsultationAdapter getAdapter(HistoryConsultationListActivity activity) {
        return activity.cadapter;
    }

    /** 获取 pagesize */
    public static int getPageSize(HistoryConsultationListActivity activity) {
        // pageSize is inherited from the base activity and is set to 10 in onCreate.
        return activity.pageSize;
    }

    /** 调用 flushList */
    public static void triggerFlushList(HistoryConsultationListActivity activity) {
        activity.flushList();
    }

    /**
     * Each setter below writes one flag and returns the value written.
     */
    public static boolean setIsloadingup(HistoryConsultationListActivity activity, boolean val) {
        activity.isloadingup = val;
        return val;
    }

    public static boolean setFlushup(HistoryConsultationListActivity activity, boolean val) {
        activity.flushup = val;
        return val;
    }

    public static boolean setIsloading(HistoryConsultationListActivity activity, boolean val) {
        activity.isloading = val;
        return val;
    }

    public static boolean setFlushdown(HistoryConsultationListActivity activity, boolean val) {
        activity.flushdown = val;
        return val;
    }

    public static boolean isFlushdown(HistoryConsultationListActivity activity) {
        return activity.flushdown;
    }

    public static boolean isFlushup(HistoryConsultationListActivity activity) {
        return activity.flushup;
    }

    public static int getPageSizeValue(HistoryConsultationListActivity activity) {
        return activity.pageSize;
    }

    public static int readPageSize(HistoryConsultationListActivity activity) {
        return activity.pageSize;
    }

    public static int currentPageSize(HistoryConsultationListActivity activity) {
        return activity.pageSize;
    }

    public static PinnedSectionLoadListView getRefreshListView(HistoryConsultationListActivity activity) {
        return activity.listView4;
    }

    public static ArrayList getDisplayList(HistoryConsultationListActivity activity) {
        return activity.cl_return_list;
    }

    public static void rebuildDisplayList(HistoryConsultationListActivity activity) {
        activity.flushList();
    }

    /**
     * isNoMoreAtEnd reads the down flag and isNoMoreAtStart reads the up flag.
     */
    public static boolean isNoMoreAtEnd(HistoryConsultationListActivity activity) {
        return activity.flushdown;
    }

    public static boolean isNoMoreAtStart(HistoryConsultationListActivity activity) {
        return activity.flushup;
    }

    /**
     * setNewerLoading writes the down flag isloading, and setOlderLoading below writes the up flag
     * isloadingup.
     */
    public static boolean setNewerLoading(HistoryConsultationListActivity activity, boolean val) {
        activity.isloading = val;
        return val;
    }

    public static boolean setOlderLoading(HistoryConsultationListActivity activity, boolean val) {
        activity.isloadingup = val;
        return val;
    }

    // ==================== END ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "content" extra becomes the key date as a date-only string; a time suffix is
        // appended only when a request is built. If it is missing or empty, setupList falls back
        // to today.
        key_date = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_history_consultation_list);
        // These lines reset the filters to the unfiltered "history" state. pageSize must be set
        // before setupList, because reflushData sends it in the first request.
        status = "history";
        evaluateSummary = null;
        evaluateValue = null;
        pageSize = 10;
        // 初始化控件
        initViews();
        // 初始化数据
        setupList();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The adapter is given cl_list here, before the list view is found; setupList then
        // attaches it.
        cadapter = new HistoryConsultationAdapter(this, cl_list);
        listView4 = (PinnedSectionLoadListView) findViewById(R.id.consultation_list_view);
        empty_view = (RelativeLayout) findViewById(R.id.consultation_list_emptyview);
    }

    /**
     * 初始化数据
     * key_date：未传入时默认当天
     */
    private void setupList() {
        // Calendar.MONTH is zero-based, so one is added for formatDate. For example, March gives
        // MONTH 2, so curren_month is 3, and curren_date stores 2 again.
        Calendar cl = Calendar.getInstance();
        int curren_year = cl.get(Calendar.YEAR);
        int curren_month = cl.get(Calendar.MONTH) + 1;
        int curren_day = cl.get(Calendar.DATE);

        // Only fills key_date when the intent supplied none; an explicit date from the caller is
        // kept.
        if (StringUtils.isEmpty(key_date)) {
            key_date = DateUtils.formatDate(cl.get(Calendar.YEAR),
                    cl.get(Calendar.MONTH) + 1, cl.get(Calendar.DATE));
        }
        curren_date = new int[]{curren_year, curren_month - 1, curren_day};
        // Reads key_date, so it has to run after the default has been filled in.
        setChangerMonth(false);
        // 设置刷新和加载监听
        listView4.setOnRefreshListener(new HistoryConsultationRefreshListener(this));

        // 设置空数据视图
        listView4.setEmptyView(empty_view);

        // 设置适配器
        listView4.setAdapter(cadapter);
        // 滚动监听
        listView4.setOnScrollListener(this);

        // 加载最新数据
        reflushData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from the adapter's current data every time the screen comes back to the
        // front.
        cadapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right button is handled here. It opens the filter screen with the
        // current selections, and request code 1001 is the one onActivityResult matches.
        switch (v.getId()) {
            case R.id.titlebar_right_imagebutton:
                Intent intent = new Intent(HistoryConsultationListActivity.this, FilterAdvisoryActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putBooleanArray("categorySet", category);
                mBundle.putBooleanArray("evaluateSet", evaluate);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void initTitleBar(TitleBar titlebar) {
        // 设置标题
        titlebar.setCenterTitle(getResources().getString(R.string.my_consultation_history_list_title));
        // The back button uses its own listener, and the right button registers this activity, so
        // its taps reach onClick.
        titlebar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,
                new HistoryConsultationBackListener(this));
        titlebar.setRightImageButton(R.drawable.history_consulation_title_right_image, R.drawable.transparent,
                0, this);
    }

    /**
     * 刷新复位
     * 从第一页重新加载（pagetype=up）
     */
    public void reflushUpData() {
        // Does nothing while an up request is marked loading. Otherwise it clears both directions'
        // end flags and the down loading flag, then starts up paging from page 1. downpage is set
        // to 0 so that a later flushDownMore asks for down page 1.
        if (!isloadingup) {
            isloading = false;
            flushdown = false;
            isloadingup = true;
            flushup = false;
            downpage = 0;
            uppage = 1;
            setChangerMonth(false);
            // The loading dialog is shown before the request; this method does not close it.
            DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
            // keyDate 需拼上时间后缀
            PhoneConsultationApi.getInstance().requestPhoneConsultationList(this,
                    upReflushListener, upErrorListener,
                    "phone", status, pageSize + "", uppage + "",
                    "up", key_date + " 23:59:59",
                    evaluateSummary, evaluateValue, id);
        }
    }

    /**
     * 刷新复位
     * 从第一页重新加载（pagetype=down）
     */
    public void reflushData() {
        // Same reset as reflushUpData, but in the down direction. It is guarded by isloading, so a
        // call while a down request is marked loading is ignored.
        if (!isloading) {
            isloading = true;
            flushdown = false;
            isloadingup = false;
            flushup = false;
            downpage = 1;
            uppage = 0;
            setChangerMonth(false);
            DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
            // Parameters in order: type "phone", status filter, page size, page number, direction,
            // key date with " 23:59:59" appended, summary filter, evaluate filter, then the id
            // from the intent.
            PhoneConsultationApi.getInstance().requestPhoneConsultationList(this, downReflushListener, downErrorListener,
                    "phone", status, pageSize + "", downpage + "", "down", key_date + " 23:59:59", evaluateSummary, evaluateValue, id);
        }
    }

    /**
     * 加载更多（pagetype=up）
     */
    public void flushUpMore() {
        // Two guards: the up end flag first, then the up loading flag. The page is incremented
        // before the request is sent, so a failed request still leaves uppage advanced.
        if (!flushup) {
            if (!isloadingup) {
                isloadingup = true;
                uppage++;
                setChangerMonth(false);
                DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
                PhoneConsultationApi.getInstance().requestPhoneConsultationList(this, upMainListener, upErrorListener,
                        "phone", status, pageSize + "", uppage + "", "up", key_date + " 23:59:59", evaluateSummary, evaluateValue, id);
            }
        }
    }

    /**
     * 加载更多向下（pagetype=down）
     */
    public void flushDownMore() {
        // Mirror of flushUpMore for the down direction, guarded by flushdown and isloading, and
        // advancing downpage.
        if (!flushdown) {
            if (!isloading) {
                isloading = true;
                downpage++;
                setChangerMonth(false);
                DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
                PhoneConsultationApi.getInstance().requestPhoneConsultationList(this, downMainListener, downErrorListener,
                        "phone", status, pageSize + "", downpage + "", "down", key_date + " 23:59:59", evaluateSummary, evaluateValue, id);
            }
        }
    }

    /**
     * 将数据按日期分组追加到列表底部，日期变化时先插入日期头
     */
    private void appendOlderItems(List<ConsultationListItemInfo> khconsults) {
        // lastDate is seeded from the current last row: a header's date, or a data row's booking
        // start formatted as yyyy-MM-dd. A batch that continues that day therefore gets no new
        // header.
        lastDate = "";
        if (cl_list != null && cl_list.size() > 0) {
            if (cl_list.get(cl_list.size() - 1).ishead) {
                lastDate = cl_list.get(cl_list.size() - 1).messageyeardate;
            } else {
                lastDate = StringUtils.formatTime(cl_list.get(cl_list.size() - 1).consultationInfo.bookingStartTime, "yyyy-MM-dd");
            }
        }
        // For each item in input order, a header row is emitted whenever its day differs from
        // lastDate, and the data row follows it. For example, if the list ends on day A and the
        // batch days are [A, A, B], this adds dataA, dataA, headerB, dataB. An empty batch adds
        // nothing.
        for (ConsultationListItemInfo khconsult : khconsults) {
            ConsultationListViewItemInfo cit = new ConsultationListViewItemInfo();
            String yearDate = StringUtils.formatTime(khconsult.bookingStartTime, "yyyy-MM-dd");
            // lastDate is empty here only when nothing set it above, such as when cl_list was
            // empty, so the first item always opens a group.
            if (StringUtils.isEmpty(lastDate)) {
                lastDate = yearDate;
                cit.ishead = true;
                cit.messageyeardate = lastDate;
                cit.buttonInOutFlag = false;
                cl_list.add(cit);
                ConsultationListViewItemInfo dataCit = new ConsultationListViewItemInfo();
                dataCit.ishead = false;
                dataCit.consultationInfo = khconsult;
                cit.buttonInOutFlag = false;
                dataCit.messageyeardate = lastDate;
                cl_list.add(dataCit);
            } else {
                if (lastDate.equals(yearDate)) {
                    cit.ishead = false;
                    cit.consultationInfo = khconsult;
                    cit.buttonInOutFlag = false;
                    cit.messageyeardate = lastDate;
                    cl_list.add(cit);
                } else {
                    lastDate = yearDate;
                    cit.ishead = true;
                    cit.messageyeardate = lastDate;
                    cit.buttonInOutFlag = false;
                    cl_list.add(cit);
                    ConsultationListViewItemInfo dataCit = new ConsultationListViewItemInfo();
                    dataCit.ishead = false;
                    dataCit.consultationInfo = khconsult;
                    cit.buttonInOutFlag = false;
                    dataCit.messageyeardate = lastDate;
                    cl_list.add(dataCit);
                }
            }
        }
    }

    /**
     * 将数据倒序、按日期分组后插入到列表顶部
     *
     * 若新数据末尾的日期 == cl_list 首个日期头的日期，
     * 移除 cl_list 中该日期头，避免出现两个重复的日期头。
     */
    private void insertNewerItems(List<ConsultationListItemInfo> khconsults) {
        // The input is walked from last to first, opening a group on each change of day. For
        // example, items on days [C, B, B] are visited B, B, C and give headerB, dataB, dataB,
        // headerC, dataC.
        ArrayList<ConsultationListViewItemInfo> ulist = new ArrayList<ConsultationListViewItemInfo>();
        firstdate = "";
        for (int i = khconsults.size() - 1; i >= 0; i--) {
            ConsultationListItemInfo khconsult = khconsults.get(i);
            ConsultationListViewItemInfo cit = new ConsultationListViewItemInfo();
            String yearDate = StringUtils.formatTime(khconsult.bookingStartTime, "yyyy-MM-dd");
            if (StringUtils.isEmpty(firstdate)) {
                firstdate = yearDate;
                cit.ishead = true;
                cit.messageyeardate = firstdate;
                cit.buttonInOutFlag = false;
                ulist.add(cit);
                ConsultationListViewItemInfo dataCit = new ConsultationListViewItemInfo();
                dataCit.ishead = false;
                dataCit.consultationInfo = khconsult;
                cit.buttonInOutFlag = false;
                dataCit.messageyeardate = firstdate;
                ulist.add(dataCit);
            } else if (firstdate.equals(yearDate)) {
                cit.ishead = false;
                cit.consultationInfo = khconsult;
                cit.buttonInOutFlag = false;
                cit.messageyeardate = firstdate;
                ulist.add(cit);
            } else {
                firstdate = yearDate;
                cit.ishead = true;
                cit.messageyeardate = firstdate;
                cit.buttonInOutFlag = false;
                ulist.add(cit);
                ConsultationListViewItemInfo dataCit = new ConsultationListViewItemInfo();
                dataCit.ishead = false;
                dataCit.consultationInfo = khconsult;
                cit.buttonInOutFlag = false;
                dataCit.messageyeardate = firstdate;
                ulist.add(dataCit);
            }
        }

        // 去重：若新数据末尾日期 == 旧数据首日期，移除旧数据中该日期的header（不移除data items）
        if (ulist.size() > 0) {
            // newestDate is the day of the last row built, which comes from the input's first
            // item. If the old list starts with a header for the same day, that header is dropped
            // so the new rows and the old rows form one group.
            String newestDate = ulist.get(ulist.size() - 1).messageyeardate;
            if (cl_list.size() > 0 && cl_list.get(0).ishead
                    && newestDate.equals(cl_list.get(0).messageyeardate)) {
                cl_list.remove(0);
            }
        }

        // The old rows follow the new ones, and cl_list now refers to this new list object.
        ulist.addAll(cl_list);
        cl_list = ulist;
    }

    /**
     * 按日期头分组，将每组数据倒序后依次放入 cl_return_list
     */
    private void flushList() {
        // Headers are written out at once; data rows are buffered until the next header and then
        // written in reverse. For example, [H1, a, b, H2, c] becomes [H1, b, a, H2, c].
        cl_return_list.clear();
        cl_list_.clear();
        if (cl_list.size() > 0) {
            int i = 0;
            while (i < cl_list.size()) {
                if (cl_list.get(i).ishead) {
                    if (cl_list_.size() > 0) {
                        for (int j = cl_list_.size() - 1; j >= 0; j--) {
                            cl_return_list.add(cl_list_.get(j));
                        }
                        cl_list_.clear();
                    }
                    cl_return_list.add(cl_list.get(i));
                } else {
                    cl_list_.add(cl_list.get(i));
                }
                i++;
            }
            // No header follows the last group, so its buffered rows have to be written out after
            // the loop.
            if (cl_list_.size() > 0) {
                for (int j = cl_list_.size() - 1; j >= 0; j--) {
                    cl_return_list.add(cl_list_.get(j));
                }
                cl_list_.clear();
            }
        }
    }

    /**
     * 为 key_date 文本设置绿色样式（结果未被使用）
     *
     * @param flag 未使用
     */
    private void setChangerMonth(boolean flag) {
        // key_date must be non-null here, since text.length() dereferences it.
        String text = key_date;
        SpannableString strSpan = new SpannableString(text);
        int strLength = text.length();

        strSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_green)), 0,
                strLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is logged with its request and result codes before it is handled.
        Logger.verbose("dbg------onActivityResult------------>resultCode=" + resultCode + ",requestCode=" + requestCode);
        switch (requestCode) {
            case 1001:
                // Only an OK result from the filter screen changes anything. Both returned arrays
                // replace the stored selections, so the next filter screen opens with them.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    category = bundle.getBooleanArray("categorySet");
                    evaluate = bundle.getBooleanArray("evaluateSet");
                    // The first true entry decides the category. For example, {false, true, true}
                    // gives status "finished" with summary "summary". An array of another length
                    // leaves status and the summary unchanged.
                    if (category != null && category.length == 3) {
                        if (category[0]) {
                            status = "finished";
                            evaluateSummary = null;
                        } else if (category[1]) {
                            status = "finished";  // finished + summary
                            evaluateSummary = "summary";
                        } else if (category[2]) {
                            status = "closed";
                            evaluateSummary = null;
                        } else {
                            status = "history";   // 默认：历史状态
                            evaluateSummary = null;
                        }
                    }
                    // The first true entry decides the evaluate filter. If none is true, the
                    // filter is cleared, and a first-category selection falls back to "history".
                    // For example, category {true, false, false} with evaluate all false ends as
                    // status "history" with no summary and no evaluate value.
                    if (evaluate != null && evaluate.length == 3) {
                        if (evaluate[0]) {
                            // 不限
                            evaluateValue = null;
                        } else if (evaluate[1]) {
                            evaluateValue = "good";
                        } else if (evaluate[2]) {
                            evaluateValue = "normal";
                        } else {
                            // 未选择
                            evaluateValue = null;
                            // 条件状态置为历史状态
                            if (category[0]) {
                                status = "history";
                            }
                        }
                    }
                    // Restarts down paging from page 1 with the new parameters. The call is
                    // skipped without notice if a down request is still marked loading.
                    reflushData();
                }
                break;
            default:
                break;
        }
        // The base class receives every result after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The parameters shadow the fields of the same name, hence this.
        this.firstVisibleItem = firstVisibleItem;
        Logger.verboseWithTag("TAG", "firstVisibleItem=" + firstVisibleItem);
        // The size check keeps the get in range when the adapter holds fewer rows than the first
        // visible index, for example when it is empty.
        if (cadapter.getItems() != null && cadapter.getItems().size() > this.firstVisibleItem) {
            ConsultationListViewItemInfo next = ((ConsultationListViewItemInfo) cadapter.getItems().get(firstVisibleItem));
            this.visibleItemCount = visibleItemCount;
            if (next != null && StringUtils.isNotEmpty(next.messageyeardate)) {
            }
        }
    }

    /**
     * No scroll-state handling is done; the method exists because the activity implements
     * AbsListView.OnScrollListener.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
