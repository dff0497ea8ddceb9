/*
 * Draws a twelve-month chart of visit counts for one year, with buttons to step to the previous or
 * next year. onCreate takes the current and initial year from the device clock. initViews draws an
 * empty chart using a -1 placeholder for each month and wires the buttons. onCreate then sends
 * MSG_SHOW_CHART and MSG_LOAD_DATA to a handler held in a separate class. setChineseLocale,
 * reached through reloadTrendData, sends the request. Listener and handler classes use the static
 * bridges to store resultData, change currentYear, fill a year's values and refresh the labels.
 * fillYearValues adds up the comma-separated monthly amounts of every workload entry for one year
 * and redraws the chart.
 */
package com.solrono.doctor.ui.activity.stat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.stat.StatWorkResultBean;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.view.XYChartView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.StatRequestManager;
import unnamed.StatWorkTrendBackClickListener;
import unnamed.StatWorkTrendErrorListener;
import unnamed.StatWorkTrendHandler;
import unnamed.StatWorkTrendNextClickListener;
import unnamed.StatWorkTrendPreviousClickListener;
import unnamed.StatWorkTrendResponseListener;

/**
 * 统计-出诊趋势界面
 */
public class StatWorkTrendActivity extends BaseActivity  {

    private XYChartView chartView;
    private TextView preYearText;
    private TextView nextYearText;
    private TextView currentYearText;
    private ImageView preYearIcon;
    private ImageView nextYearIcon;
    private View backView;
    private String userToken;

    private final int monthCount = 12;
    /**
     * Keys are months 1.0 to 12.0 and values are visit counts, with -1 for months that have no
     * value.
     */
    HashMap<Double, Double> monthValues = new HashMap<Double, Double>();
    private StatWorkResultBean resultData = new StatWorkResultBean();
    /**
     * Placeholder values; onCreate replaces both with the year read from the clock.
     */
    private int currentYear = 2016;// 初始值
    private int initialYear = 2016;// 初始值
    /**
     * Monthly sums for the year being filled; -1 marks a month past the end of an amounts string.
     */
    private int[] monthTotals = new int[monthCount];
    /**
     * Never reset, so it holds the largest monthly total seen in any year filled so far, and the
     * chart scale never shrinks.
     */
    private int maxValue = 0;

    private final int MSG_LOAD_DATA = 2000;
    private final int MSG_SHOW_CHART = MSG_LOAD_DATA + 1;
    private final int MSG_RETRY = MSG_LOAD_DATA + 2;
    private final int MSG_REFRESH = MSG_LOAD_DATA + 3;
    private Handler handler = new StatWorkTrendHandler(this);

    private Listener<StatWorkResultBean> successListener = new StatWorkTrendResponseListener(this);

    private ErrorListener errorListener = new StatWorkTrendErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.stat_trend_activity_layout);

        userToken = DoctorApplication.getLoginUserId();

        // 默认用当前年份作为初始年份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Formats the current date as a four-digit year and parses it, e.g. "2016" becomes 2016.
        currentYear = Integer.parseInt(sdf.format(new Date()));
        initialYear = Integer.parseInt(sdf.format(new Date()));

        initViews();
        handler.sendEmptyMessage(MSG_SHOW_CHART);
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Sends the trend request for the logged-in user; the response is handled by the listener
     * classes.
     */
    private void setChineseLocale() {
        StatRequestManager.getInstance().requestStatWorkById(
                this, successListener, errorListener, userToken);
    }

    private void initViews() {
        for (int i = 0; i < monthCount; i++) {
            // Seeds every month with -1 so the first chart has all twelve points before data
            // arrives.
            monthValues.put((double) (i + 1), -1d);
        }
        chartView = (XYChartView) findViewById(R.id.xy_chartview);
        chartView.setDataWithCurve(monthValues, 10, 2, "", "(次)", true);
        chartView.setMargint(20);
        chartView.setMarginb(0);

        preYearText = (TextView) findViewById(R.id.pre_year_tv);
        nextYearText = (TextView) findViewById(R.id.next_year_tv);
        currentYearText = (TextView) findViewById(R.id.current_year_tv);
        preYearIcon = (ImageView) findViewById(R.id.pre_year_iv);
        nextYearIcon = (ImageView) findViewById(R.id.next_year_iv);
        backView = (View) findViewById(R.id.back_view);
        preYearText.setOnClickListener(new StatWorkTrendPreviousClickListener(this));
        nextYearText.setOnClickListener(new StatWorkTrendNextClickListener(this));
        backView.setOnClickListener(new StatWorkTrendBackClickListener(this));
        // At this point resultData is still the default bean, so the year buttons reflect that
        // bean's data list.
        updateYearLabels();
    }

    /** @return 该年份有没有数据 */
    private boolean fillYearValues(int year) {
        boolean hasData = true;
        // Clears the totals left over from the previous year filled.
        for (int i = 0; i < monthTotals.length; i++) {
            monthTotals[i] = 0;
        }
        boolean hasChanged = false;
        for (int i = 0; i < resultData.data.size(); i++) {
            if (resultData.data.get(i).year == year) {
                hasChanged = true;
                // Each workload type adds its own comma-separated string of monthly amounts.
                for (int j = 0; j < resultData.data.get(i).workloadAccounts.size(); j++) {// 每种类型
                    String[] array = resultData.data.get(i).workloadAccounts.get(j).amounts.split(",");

                    for (int k = 0; k < monthTotals.length; k++) {
                        if (k < array.length) {
                            // Turns a -1 left by a shorter earlier string back to 0 before adding.
                            // Example: "1,2" then "3,4,5" give 4,6,5 and then -1 for the remaining
                            // months.
                            if (monthTotals[k] < 0) {
                                monthTotals[k] = 0;
                            }
                            // A piece that is not a number makes Integer.parseInt throw.
                            monthTotals[k] += Integer.parseInt(array[k]);
                        } else {
                            monthTotals[k] = -1;
                        }
                    }
                }
            }
        }
        // No response entry matched the year, so the chart is left unchanged and a toast is shown.
        if (!hasChanged) {// 没有该年的数据
            hasData = false;
            Toast.makeText(this, getString(R.string.stat_trend_no_data_toast, currentYear), Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < 12; i++) {
                if (monthTotals[i] > maxValue) {
                    maxValue = monthTotals[i];
                }
                monthValues.put((double) (i + 1), (double) monthTotals[i]);
            }
            // 设置图表
            chartView.setData(monthValues, roundUpToNextTen(maxValue), roundUpToNextTen(maxValue) / 5, "", "(次)");
            chartView.setMargint(20);
            chartView.setMarginb(0);

            chartView.invalidate();
        }
        return hasData;
    }

    private int roundUpToNextTen(int value) {
        int i = 0;
        // Finds the band of ten that contains value, e.g. 40 lies in band 4, giving 50, and 0
        // gives 10. The value must be 0 or more for the loop to stop, which holds because maxValue
        // starts at 0 and only increases.
        while (!(value >= i * 10 && value < (i + 1) * 10)) {
            i++;
        }
        return (i + 1) * 10;
    }

    /**
     * 设置年份按钮文字以及上下按钮是否可见
     */
    private void updateYearLabels() {
        currentYearText.setText(getString(R.string.stat_trend_year, currentYear));
        preYearText.setText(getString(R.string.stat_trend_year, currentYear - 1));
        nextYearText.setText(getString(R.string.stat_trend_year, currentYear + 1));
        // Each button and its icon are hidden unless some response entry has that neighbouring
        // year.
        if (resultData != null) {
            // 设置上下按钮是否可见
            if (!hasDataForYear(currentYear - 1)) {
                preYearText.setVisibility(View.GONE);
                preYearIcon.setVisibility(View.GONE);
            } else {
                preYearText.setVisibility(View.VISIBLE);
                preYearIcon.setVisibility(View.VISIBLE);
            }
            if (!hasDataForYear(currentYear + 1)) {
                nextYearText.setVisibility(View.GONE);
                nextYearIcon.setVisibility(View.GONE);
            } else {
                nextYearText.setVisibility(View.VISIBLE);
                nextYearIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /** 判断是否有某个年份的数据可用 */
    private boolean hasDataForYear(int year) {
        boolean hasData = false;
        // Scans every entry; any single match is enough.
        for (int i = 0; i < resultData.data.size(); i++) {
            if (resultData.data.get(i).year == year) {
                hasData = true;
            }
        }
        return hasData;
    }

    /** 取数据中最后一项的年份，没有数据时返回传入的年份 */
    private int findLatestYear(int year) {
        int latest = year;
        if (resultData != null) {
            // Takes the year of the last entry in list order, which is not necessarily the largest
            // year.
            int size = resultData.data.size() - 1;
            if (size >= 0) {
                latest = resultData.data.get(size).year;
            }
        }
        return latest;
    }

    /**
     * Static bridges let the separate listener and handler classes reach private members of this
     * activity.
     */
    public static void reloadTrendData(StatWorkTrendActivity activity) {
        activity.setChineseLocale();
    }

    public static boolean loadYearValues(StatWorkTrendActivity activity, int year) {
        return activity.fillYearValues(year);
    }

    public static int getLatestYear(StatWorkTrendActivity activity, int year) {
        return activity.findLatestYear(year);
    }

    public static void refreshYearLabels(StatWorkTrendActivity activity) {
        activity.updateYearLabels();
    }

    public static int getCurrentYear(StatWorkTrendActivity activity) {
        return activity.currentYear;
    }

    public static void setCurrentYear(StatWorkTrendActivity activity, int year) {
        activity.currentYear = year;
    }

    public static void incrementCurrentYear(StatWorkTrendActivity activity) {
        // Only moves the counter; callers still need to fill values and refresh labels for the new
        // year.
        activity.currentYear++;
    }

    public static void decrementCurrentYear(StatWorkTrendActivity activity) {
        activity.currentYear--;
    }

    public static void setResultData(StatWorkTrendActivity activity, StatWorkResultBean resultData) {
        activity.resultData = resultData;
    }

    public static Handler getHandler(StatWorkTrendActivity activity) {
        return activity.handler;
    }
}
