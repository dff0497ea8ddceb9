/*
 * Shows a patient's pulse-pressure report in one of four modes chosen by the show_type extra. Mode
 * 0 pages through the day reports of a month, and the other modes page week by week through
 * blood-pressure reports that end at last week. Each navigation click moves the year, month, week
 * or date-index fields and then sends a PulsePressureReportApi request, passing listener objects
 * that were built with this activity. The public static methods at the end expose fields and the
 * update methods to those objects. updatePulseStats and updateBloodStats parse comma-separated
 * diastolic,systolic strings into float arrays, then feed the wave chart, the threshold buckets
 * shown in two doughnut charts, and the text views.
 */
package com.solrono.doctor.ui.activity.report;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.examreport.AvgList;
import com.solrono.doctor.bean.examreport.BloodPressureReportBean;
import com.solrono.doctor.bean.examreport.GroupList;
import com.solrono.doctor.bean.examreport.PulsePressureReportBean;
import com.solrono.doctor.bean.examreport.PulsePressureReportDateBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.view.DoughnutView;
import com.solrono.doctor.ui.view.LeftTextView;
import com.solrono.doctor.ui.view.ReportWaveView;
import com.solrono.doctor.ui.view.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.BloodPressureReportListener;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.PulsePressureDateComparator;
import unnamed.PulsePressureReportApi;
import unnamed.PulsePressureReportCloseClickListener;
import unnamed.PulsePressureReportDateListener;
import unnamed.PulsePressureReportErrorListener;
import unnamed.PulsePressureReportHandlerCallback;
import unnamed.PulsePressureReportListener;
import unnamed.StringUtils;

/**
 * Every navigation view uses this activity as its click listener, and onClick ignores all clicks
 * while a passed-in report is shown.
 */
public class AvgPulsePressureReportActivity extends BaseTitleActivity implements  View.OnClickListener {
	/**
	 * Keys for the intent extras that onCreate reads.
	 */
	public static final String EXTRA_SHOW_TYPE = "show_type";
	public static final String EXTRA_MEMBER_ID = "member_id";
	public static final String EXTRA_OP_TYPE_NAME = "op_type_name";
	public static final String EXTRA_TEST_REPORT = "test_report";
	public static final String EXTRA_ATTENTION_OP = "attention_op";
	
	/**报告绘图区**/
	private ScrollView topScrollView = null;
	private LinearLayout avgTitleLayout = null;  //显示24小时平均脉压标题
	private TextView avgDateText = null;         //显示脉压报告时间
	private TextView yearText = null;            //显示血压报告年份
	private TextView weekText = null;            //显示血压报告周
	
	private LinearLayout otherTitleLayout = null; //显示其他脉压标题
	private TextView txtLeft = null;              //显示脉压上一月
	private TextView txtRight = null;             //显示脉压下一月
	
	private TextView reportTitleText = null;     //显示脉压报告描述文字
	private ImageView prePulseArrow = null;      //脉压按月显示图表Pre按钮
	private ImageView nextPulseArrow = null;     //脉压按月显示图表Next按钮
	private ImageView preBloodArrow = null;      //血压按周显示图表Pre按钮
	private ImageView nextBloodArrow = null;     //血压按周显示图表Next按钮
	private TextView lastDateText = null;        //显示最后一个时间刻度
	/**
	 * Only the weekly modes write this label, from splitDateRange; the monthly mode writes just
	 * lastDateText.
	 */
	private TextView firstDateText = null;       //显示第一个时间刻度
	private TextView shrinkMaxText = null;       //显示收缩压最大值
	private TextView shrinkMinText = null;       //显示收缩压最小值
	private TextView diastoleMaxText = null;     //显示舒张压最大值
	private TextView diastoleMinText = null;     //显示舒张压最小值
	
	/** 数据概略区 **/
	private LinearLayout dataResultLayout = null;
	private TextView avg24hText = null;              //显示24小时平均血压
	private TextView daytimeAvgText = null;          //显示白天平均血压
	private TextView nightAvgText = null;            //显示夜间平均血压
	private TextView daytimeChangeText = null;       //显示白天负荷
	private TextView nightChangeText = null;         //显示夜间负荷
	private TextView nightRateText = null;           //显示夜间下降率
	private TextView daytimeCoefText = null;         //显示白天差异系数
	private TextView nightCoefText = null;           //显示夜晚差异系数
	private TextView coef24hText = null;             //显示24小时差异系数
	private TextView morningBpText = null;           //显示晨峰血压
	
	private DoughnutView shrinkDoughnut = null;      //收缩压环图
	private DoughnutView diastoleDoughnut = null;    //舒张压环图
	
	/**
	 * Values of showType. Only 0 has date-list paging, the summary block and the min/max texts;
	 * the other three share the weekly blood-pressure path and differ here only in titles.
	 */
	private final int TYPE_AVG_CODE = 0;
	private final int TYPE_DAY_AVG_CODE = 3;
	private final int TYPE_NIGHT_CODE = 2;
	private final int TYPE_MORNING_CODE = 1;
	
	/**
	 * Defaults to the monthly mode when the extra is missing.
	 */
	private int showType = TYPE_AVG_CODE;
	/**
	 * Number of day columns passed to waveView.setDayType; onCreate sets 10 for the monthly mode
	 * and 7 for the weekly ones.
	 */
	private int dayCount = 10;
	private String memberId;
	private String opTypeName = null;
	/**
	 * Date of the report on screen: yyyy-MM-dd in the monthly mode, a Y-MM_W key in the weekly
	 * ones. updateChartView and updateReportText split it on '-' and '_', so each mode must keep
	 * its own shape.
	 */
	private String currentDate = null;
	/**
	 * An instant inside the week being shown, moved by ONE_WEEK_MILLIS per click so that the month
	 * of the new week can be read back by formatting it; it stays 0 in the monthly mode.
	 */
	private long weekStartMillis = 0L;
	
	private int currentMonth = 0;               //取得系统当前月
	private int currentYear = 0;                //取得系统当前年
	private int currentWeek = 0;                //取得系统当前周数
	/**
	 * These start values make the equality checks against the current period fail when no creation
	 * date could be parsed, so no lower paging limit applies.
	 */
	private int createYear = Integer.MAX_VALUE; //病人建档时间年
	private int createMonth = Integer.MIN_VALUE;//病人建档时间月
	private int createWeek = Integer.MAX_VALUE; //病人建档时间周
	/**
	 * Year, month and week at the start of the screen: the current month in the monthly mode, last
	 * week in the weekly modes. switchWeekRange stops NEXT there and updateArrows compares against
	 * it.
	 */
	private int[] newestDate = new int[3];
	/**
	 * Shared Calendar. switchMonthRange and updateArrows read its MONTH and YEAR as today's, so
	 * any method that moves it to another day must set it back to now, as buildWeekDates does.
	 */
	private Calendar calendar = null;
	/**
	 * Seven days in milliseconds: 7*24*3600*1000 = 604,800,000, which fits in int before it is
	 * widened to long.
	 */
	private final static long ONE_WEEK_MILLIS = 7*24*3600*1000;
	/**
	 * Position in pulseDateList of the day report shown in the monthly mode; 0 together with
	 * hasData false means the month has no entries.
	 */
	private int dateIndex = 0;
	/**
	 * Last direction passed to switchMonthRange, PRE_DATE_DATA or NEXT_DATE_DATA, and exposed
	 * through getPageDirection.
	 */
	private int pendingDirection = 0;
	/**
	 * Report dates of the loaded month; switchMonthRange indexes it with dateIndex and
	 * loadDateDetail requests its entries.
	 */
	private List<PulsePressureReportDateBean.PulsePressureDate> pulseDateList = null;
	/**
	 * Scratch array reused by nearly every parsing step and exposed through getDateParts and
	 * setDateParts; its contents hold only until the next method assigns it.
	 */
	private String[] splitParts = null;
	/**
	 * True when today falls in the creation week. It is computed before the weekly modes step back
	 * a week, and it blocks PRE in switchWeekRange.
	 */
	private boolean isCreateWeek = false;
	
	//isFirstLoad为true表示从接口加载数据并可切换日期,为false表示显示传入的报告
	private boolean isFirstLoad = true;
	private boolean hasData = false;//hasData 表示该月是否有数据
	private boolean isDefaultDate = true;//is defaultDate表示为接口传date为""，默认数据
	
	private PopupButtonWindow popupButtons;
	/**
	 * Message that onResume sends to the handler when a passed-in report is shown instead of
	 * fetched.
	 */
	private static final int MSG_REPORT_READY = 1000;
	/**
	 * Direction codes passed to switchMonthRange and switchWeekRange.
	 */
	private static final int PRE_DATE_DATA = 0;
	private static final int NEXT_DATE_DATA = 1;
	
	/**
	 * Report displayed in the monthly mode, read by updatePulseStats, updateReportText and
	 * fillSummaryTexts.
	 */
	private PulsePressureReportBean pulseReport = null;
	/**
	 * Report passed in through EXTRA_TEST_REPORT; when it is present, onResume shows it without
	 * any request.
	 */
	private PulsePressureReportBean cachedPulseReport = null;
	/**
	 * Weekly report read by updateBloodStats, buildWeekDates, splitDateRange and updateReportText.
	 */
	private BloodPressureReportBean bloodReport = null;
	
	//阈值范围
    private int[] systolicThresholds = new int[]{180, 160, 140, 90};
    /**
     * Descending bucket limits for countPulseBuckets. For systolic values, bucket 0 is above 180,
     * bucket 1 is above 160 up to 180, bucket 2 is above 140 up to 160, bucket 3 is 90 to 140
     * inclusive, and bucket 4 is below 90. The diastolic limits split the same way at 120, 100, 90
     * and 60.
     */
    private int[] diastolicThresholds = new int[]{120, 100, 90, 60};
	
	//脉压绘图需要的数据,收缩压,舒张压
	private float[] shrinkValues = null; 
	/**
	 * Per-reading values; an entry whose string is missing or empty keeps 0 in that slot.
	 */
	private float[] diastoleValues = null; 
	/**
	 * Per-day averages that the chart uses in the weekly modes, one slot for each day from
	 * buildWeekDates.
	 */
	private float[] avgShrinkValues = null;//平均脉压值
	private float[] avgDiastoleValues = null; 
	
	//血压数量统计及百分比
	private float[] shrinkCounts = new float[5];
	/**
	 * Five bucket counts in threshold order, filled by countPulseBuckets; they are kept as floats
	 * and passed directly to DoughnutView.setData.
	 */
	private float[] diastoleCounts = new float[5];
	
	/**
	 * Share of each bucket as a fraction from 0 to 1, filled by computePercents; each share is NaN
	 * when there were no readings.
	 */
	private float[] shrinkPercents = new float[5];
	private float[] diastolePercents = new float[5];
	
	private ReportWaveView waveView = null;
	private LeftTextView scaleView = null;
    private HorizontalScrollView horizontalScroll = null;
    /**
     * Axis labels from top to bottom, matching the 200-to-0 range that initViews passes to
     * setChartRange; changing one without the other misaligns the scale.
     */
    private final String[] scaleLabels = {
    		"200",
    		"160",
    		"120",
    		"80",
    		"40",
    		"0"
    		};
    /**
     * The Handler is created during activity construction on the main thread, so it uses that
     * thread's looper, and its messages go to the callback object built with this activity.
     */
    private Handler handler = new Handler(new PulsePressureReportHandlerCallback(this));
    
    /**
     * 数据刷新监听
     */
    private Response.Listener<PulsePressureReportDateBean> avgDateListener
    				   = new PulsePressureReportDateListener(this);
    
    /**
     * Receives the day report requested by loadDateDetail.
     */
    private Response.Listener<PulsePressureReportBean> pulseListener
    				   = new PulsePressureReportListener(this);
    
    /**
     * Receives the weekly report requested by loadWeekBlood.
     */
    private Response.Listener<BloodPressureReportBean> bloodListener
    				   = new BloodPressureReportListener(this);
    
    private final String startDate = "2013-01-01";
    /**
     * Shared by all three request types.
     */
    private Response.ErrorListener errorListener = new PulsePressureReportErrorListener(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All extras are read before setContentView and initViews, because initDates and initViews
		// branch on showType and the wave view receives dayCount.
		showType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, TYPE_AVG_CODE);
		memberId = getIntent().getStringExtra(EXTRA_MEMBER_ID);
		opTypeName = getIntent().getStringExtra(EXTRA_OP_TYPE_NAME);
		cachedPulseReport = (PulsePressureReportBean)getIntent()
				.getExtras().getSerializable(EXTRA_TEST_REPORT);
		dayCount = (showType == TYPE_AVG_CODE) ? 10 : 7;
		setContentView(R.layout.layout_pulse_pressure_report);
		// initDates must run before initViews, which prints currentYear, currentMonth and
		// currentWeek into the title texts.
		initDates();
		initViews();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume. The monthly mode requests the current month again while
		// currentYear and currentMonth keep any paged values; the weekly modes request the week
		// held in the current fields.
		DialogUtil.show(this);
		if(showType == TYPE_AVG_CODE){
			// With no passed-in report the screen fetches data and allows paging; otherwise
			// isFirstLoad is false, which makes onClick ignore every click.
			if(cachedPulseReport == null){
				isFirstLoad = true;
				loadMonthAverage("");
			} else {
				isFirstLoad = false;
				pulseReport = cachedPulseReport;
				// The passed-in report is displayed through the handler message rather than
				// directly.
				handler.sendEmptyMessage(MSG_REPORT_READY);
			}
		} else {
			isFirstLoad = true;
			loadWeekBlood("");
		}
		super.onResume();
	}
	
	/**
	 * Derives the creation period, which is the lower paging limit, and the starting period. A
	 * consultation patient's createDatetime, when such a patient exists, replaces the intent's
	 * date extra.
	 */
	private void initDates(){
		calendar = Calendar.getInstance();
		String createDate = getIntent().getStringExtra("date");
		if(DoctorApplication.getConsultationPatient()==null){
			// With no patient and no extra, the current time in milliseconds, as a string, is used
			// as the creation date.
			if(StringUtils.isEmpty(createDate)) createDate = "" + System.currentTimeMillis();
		}else{
			createDate = DoctorApplication.getConsultationPatient().createDatetime;
		}
		Logger.verbose("TAG","createDate1="+createDate);
		if(createDate!=null && !"".equals(createDate)){
        	// Formatted to yyyy-MM so that year and month can be split out; the full date is then
        	// parsed again only to read its week of year.
        	String monthDate = StringUtils.formatDate(createDate, "yyyy-MM");
        	Logger.verbose("TAG","createDate2="+monthDate);
        	splitParts = monthDate.split("-");
        	// If the formatted value has no '-', the create fields keep their start values.
        	if(splitParts.length>1){
        		createYear = Integer.valueOf(splitParts[0]);
        		createMonth = Integer.valueOf(splitParts[1]);
        		createDate = StringUtils.formatDate(createDate, "yyyy-MM-dd HH:mm:ss");
    			Date date = StringUtils.parseDate(createDate, "yyyy-MM-dd HH:mm:ss");
    			calendar.setTime(date);
    			createWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        	}
        }
    	// The calendar is moved back to now after the creation week has been read from it.
    	calendar.setTime(new Date(System.currentTimeMillis()));
		// Calendar.MONTH is zero-based, hence +1.
		currentMonth = calendar.get(Calendar.MONTH)+1;
		currentYear = calendar.get(Calendar.YEAR);
		currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
		
		Logger.verbose("TAG", "initData currentMonth="+currentMonth+","+currentYear+","+currentWeek);
		
		// 判定是否创建当周
		isCreateWeek = (currentMonth == createMonth
				&& currentYear == createYear
				&& currentWeek == createWeek);
		
		// 本周不予显示，统计至上周
		if (showType != TYPE_AVG_CODE) {
			// The weekly modes start at last week: the instant moves back seven days and the week
			// and month follow it. Example: week 10 becomes week 9, with the month of the day
			// seven days ago. Week 1 of year Y becomes the last week of Y-1 from daysInYear, with
			// month 12.
			weekStartMillis = System.currentTimeMillis() - ONE_WEEK_MILLIS;
			if (currentWeek > 1) {
				currentWeek -= 1;
				currentMonth = Integer.valueOf(StringUtils.formatMillis(weekStartMillis, "MM"));
			} else {
				currentYear -= 1;
				currentWeek = daysInYear(currentYear);
				currentMonth = 12;
			}
		}
		
		Logger.verbose("TAG", "initData currentMonth="+currentMonth+","+currentYear+","+currentWeek);
		
		// Snapshot of the starting period; in the weekly modes it is the newest week that paging
		// can reach.
		newestDate[0] = currentYear;
		newestDate[1] = currentMonth;
		newestDate[2] = currentWeek;
		
		pulseDateList = new ArrayList<PulsePressureReportDateBean.PulsePressureDate>();
		// The monthly mode shows today's date until a day report is loaded.
		currentDate = StringUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
		Logger.verbose("TAG", "createYear="+createYear+",createMonth="+createMonth+",createWeek="+createWeek);
	}

	@Override
	public void onClick(View view) {
		// Navigation is ignored while a passed-in report is shown.
		if(!isFirstLoad) return;
		
		switch (view.getId()) {
			// The pulse arrows and the left/right texts page the monthly mode; the blood arrows
			// page the weekly modes.
			case R.id.img_avg_pulse_pressure_pre_result:
			case R.id.txt_left:
				switchMonthRange(PRE_DATE_DATA);
				break;
			case R.id.img_avg_pulse_pressure_next_result:
			case R.id.txt_right:
				switchMonthRange(NEXT_DATE_DATA);
				break;
			case R.id.img_avg_blood_pressure_pre_result:
				switchWeekRange(PRE_DATE_DATA);
				break;
			case R.id.img_avg_blood_pressure_next_result:
				switchWeekRange(NEXT_DATE_DATA);
				break;
		}
	}

	/**
	 * Moves one week back or forward and requests it, keeping weekStartMillis, currentWeek,
	 * currentMonth and currentYear in step.
	 */
	private void switchWeekRange(int index){
		Logger.verbose("TAG", "currentMonth="+currentMonth+",,currentWeek="+currentWeek+""
				+ "currentYear="+currentYear+",calendar.get(Calendar.WEEK_OF_YEAR)="+calendar.get(Calendar.WEEK_OF_YEAR));
		switch (index) {
			case PRE_DATE_DATA:
				// There is no earlier week than the creation week, and none when today lies in the
				// creation week.
				if((createWeek == currentWeek && currentYear == createYear) || isCreateWeek) break;
				weekStartMillis = weekStartMillis-ONE_WEEK_MILLIS;
				if(currentWeek == 1){
					// The year is decremented first so that daysInYear counts the weeks of the
					// previous year; week 1 of year Y becomes the last week of Y-1.
					currentWeek = daysInYear(--currentYear);
					currentMonth=12;
				}else{
					currentWeek = currentWeek - 1;
					// The month comes from the shifted instant, so a week that crosses a month
					// boundary takes the month of that instant's day.
					currentMonth=Integer.valueOf(StringUtils.formatMillis(weekStartMillis, "MM"));
				}
				// Request key in the Y-M_W form that loadWeekBlood parses; the month is unpadded
				// here and loadWeekBlood pads it.
				String value = currentYear + "-" + currentMonth + "_" + currentWeek;
				loadWeekBlood(value);
				break;
			case NEXT_DATE_DATA:
				// Forward paging stops at the week stored in newestDate.
				if(!(currentWeek == newestDate[2] && currentMonth == newestDate[1] && currentYear == newestDate[0])){
					weekStartMillis = weekStartMillis+ONE_WEEK_MILLIS;
					// After the last week of a year, the key wraps to week 1 of the next year,
					// month 1.
					if(currentWeek == daysInYear(currentYear)){
						currentWeek = 1;
						currentYear++;
						currentMonth = 1;
					}else{
						currentWeek = currentWeek+1;
						currentMonth=Integer.valueOf(StringUtils.formatMillis(weekStartMillis, "MM"));
					}
					value = currentYear + "-" + currentMonth + "_" + currentWeek;
					loadWeekBlood(value);
				}
				break;
		}
	}
	
	/**
	 * A month holds several day reports. Clicks first walk dateIndex through pulseDateList, and
	 * only at the first or last entry, or on a month with no data, move to the adjacent month and
	 * request its date list.
	 */
	private void switchMonthRange(int index){
		Logger.verbose("TAG", "isHasData="+hasData+",currentMonth="+currentMonth+",currentYear="+currentYear);
		// Stored before any early break, so getPageDirection reports the latest direction even
		// when the click then does nothing.
		pendingDirection = index;
            switch (index) {
				case PRE_DATE_DATA:
					// Stops at the first entry of the creation month.
					if(dateIndex == 0 && currentMonth == createMonth && currentYear == createYear) break;	
					if(hasData){
						if(dateIndex == 0){
							currentMonth =(currentMonth==1) ? 12:currentMonth-1;
							// currentMonth is already updated, so the year drops only when January
							// wrapped to 12: month 1 of year Y gives month 12 of Y-1.
							currentYear= (currentMonth==12) ? currentYear-1:currentYear;
							loadMonthAverage(currentYear +"-"+ currentMonth);
						} else {
							dateIndex--;
							// Still inside the loaded month, so the previous day's report is shown
							// without reloading the list.
							loadDateDetail(pulseDateList.get(dateIndex));
						}
					} else {
						currentMonth =(currentMonth==1) ? 12:currentMonth-1;
						currentYear= (currentMonth==12) ? currentYear-1:currentYear;
						loadMonthAverage(currentYear +"-"+ currentMonth);
					}
					break;
					
				case NEXT_DATE_DATA:
					Logger.verbose("TAG", "NEXT_DATE_DATA");
					// Stops when at the last entry, or on an empty month, in the calendar's
					// current month and year.
					if(!((dateIndex == pulseDateList.size()-1 || (dateIndex == 0 && !hasData)) 
							&& currentMonth == calendar.get(Calendar.MONTH)+1
							&& currentYear == calendar.get(Calendar.YEAR))){
						if(hasData){
							if(dateIndex == pulseDateList.size()-1){ // 加载到末尾数据,还可以加载下个月的数据
								currentMonth =(currentMonth==12) ? 1:currentMonth+1;
								// The year rises only when December wrapped to 1.
								currentYear= (currentMonth==1) ? currentYear+1:currentYear;
								loadMonthAverage(currentYear +"-"+ currentMonth);
							} else {
								dateIndex++;
								loadDateDetail(pulseDateList.get(dateIndex));
							}	
						} else {
							currentMonth =(currentMonth==12) ? 1:currentMonth+1;
							currentYear= (currentMonth==1) ? currentYear+1:currentYear;
							Logger.verbose("TAG", "currentMonth="+currentMonth);
							loadMonthAverage(currentYear +"-"+ currentMonth);
						}
					}
					break;
            }
        
	}

	//请求月平均数据
    private void loadMonthAverage(String date){
    	// Requests the report dates of one month. An empty argument means the current month and
    	// sets isDefaultDate, which updateArrows reads once and then clears.
    	DialogUtil.show(this);
    	isDefaultDate = "".equals(date);
        if("".equals(date)){
        	//默认获取当前月份时间数据
        	date = StringUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM");
        }
        
        splitParts = date.split("-");
        if(splitParts.length == 2){
        	// Zero-pads a one-digit month, so Y-3 becomes Y-03 before the request.
        	if(splitParts[1].length()<2){
    			splitParts[1] = "0"+splitParts[1];
    		}
    		date = splitParts[0]+"-"+splitParts[1];
        }
        
        Logger.verbose("TAG", "getReportApiverageDate date="+date);
        PulsePressureReportApi.getInstance().getApiverageDate(
        		this, avgDateListener, errorListener, memberId, date);
    }

    //请求日期详细数据
    private void loadDateDetail(PulsePressureReportDateBean.PulsePressureDate date){
    	// Requests the day report for one entry of pulseDateList and sets currentDate to that
    	// entry's yyyy-MM-dd date, which the title and the axis label read.
    	DialogUtil.show(this);
    	Logger.verbose("TAG", date.createDatetime);
        currentDate = StringUtils.formatDate(date.createDatetime, "yyyy-MM-dd");
        PulsePressureReportApi.getInstance().getApiverageResult(
        		this, pulseListener, errorListener, memberId, date.id);
    }

    //请求血压周数据
    private void loadWeekBlood(String date){
    	// Requests a weekly report; an empty argument uses the current fields in the Y-M_W form.
    	DialogUtil.show(this);
    	isDefaultDate = "".equals(date);
    	String year = currentYear + "-" + currentMonth + "_" + currentWeek;
        date = ("".equals(date))? year : date;
        Logger.verbose("TAG", date);
        // Example: Y-3_12 splits into Y-3 and 12, the month is padded to 03, currentDate becomes
        // Y-03_12, and the request gets year Y and week 12.
        splitParts = date.split("_");
        String yearValue = currentYear+"";
        String weekValue = currentWeek +"";
        // Without '_' the key is left unchanged, and the year and week come from the fields.
        if(splitParts.length >1){
        	weekValue = splitParts[1];
        	splitParts = splitParts[0].split("-");
        	if(splitParts.length > 1 ){
        		if(splitParts[1].length()<2){
        			splitParts[1] = "0"+splitParts[1];
        		}       		
        	}
        	date = splitParts[0]+"-"+splitParts[1]+"_"+weekValue;
        	yearValue = splitParts[0];
        }
        Logger.verbose("TAG", "getWeekBlood date="+date);
        // updateReportText later splits this key to show the year and week.
        this.currentDate = date;
        PulsePressureReportApi.getInstance().getAvgBlood(
        		this, bloodListener, errorListener, this.opTypeName, this.memberId, yearValue, weekValue);
    }

    /**
     * Fills the monthly chart, the bucket counts, the min/max texts and the summary block from
     * pulseReport; does nothing when no report is set.
     */
    private void updatePulseStats(){
    	if(pulseReport != null){
    		List<GroupList> pulseList = pulseReport.getResult().getCheckReportApiverageList();
    		// Runs before the arrays are rebuilt and touches only the titles and arrows.
    		updateReportText();
    		shrinkValues = new float[pulseList.size()];
    		diastoleValues = new float[pulseList.size()];
    		// Float.MIN_VALUE is the smallest positive float, so any positive reading replaces it.
    		// It is also the value checked below to show 0 when nothing replaced it.
    		float shrinkMax = Float.MIN_VALUE;
    		float shrinkMin = Float.MAX_VALUE;
    		float diastoleMax = Float.MIN_VALUE;
    		float diastoleMin = Float.MAX_VALUE;
    		// A time stays 00:00 when no reading sets it.
    		String shrinkMaxTime = "00:00";
    		String shrinkMinTime = "00:00";
    		String diastoleMaxTime = "00:00";
    		String diastoleMinTime = "00:00";
    		GroupList temp = null;
    		for(int i=0;i<pulseList.size();i++){
    			temp = pulseList.get(i);
    			String oData = temp.getBloodPressure();
    			if(oData!=null && !"".equals(oData)){
    				// Each reading is diastolic,systolic: 80,120 gives diastoleValues 80 and
    				// shrinkValues 120, and a missing part leaves 0 in that slot.
    				splitParts = oData.split(",");
    				if(splitParts.length>0 && splitParts[0]!=null && !"".equals(splitParts[0])){
    					diastoleValues[i]=Float.valueOf(splitParts[0]);
    				}
    				if(splitParts.length>1 && splitParts[1]!=null && !"".equals(splitParts[1])){
    					shrinkValues[i]=Float.valueOf(splitParts[1]);
    				}
    				Logger.verbose("TAG","diastoleValues["+i+"]="+diastoleValues[i]+","
    						+"shrinkValues["+i+"]="+shrinkValues[i]);
    				// Only entries with a non-empty string take part in the min/max scan; skipped
    				// entries keep 0 in the arrays and still reach the chart and the buckets.
    				if(shrinkMax < shrinkValues[i]){
    					shrinkMax = shrinkValues[i];
    					shrinkMaxTime = StringUtils.formatDate(temp.getCreateDatetime(), "HH:mm");
    				}
    				if(shrinkMin > shrinkValues[i]){
    					shrinkMin = shrinkValues[i];
    					shrinkMinTime = StringUtils.formatDate(temp.getCreateDatetime(), "HH:mm");
    				}
    				if(diastoleMax < diastoleValues[i]){
    					diastoleMax = diastoleValues[i];
    					diastoleMaxTime = StringUtils.formatDate(temp.getCreateDatetime(), "HH:mm");
    				}
    				if(diastoleMin > diastoleValues[i]){
    					diastoleMin = diastoleValues[i];
    					diastoleMinTime = StringUtils.formatDate(temp.getCreateDatetime(), "HH:mm");
    				}
    			}
    		}
    		
    		// The chart and the bucket counts use the whole arrays.
    		updateChartView();
            updateCountTexts();
            // The min/max texts and the summary exist only in the monthly layout; initViews hides
            // them otherwise.
            if(showType == TYPE_AVG_CODE){
            	String pulseUnit = getString(R.string.pulse_util);//单位
				String pulseTimeValue = getString(R.string.happen_time);//出现时间
				
            	// Replaces the untouched start value with 0 for display.
            	shrinkMax = (shrinkMax == Float.MIN_VALUE)? 0 : shrinkMax;
				shrinkMaxText.setText(getString(R.string.max_shrink_pulse) + shrinkMax + pulseUnit);
				TextView timeText = (TextView)findViewById(R.id.txt_shrink_pressure_max_time);
				timeText.setText(pulseTimeValue + shrinkMaxTime);
				
				shrinkMin = (shrinkMin != Float.MAX_VALUE) ? shrinkMin : 0;
				shrinkMinText.setText(getString(R.string.min_shrink_pulse) + shrinkMin + pulseUnit);
				timeText = (TextView)findViewById(R.id.txt_shrink_pressure_min_time);
				timeText.setText(pulseTimeValue + shrinkMinTime);
				
				diastoleMax = (diastoleMax != Float.MIN_VALUE) ? diastoleMax : 0;
				diastoleMaxText.setText(getString(R.string.max_diastole_pulse) + diastoleMax + pulseUnit);
				timeText = (TextView)findViewById(R.id.txt_diastole_pressure_max_time);
				timeText.setText(pulseTimeValue + diastoleMaxTime);
				
				diastoleMin = (diastoleMin != Float.MAX_VALUE) ? diastoleMin : 0;
				diastoleMinText.setText(getString(R.string.min_diastole_pulse) + diastoleMin + pulseUnit);
				timeText = (TextView)findViewById(R.id.txt_diastole_pressure_min_time);
				timeText.setText(pulseTimeValue + diastoleMinTime);
				
				fillSummaryTexts();
            }
    	}
    }
    
    /**
     * Gives the wave view the raw readings in the monthly mode, or the per-day averages in the
     * weekly modes, then resizes it to the width and height the view computes for that data.
     */
    private void updateChartView() {
        waveView.setValues(
        		(showType == TYPE_AVG_CODE)?shrinkValues:avgShrinkValues,
        		(showType == TYPE_AVG_CODE)?diastoleValues:avgDiastoleValues);
        
        int count = (showType == TYPE_AVG_CODE)? shrinkValues.length : avgShrinkValues.length;
        
        // The page index is the page count for this many points, or 1 when there are none.
        waveView.setPageIndex((count==0)?1:waveView.countPages(count));

        ViewGroup.LayoutParams layoutParams = waveView.getLayoutParams();
        layoutParams.height = (int)waveView.getNewHeight();
        layoutParams.width = (int)waveView.getNewWidth();
        waveView.setLayoutParams(layoutParams);
        
        // Monthly dates are yyyy-MM-dd and give MM-dd on the last label; reading index 2 needs all
        // three parts.
        splitParts = currentDate.split("-");
        if(showType == TYPE_AVG_CODE){
        	if(splitParts[1].length()<2){
        		splitParts[1] = "0"+splitParts[1];
        	}
        	lastDateText.setText(splitParts[1]+"-"+splitParts[2]);
        } else {
        	// The week labels come from the report's date range, and only when hasData is set.
        	if(hasData && splitParts.length > 1 ){
        		String[] arr = splitDateRange();
        		firstDateText.setText(arr[0]);
            	lastDateText.setText(arr[1]);
        	}        	
        }
    }
    
    /**
     * Returns the newest date in the average list as MM-dd, or an empty string when the list is
     * empty or every date converts to 0.
     */
    private String latestRecordDate(){
    	List<AvgList> avgList = bloodReport.getData().getAvgList();
		long tempMillis = 0;
		long millis = 0;
		String dateStr = "";
		for(int i=0;i<avgList.size();i++){
			millis = StringUtils.toMillis(avgList.get(i).date);
			tempMillis = (tempMillis>=millis)?tempMillis:millis;
		}
		
		if(tempMillis!=0){
			dateStr = StringUtils.formatMillis(tempMillis, "MM-dd");
		}
		return dateStr;
    }
    
    /**
     * Turns the report's comma-separated date range into start and end labels by dropping
     * everything up to the first '-', so yyyy-MM-dd becomes MM-dd. Both slots stay null when the
     * range is empty or has no comma.
     */
    private String[] splitDateRange(){
    	String oDates = bloodReport.getData().getDates();
		String[] arr = new String[2];
		if(oDates != null && !"".equals(oDates)){
			if(oDates.contains(",")){
				splitParts = oDates.split(",");
				if(splitParts.length>1){
					if(splitParts[0].contains("-")){
						arr[0] = splitParts[0].substring(splitParts[0].indexOf("-")+1, splitParts[0].length());
					}
					if(splitParts[1].length()>1){
						arr[1] = splitParts[1].substring(splitParts[1].indexOf("-")+1, splitParts[1].length());
					}
				}
			}
		}
		return arr;
    }
    
    /**
     * Weekly counterpart of updatePulseStats: it parses every reading of bloodReport for the
     * buckets and matches each average to one of the seven days from buildWeekDates for the chart.
     */
    private void updateBloodStats(){
    	if(bloodReport != null){
    		List<String> pulseList = bloodReport.getData().getBooldList();
    		List<AvgList> avgList = bloodReport.getData().getAvgList();
    		shrinkValues = new float[pulseList.size()];
    		diastoleValues = new float[pulseList.size()];
    		updateReportText();
    		//设置脉压值,日期
    		for(int i=0;i<pulseList.size();i++){
    			String sData = pulseList.get(i);
    			if(sData!=null && !"".equals(sData)){
    				// Same diastolic,systolic order as the monthly readings.
    				splitParts = sData.split(",");
    				if(splitParts.length>0 && splitParts[0]!=null && !"".equals(splitParts[0])){
    					diastoleValues[i]=Float.valueOf(splitParts[0]);
    				}
    				if(splitParts.length>1 && splitParts[1]!=null && !"".equals(splitParts[1])){
    					shrinkValues[i]=Float.valueOf(splitParts[1]);
    				}
    			}
			}
    		//设置平均脉压值
    		AvgList temp = null;
    		String bloodValue = ""; //平均血压
    		String tempDate = "";
    		// Seven yyyy-MM-dd days starting at the first date of the report's range.
    		String[] arr = buildWeekDates();
    		avgShrinkValues = new float[arr.length];
    		avgDiastoleValues = new float[arr.length];
    		for(int i=0;i<arr.length;i++){
    			// Days with no matching average stay 0, and an empty average list leaves every day
    			// at 0.
    			if(avgList.size()>0){
    				for(int j=0;j<avgList.size();j++){
    					temp = avgList.get(j);
    					bloodValue = temp.bloodAvg;
    					tempDate = StringUtils.formatDate(temp.date, "yyyy-MM-dd");
    					Logger.verbose("TAG", "tempDate="+tempDate+",bloodValue="+bloodValue);
    					// Matched by formatted date; the break keeps the values of the first
    					// match, and a miss before it only zeroes a slot that is still 0.
    					if(arr[i].equals(tempDate)){
        					if(bloodValue!=null && !"".equals(bloodValue)){
        						splitParts = bloodValue.split(",");
        						if(splitParts.length>0 && splitParts[0]!=null && !"".equals(splitParts[0])){
        							avgDiastoleValues[i]=Float.valueOf(splitParts[0]);
        						}
        						if(splitParts.length>1 && splitParts[1]!=null && !"".equals(splitParts[1])){
        							avgShrinkValues[i]=Float.valueOf(splitParts[1]);
        						}
        					}
        					break;
        				}else{
        					avgDiastoleValues[i] = 0;
        					avgShrinkValues[i] = 0;
        				}
    				}
    			}
    		}
    		
    		updateChartView();
            updateCountTexts();
    	}
    }
    
    /**
     * Builds seven consecutive yyyy-MM-dd strings from the first yyyy-MM-dd in the report's date
     * range, stepping the shared calendar one day at a time.
     */
    private String[] buildWeekDates(){
    	String oDates = bloodReport.getData().getDates();
		String[] arr = new String[7];
		if(oDates != null){
			splitParts = oDates.split(",");
			splitParts = splitParts[0].split("-");
			if(splitParts.length > 2){
				// Calendar months are zero-based, hence -1; if the first date lacks three parts,
				// the calendar keeps its current day.
				calendar.set(Integer.valueOf(splitParts[0]), Integer.valueOf(splitParts[1])-1, Integer.valueOf(splitParts[2]));
			}
			for(int i=0;i<arr.length;i++){
				// The first step keeps the start day and each later step adds one; the lenient
				// Calendar rolls past the last day of a month into the next month.
				calendar.set(Calendar.DATE, (i==0)?calendar.get(Calendar.DATE)+0:calendar.get(Calendar.DATE)+1);
				arr[i] = StringUtils.formatMillis(calendar.getTime().getTime(), "yyyy-MM-dd");
				Logger.verbose("TAG", "arr[i]="+arr[i]);
			}
			// Reset to now, because switchMonthRange and updateArrows read the calendar's month
			// and year as today's.
			calendar.setTime(new Date(System.currentTimeMillis()));
		}
		// All seven slots stay null when the range is null.
		return arr;
    }
    
    /**
     * Updates the arrows, the report description and the period title. The monthly mode shows the
     * year, month and day of currentDate; the weekly modes show the year and week from the Y-MM_W
     * key.
     */
    private void updateReportText(){
    	updateArrows();
    	if(showType == TYPE_AVG_CODE){
    		reportTitleText.setText(pulseReport.getResult().getAvgBloodPressureWirter());
    		splitParts = this.currentDate.split("-");
    		// Only a full yyyy-MM-dd date is shown; any other shape leaves the title unchanged.
    		if(splitParts.length==3){
    			if(splitParts[1].length()<2){
    				splitParts[1] = "0"+splitParts[1];
    			}
    			avgDateText.setText(String.format(getString(R.string.text_avg_pulse_date_format), splitParts[0],splitParts[1],splitParts[2]));
    		}
    	} else {
    		reportTitleText.setText(bloodReport.getData().getCopywriter());
    		String date = this.currentDate;
    		Logger.verbose("TAG", "date="+date);
    		if(date!=null || !"".equals(date)){
    			// Y-MM_W splits into Y and MM_W, then into MM and W; the week text is shown as it
    			// appears in the key.
    			splitParts = date.split("-");
    			date = splitParts[0];
    			splitParts = splitParts[1].split("_");
    			String month = splitParts[0];
    			String week = splitParts[1];
    			yearText.setText(date);
    			weekText.setText(week);
    		}
    	}
    }

    /**
     * Recounts the buckets and shares, passes the counts to both doughnuts, and writes the count
     * and percent of all five buckets: index 0 to the max views, 1 to 3 to the medium views, and 4
     * to the min views.
     */
    private void updateCountTexts() {
    	countPulseBuckets();
        computePercents();
        
        // 设置环形图
        shrinkDoughnut.setData(shrinkCounts);
        diastoleDoughnut.setData(diastoleCounts);
        
        //收缩压
        TextView text = (TextView)findViewById(R.id.txt_shrink_pressure_max_percent);
        text.setText(formatPercent(shrinkPercents[0]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_max_count);
        text.setText(formatCount(shrinkCounts[0]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_medium_1_percent);
        text.setText(formatPercent(shrinkPercents[1]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_medium_1_count);
        text.setText(formatCount(shrinkCounts[1]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_medium_2_percent);
        text.setText(formatPercent(shrinkPercents[2]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_medium_2_count);
        text.setText(formatCount(shrinkCounts[2]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_medium_3_percent);
        text.setText(formatPercent(shrinkPercents[3]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_medium_3_count);
        text.setText(formatCount(shrinkCounts[3]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_min_percent);
        text.setText(formatPercent(shrinkPercents[4]));
        
        text = (TextView)findViewById(R.id.txt_shrink_pressure_min_count);
        text.setText(formatCount(shrinkCounts[4]));

    	//舒张压
        text = (TextView)findViewById(R.id.txt_diastole_pressure_max_percent);
        text.setText(formatPercent(diastolePercents[0]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_max_count);
        text.setText(formatCount(diastoleCounts[0]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_medium_1_percent);
        text.setText(formatPercent(diastolePercents[1]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_medium_1_count);
        text.setText(formatCount(diastoleCounts[1]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_medium_2_percent);
        text.setText(formatPercent(diastolePercents[2]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_medium_2_count);
        text.setText(formatCount(diastoleCounts[2]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_medium_3_percent);
        text.setText(formatPercent(diastolePercents[3]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_medium_3_count);
        text.setText(formatCount(diastoleCounts[3]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_min_percent);
        text.setText(formatPercent(diastolePercents[4]));
        
        text = (TextView)findViewById(R.id.txt_diastole_pressure_min_count);
        text.setText(formatCount(diastoleCounts[4]));
    }

    /**
     * 格式化显示为百分比格式
     */
    private String formatPercent(float value) {
        String text = "";
        // Example: 0.256 becomes 25.6 and is shown as 25.6%.
        value = value * 100;

        // NaN, which computePercents produces when there are no readings, is shown as 0.0%.
        if (Float.isNaN(value)) {
            text += "0.0";
        } else {
            text += String.format("%.1f", value);
        }

        return text + "%";
    }       
    
    /**
     * 格式化显示次数
     */
    private String formatCount(float value) {    	
        // Rounds to the nearest whole count and appends the unit string.
        return  Math.round(value) + getString(R.string.util_count);
    }
    
    /**
     * Within each branch, the _normal drawable is paired with silver_gray text for a direction the
     * paging methods refuse, and the _light drawable with black text for a direction they allow.
     */
    private void updateArrows(){
    	if(showType == TYPE_AVG_CODE){
    		if(isFirstLoad){
				if(isDefaultDate){
					// On the default month both directions are blocked when it is also the
					// creation month at its first entry; otherwise only next is blocked.
					if((currentMonth == createMonth) && (currentYear == createYear) && (!hasData || (hasData && dateIndex == 0))){
						nextPulseArrow.setImageResource(R.drawable.right_normal_arrow);
						prePulseArrow.setImageResource(R.drawable.left_normal_arrow);
						txtRight.setTextColor(getResources().getColor(R.color.silver_gray));
						txtLeft.setTextColor(getResources().getColor(R.color.silver_gray));
					}else{
						nextPulseArrow.setImageResource(R.drawable.right_normal_arrow);
						prePulseArrow.setImageResource(R.drawable.left_light_arrow);
						txtRight.setTextColor(getResources().getColor(R.color.silver_gray));
						txtLeft.setTextColor(getResources().getColor(R.color.text_default_color_black));
					}
					// Cleared so that later updates use the position checks below.
					isDefaultDate = false;
				}else{
					//判断是否加载到报告起始页，左箭头变浅色，用户不可点击;加载到最新页，右箭头变浅
					if((dateIndex == 0 && currentMonth == createMonth && currentYear == createYear)){
						nextPulseArrow.setImageResource(R.drawable.right_light_arrow);
						prePulseArrow.setImageResource(R.drawable.left_normal_arrow);
						txtRight.setTextColor(getResources().getColor(R.color.text_default_color_black));
						txtLeft.setTextColor(getResources().getColor(R.color.silver_gray));
					}else if((dateIndex == pulseDateList.size()-1 || (dateIndex==0 && !hasData)) 
						&& currentMonth == calendar.get(Calendar.MONTH)+1
						&& currentYear == calendar.get(Calendar.YEAR)){
						// Same condition that stops NEXT in switchMonthRange.
						nextPulseArrow.setImageResource(R.drawable.right_normal_arrow);
						prePulseArrow.setImageResource(R.drawable.left_light_arrow);
						txtRight.setTextColor(getResources().getColor(R.color.silver_gray));
						txtLeft.setTextColor(getResources().getColor(R.color.text_default_color_black));
					}else{
						nextPulseArrow.setImageResource(R.drawable.right_light_arrow);
						prePulseArrow.setImageResource(R.drawable.left_light_arrow);
						txtRight.setTextColor(getResources().getColor(R.color.text_default_color_black));
						txtLeft.setTextColor(getResources().getColor(R.color.text_default_color_black));
					}
				}
			}else{
				// A passed-in report cannot be paged because onClick returns early, so both
				// directions are shown as blocked.
				nextPulseArrow.setImageResource(R.drawable.right_normal_arrow);
				prePulseArrow.setImageResource(R.drawable.left_normal_arrow);
				
				txtRight.setTextColor(getResources().getColor(R.color.silver_gray));
				txtLeft.setTextColor(getResources().getColor(R.color.silver_gray));
			}
    	} else {
    		// On the default week both directions are blocked in the creation week; otherwise only
    		// next is blocked, since the default week is the newest.
    		if(isDefaultDate){
				if(isCreateWeek){
					nextBloodArrow.setImageResource(R.drawable.right_normal_arrow);
					preBloodArrow.setImageResource(R.drawable.left_normal_arrow);
				}else{
					nextBloodArrow.setImageResource(R.drawable.right_normal_arrow);
					preBloodArrow.setImageResource(R.drawable.left_light_arrow);
				}
				isDefaultDate = false;
    		}else{
    			Logger.verbose("TAG", "udpatearrow newestDate="+newestDate[0]+","+newestDate[1]+","+newestDate[2]);
    			Logger.verbose("TAG", "currentWeek="+currentWeek+",currentMonth="+currentMonth+",currentYear="+currentYear);
    			// The creation week blocks previous, the newestDate week blocks next, and any
    			// other week allows both.
    			if(createWeek == currentWeek && currentYear == createYear){
    				Logger.verbose("TAG", "udpatearrow blood case1");
    				nextBloodArrow.setImageResource(R.drawable.right_light_arrow);
    				preBloodArrow.setImageResource(R.drawable.left_normal_arrow);
    			}else if(currentWeek == newestDate[2] && currentMonth == newestDate[1] && currentYear == newestDate[0]){
    				nextBloodArrow.setImageResource(R.drawable.right_normal_arrow);
    				preBloodArrow.setImageResource(R.drawable.left_light_arrow);
    			}else{
    				nextBloodArrow.setImageResource(R.drawable.right_light_arrow);
    				preBloodArrow.setImageResource(R.drawable.left_light_arrow);
    			}
    		}    		
    	}
    }

    /**
     * Copies the summary values into the summary block, turning pairs such as 120,80 into 120/80.
     */
    private void fillSummaryTexts() {
        avg24hText.setText(
        		pulseReport.getResult().getApiverage24hBloodPressure().replace(",", "/"));
        daytimeAvgText.setText(
        		pulseReport.getResult().getApiverageDaytimeBloodPressure().replace(",", "/"));
        nightAvgText.setText(
        		pulseReport.getResult().getApiverageNightBloodPressure().replace(",", "/"));
        daytimeChangeText.setText(
        		pulseReport.getResult().getDaytimeBloodPressureLoadValue());
        nightChangeText.setText(
        		pulseReport.getResult().getNightBloodPressureLoadValue().replace(",", "/"));
        nightRateText.setText(
        		pulseReport.getResult().getNightBloodPressureDeclineRate().replace(",", "/"));
        daytimeCoefText.setText(
        		pulseReport.getResult().getDaytimeBloodPressureDifferentCoefficient().replace(",", "/"));
        nightCoefText.setText(
        		pulseReport.getResult().getNightBloodPressureDifferentCoefficient().replace(",", "/"));
        coef24hText.setText(
        		pulseReport.getResult().getBloodPressureDifferentCoefficient().replace(",", "/"));
        morningBpText.setText(
        		pulseReport.getResult().getMorningBloodPressure().replace(",", "/"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
            // Returning true reports every touch that reaches the activity as handled; ACTION_UP
            // only logs.
            final int action = ev.getAction();

            switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            	Logger.verbose("TAG", "ACTION_UP");
                ev.getX();
                ev.getY();
                break;
            }
            return true;
    }
    
    /**
     * 统计每个脉压的个数
     */
    private void countPulseBuckets() {
        // Each call starts from fresh count arrays, so counts do not build up across reports.
        // Example: systolic 150 is at most 160 and above 140, so it lands in bucket 2; a 0 left by
        // an unparsed reading lands in bucket 4.
        if (shrinkValues != null) {
            shrinkCounts = new float[5];
            for (int i = 0; i < shrinkValues.length; i++) {
                if (shrinkValues[i] > systolicThresholds[0]) {
                    shrinkCounts[0] += 1;
                } else if (shrinkValues[i] <= systolicThresholds[0]
                        && shrinkValues[i] > systolicThresholds[1]) {
                    shrinkCounts[1] += 1;
                } else if (shrinkValues[i] <= systolicThresholds[1]
                        && shrinkValues[i] > systolicThresholds[2]) {
                    shrinkCounts[2] += 1;
                } else if (shrinkValues[i] <= systolicThresholds[2]
                        && shrinkValues[i] >= systolicThresholds[3]) {
                    shrinkCounts[3] += 1;
                } else {
                    shrinkCounts[4] += 1;
                }
            }
        }
        
        if (diastoleValues != null) {
            diastoleCounts = new float[5];
            for (int i = 0; i < diastoleValues.length; i++) {
                // Same scheme for diastolic values: 95 is at most 100 and above 90, so it lands in
                // bucket 2.
                if (diastoleValues[i] > diastolicThresholds[0]) {
                    diastoleCounts[0] += 1;
                } else if (diastoleValues[i] <= diastolicThresholds[0]
                        && diastoleValues[i] > diastolicThresholds[1]) {
                    diastoleCounts[1] += 1;
                } else if (diastoleValues[i] <= diastolicThresholds[1]
                        && diastoleValues[i] > diastolicThresholds[2]) {
                    diastoleCounts[2] += 1;
                } else if (diastoleValues[i] <= diastolicThresholds[2]
                        && diastoleValues[i] >= diastolicThresholds[3]) {
                    diastoleCounts[3] += 1;
                } else {
                    diastoleCounts[4] += 1;
                }
            }
        }
    }

    /**
     * 计算占的百分比
     */
    private void computePercents() {
        // Divides each count by the total: counts 1,0,2,1,0 give a total of 4 and shares of 0.25,
        // 0, 0.5, 0.25 and 0. A total of 0 gives 0/0, so every share is NaN.
        int dataCount = 0;
        if(shrinkCounts != null){
        	for (int i = 0; i < shrinkCounts.length; i++) {
                dataCount = (int)(dataCount + shrinkCounts[i]);
            }

            for (int i = 0; i < shrinkCounts.length; i++) {
            	shrinkPercents[i] = (shrinkCounts[i]/dataCount)*1.0f;
            }
        }
        
        if(diastoleCounts != null){
        	// The total is reset before the diastolic counts are summed.
        	dataCount = 0;
        	for (int i = 0; i < diastoleCounts.length; i++) {
                dataCount = (int)(dataCount + diastoleCounts[i]);
            }

            for (int i = 0; i < diastoleCounts.length; i++) {
            	diastolePercents[i] = (diastoleCounts[i]/dataCount)*1.0f;
            }
        }
    }
    
    /**
     * 获取一年的周数
     */
    private int daysInYear(int year){
    	// The weeks of that year as Calendar counts them (52 or 53).
    	Calendar yearCalendar = Calendar.getInstance();
    	// clear() drops today's fields so that only the year is set; the week count follows the
    	// Calendar's locale settings for the first day of the week and the minimal days in the
    	// first week.
    	yearCalendar.clear();
    	yearCalendar.set(Calendar.YEAR, year);
    	return yearCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR);
    }
    
	/**
     * date 排序
     */
    private void sortPulseDates(List<PulsePressureReportDateBean.PulsePressureDate> dates) {
        // Sorts the passed list in place with the comparator built with this activity.
        Collections.sort(dates, new PulsePressureDateComparator(this));
    }
    
    /**
     * 设置标度
     * @param labels
     */
    private void setScaleLabels(String[] labels) {
    	scaleView.setScale(labels);
    }
    
    /**
     * 设置脉压显示范围
     */
    private void setChartRange(float upper, float lower) {
    	// The chart and the scale get the same range, so the lines and labels line up.
    	waveView.setRange(upper, lower);
    	scaleView.setValueRange(upper, lower);
    }
    
    /**
     * Parses yyyy-MM-dd in the default time zone and returns its milliseconds as a string; an
     * unparseable date is logged and gives "0".
     */
    private String dateToMillis(String date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long result=0;
        try {
            Date d = formatter.parse(date);
            result=d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result+"";
    }
	
	/**
	 * Looks up every view, fixes the chart range to 200-0, and shows or hides the monthly-only
	 * blocks by showType. The title shows the first day of the current month, or the year and
	 * week.
	 */
	private void initViews(){
		topScrollView = (ScrollView)findViewById(R.id.layout_top);
		horizontalScroll = (HorizontalScrollView)findViewById(R.id.pull_refresh_horizontalscrollview);
    	waveView = (ReportWaveView) findViewById(R.id.mDrawView);
		scaleView = (LeftTextView) findViewById(R.id.left_textview);
        setChartRange(200, 0);
        setScaleLabels(scaleLabels);
		
        waveView.setDayType(dayCount);
        lastDateText = (TextView)findViewById(R.id.txt_last_date);
        firstDateText = (TextView)findViewById(R.id.txt_first_date);
        
		avgTitleLayout = (LinearLayout)findViewById(R.id.layout_avg_pulse_pressure_title);
		avgDateText = (TextView)findViewById(R.id.text_avg_pulse_pressure_date);	
		avgTitleLayout.setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		
		otherTitleLayout = (LinearLayout)findViewById(R.id.layout_other_pulse_pressure_title);
		otherTitleLayout.setVisibility((showType == TYPE_AVG_CODE)? View.GONE:View.VISIBLE);
		yearText = (TextView)findViewById(R.id.txt_blood_pulse_pressure_year);
		weekText = (TextView)findViewById(R.id.txt_blood_pulse_pressure_week);
    	if(showType == TYPE_AVG_CODE){
			// The month and week are zero-padded to two digits, so 3 becomes 03.
			String month = (currentMonth > 9) ? currentMonth+"" : "0"+currentMonth;
			avgDateText.setText(String.format(getString(R.string.text_avg_pulse_date_format), 
					currentYear, month, "01"));
		}else{
			yearText.setText(currentYear+"");
			String week = (currentWeek > 9)? currentWeek+"" : "0"+currentWeek;
			weekText.setText(week);
		}
    	
		prePulseArrow = (ImageView)findViewById(R.id.img_avg_pulse_pressure_pre_result);
		// All six navigation views share this listener, and onClick tells them apart by id.
		prePulseArrow.setOnClickListener(this);
		
		nextPulseArrow = (ImageView)findViewById(R.id.img_avg_pulse_pressure_next_result);
		nextPulseArrow.setOnClickListener(this);
		
		txtLeft = (TextView)findViewById(R.id.txt_left);
		txtLeft.setOnClickListener(this);
		
		txtRight = (TextView)findViewById(R.id.txt_right);
		txtRight.setOnClickListener(this);
		
		preBloodArrow = (ImageView)findViewById(R.id.img_avg_blood_pressure_pre_result);
		preBloodArrow.setOnClickListener(this);
		
		nextBloodArrow = (ImageView)findViewById(R.id.img_avg_blood_pressure_next_result);
		nextBloodArrow.setOnClickListener(this);
		
		reportTitleText = (TextView)findViewById(R.id.txt_avg_pulse_pressure_report);
		
		shrinkMaxText = (TextView)findViewById(R.id.txt_shrink_pressure_max);
		shrinkMaxText.setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		
		shrinkMinText = (TextView)findViewById(R.id.txt_shrink_pressure_min);
		shrinkMinText.setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		
		diastoleMaxText = (TextView)findViewById(R.id.txt_diastole_pressure_max);
		diastoleMaxText.setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		
		diastoleMinText = (TextView)findViewById(R.id.txt_diastole_pressure_min);
		diastoleMinText.setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		
		dataResultLayout = (LinearLayout)findViewById(R.id.layout_data_result);
		dataResultLayout.setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		
		// 概要信息
		avg24hText = (TextView) findViewById(R.id.txt_avg_pulse_pressure_24h);
		daytimeAvgText = (TextView) findViewById(R.id.txt_avg_pulse_pressure_daytime);
		nightAvgText = (TextView) findViewById(R.id.txt_avg_pulse_pressure_night);
		daytimeChangeText = (TextView) findViewById(R.id.txt_change_pulse_pressure_daytime);
		nightChangeText = (TextView) findViewById(R.id.txt_change_pulse_pressure_night);
		nightRateText = (TextView) findViewById(R.id.txt_rate_pulse_pressure_night);
		daytimeCoefText = (TextView) findViewById(R.id.txt_xishu_pulse_pressure_daytime);
		nightCoefText = (TextView) findViewById(R.id.txt_xishu_pulse_pressure_night);
		coef24hText = (TextView) findViewById(R.id.txt_xishu_pulse_pressure_24h);
		morningBpText = (TextView) findViewById(R.id.txt_morning_blood_pulse_pressure);
		
		findViewById(R.id.layout_shrink_pressure).setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		findViewById(R.id.layout_diastole_pressure).setVisibility((showType == TYPE_AVG_CODE)? View.VISIBLE:View.GONE);
		
		initDoughnutViews();
	}
	
	private void initDoughnutViews(){
		shrinkDoughnut = (DoughnutView) findViewById(R.id.txt_shrink_precentChart);
		shrinkDoughnut.setText(getString(R.string.text_shrink_pressure));
		
		diastoleDoughnut = (DoughnutView) findViewById(R.id.txt_diastole_precentChart);
    	diastoleDoughnut.setText(getString(R.string.text_diastole_pressure));
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		// A showType outside the four codes leaves the title null.
		String title = null;
		switch (showType) {
		case TYPE_AVG_CODE:
			title = getResources().getString(R.string.text_test_report_avg_result);
			break;
		case TYPE_MORNING_CODE:
			title = getResources().getString(R.string.text_test_report_morning_result);
			break;
		case TYPE_NIGHT_CODE:
			title = getResources().getString(R.string.text_test_report_night_result);
			break;
		case TYPE_DAY_AVG_CODE:
			title = getResources().getString(R.string.text_test_report_day_avg_result);
			break;
		}
    	titleBar.setCenterTitle(title);
    	titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back,0, 
    			new PulsePressureReportCloseClickListener(this));
	}
	
	/**
	 * Builds the share title from texts already on screen, so it reflects whatever initViews or
	 * updateReportText last wrote; any other showType gives an empty string.
	 */
	private String buildShareTitle(){
		String title = "";
		switch (showType) {
		case TYPE_AVG_CODE:
			title = getResources().getString(R.string.text_shared_title, avgDateText.getText()+
			getResources().getString(R.string.text_test_report_avg));
			break;
		case TYPE_MORNING_CODE:
			title = getResources().getString(R.string.text_shared_title, yearText.getText()+getResources().getString(R.string.text_pulse_pressure_year)+
			weekText.getText()+getResources().getString(R.string.text_di)+getResources().getString(R.string.text_pulse_pressure_day)+getResources().getString(R.string.text_test_report_morning));
			break;
		case TYPE_NIGHT_CODE:
			title = getResources().getString(R.string.text_shared_title, yearText.getText()+getResources().getString(R.string.text_pulse_pressure_year)+
			weekText.getText()+getResources().getString(R.string.text_di)+getResources().getString(R.string.text_pulse_pressure_day)+getResources().getString(R.string.text_test_report_night));
			break;
		case TYPE_DAY_AVG_CODE:
			title = getResources().getString(R.string.text_shared_title, yearText.getText()+getResources().getString(R.string.text_pulse_pressure_year)+
			weekText.getText()+getResources().getString(R.string.text_di)+getResources().getString(R.string.text_pulse_pressure_day)+getResources().getString(R.string.text_test_report_day_avg));
			break;
		}
		return title;	
	}

    /**
	 * @return the topScrollView
	 */
	public ScrollView getTopScrollView() {
		return topScrollView;
	}

	// 供回调类(unnamed)访问的静态方法
	public static List<PulsePressureReportDateBean.PulsePressureDate> getDateList(AvgPulsePressureReportActivity a) { return a.pulseDateList; }
	/**
	 * These static methods give the listener and handler-callback objects that hold this activity
	 * access to its private state. The setters change paging fields directly, so values set
	 * through them must stay consistent with the checks in switchMonthRange.
	 */
	public static int getCurrentIndex(AvgPulsePressureReportActivity a) { return a.dateIndex; }
	public static void setCurrentIndex(AvgPulsePressureReportActivity a, int index) { a.dateIndex = index; }
	public static String[] getDateParts(AvgPulsePressureReportActivity a) { return a.splitParts; }
	public static void setDateParts(AvgPulsePressureReportActivity a, String[] parts) { a.splitParts = parts; }
	public static int getYear(AvgPulsePressureReportActivity a) { return a.currentYear; }
	public static void setYear(AvgPulsePressureReportActivity a, int year) { a.currentYear = year; }
	public static int getMonth(AvgPulsePressureReportActivity a) { return a.currentMonth; }
	public static void setMonth(AvgPulsePressureReportActivity a, int month) { a.currentMonth = month; }
	/**
	 * Returns currentWeek.
	 */
	public static int getDay(AvgPulsePressureReportActivity a) { return a.currentWeek; }
	public static String getCurrentDate(AvgPulsePressureReportActivity a) { return a.currentDate; }
	public static void setCurrentDate(AvgPulsePressureReportActivity a, String date) { a.currentDate = date; }
	public static void setHasData(AvgPulsePressureReportActivity a, boolean hasData) { a.hasData = hasData; }
	/**
	 * Returns isDefaultDate, which is set when the last request asked for the default period.
	 */
	public static boolean isFirstLoad(AvgPulsePressureReportActivity a) { return a.isDefaultDate; }
	public static int getPageDirection(AvgPulsePressureReportActivity a) { return a.pendingDirection; }
	public static Handler getHandler(AvgPulsePressureReportActivity a) { return a.handler; }
	public static int getReportType(AvgPulsePressureReportActivity a) { return a.showType; }
	public static void setPulsePressureReport(AvgPulsePressureReportActivity a, PulsePressureReportBean bean) { a.pulseReport = bean; }
	public static void setBloodPressureReport(AvgPulsePressureReportActivity a, BloodPressureReportBean bean) { a.bloodReport = bean; }
	/**
	 * Sorts the given list; it does not assign the list to pulseDateList.
	 */
	public static void refreshDateList(AvgPulsePressureReportActivity a, List<PulsePressureReportDateBean.PulsePressureDate> dates) { a.sortPulseDates(dates); }
	public static void requestReport(AvgPulsePressureReportActivity a, PulsePressureReportDateBean.PulsePressureDate date) { a.loadDateDetail(date); }
	/**
	 * Entry points for redrawing once a report bean has been stored through the setters above.
	 */
	public static void showPulsePressureReport(AvgPulsePressureReportActivity a) { a.updatePulseStats(); }
	public static void showBloodPressureReport(AvgPulsePressureReportActivity a) { a.updateBloodStats(); }
}
