/*
 * Shows the history curve of one exam item for the patient whose id comes in the "id" extra, and
 * lets the user switch items through the tab indicator and the range between 10, 20 and 30 days.
 * loadCurve resets paging, gives the chart its value range and the left axis its six labels for
 * the chosen item, and then requestData asks HealthReportApi for a page. Each request is tagged
 * with a sequence number, so only the answer to the newest request reaches the shared data and
 * error listeners. Those listeners and the other callback objects get this activity and work on
 * its fields through the static accessors at the end, including drawChart through
 * renderChartStatic. dispatchTouchEvent splits each gesture between the horizontal scroll view and
 * the chart.
 */
package com.solrono.doctor.ui.activity.report;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.GraphData;
import com.solrono.doctor.bean.result.GraphDataResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.LeftTextView;
import com.solrono.doctor.ui.view.PrivateDiagramView;
import com.solrono.doctor.ui.view.TabRadioGroupIndicator;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtil;
import unnamed.ExamItemMap;
import unnamed.HealthReportApi;
import unnamed.HistoryCurveDataListener;
import unnamed.HistoryCurveErrorListener;
import unnamed.HistoryCurveHandler;
import unnamed.HistoryCurveRangeListener;
import unnamed.HistoryCurveScrollRefreshListener;
import unnamed.HistoryCurveSelectionListener;
import unnamed.HistoryCurveSpinnerAdapter;
import unnamed.Logger;
import unnamed.StringUtils;

public class HistoryCurveActivity extends BaseTitleActivity
		implements OnClickListener, OnItemClickListener {

	private PrivateDiagramView  	diagramView;
	private LeftTextView    		leftText;
	private RadioButton     		tenDayButton;
	private RadioButton     		twentyDayButton;
	private RadioButton     		thirtyDayButton;
	private PullToRefreshHorizontalScrollView        refreshScrollView;
	private HorizontalScrollView 	horizontalScrollView;
	
	private TabRadioGroupIndicator  tabIndicator;
	private View            		listContainer;
	private TextView        		dateText;
	private ListView        		curveListView;
	private HistoryCurveSpinnerAdapter listAdapter;
	/**
	 * Page number sent with each request. It starts at 1, returns to 1 on every fresh load or
	 * reset, and goes up by one for each load-more request that is sent.
	 */
	private int pageIndex = 1;
	private int dayRange  = 10;
	/**
	 * Set true whenever a request is sent. Nothing in this class sets it false except
	 * setLoadingFlag, and while it is true load-more requests are ignored.
	 */
	private boolean loading = false;
	/**
	 * Incremented for every request sent. A response whose captured number no longer equals this
	 * value belongs to a superseded request and is dropped.
	 */
	private int requestSeq = 0;
	/**
	 * Set by the callbacks through setNoMoreDataFlag. When true, loadMore only shows a toast, and
	 * together with pageIndex 1 it lets the chart take every move.
	 */
	private boolean noMoreData = false;
	/**
	 * Index into ExamItemMap.EXAM_ITEM_NAMES. requestData reads this field, not the index passed
	 * to loadCurve, so callers set it before loading.
	 */
	private int itemIndex = 0;
	private List<GraphData.CurveBean> curveList = new ArrayList<GraphData.CurveBean>();
	/**
	 * Touch position of the last down event; move offsets are measured from it and not from the
	 * previous move.
	 */
	private float startX;
	private float startY;
	private float downX;
	private float downY;
	/**
	 * Screen rectangle of the refresh scroll view. It is filled on the first touch event and then
	 * kept; touches outside it skip the chart logic.
	 */
	private Rect touchBounds = new Rect();
	/**
	 * Set by onLongPress and cleared on up, cancel, a new down or a touch outside the bounds.
	 * While it is true, every move goes to the chart.
	 */
	private boolean longPressed;
	private Dialog   		itemDialog = null;
	private final static int MSG_LONG_PRESS = 2;
	private float  pressOffsetY = 0;
	/**
	 * Receives the delayed MSG_LONG_PRESS message scheduled on each down event.
	 */
	private Handler longPressHandler = new HistoryCurveHandler(this);

	/**
	 * Left-axis labels for each item, from top to bottom. Each array has six values evenly spaced
	 * between the top and bottom values that loadCurve passes to setRange for the same item, for
	 * example 539.2 down to 40 in steps of (539.2 - 40) / 5 = 99.84.
	 */
	private final String[] bpScaleLabels            = {"539.20", "439.36", "339.52", "239.68", "139.84", "40.00"};
	private final String[] heartOutputScaleLabels   = {"281.95", "225.56", "169.17", "112.78", "56.39", "0.00"};
	private final String[] oxygenScaleLabels        = {"32.330", "27.218", "22.106", "16.994", "11.882", "6.770"};
	private final String[] contractilityScaleLabels = {"3.060", "2.516", "1.972", "1.428", "0.884", "0.340"};
	private final String[] arrhythmiaScaleLabels    = {"0.5", "0.4", "0.3", "0.2", "0.1", "0.0"};
	private final String[] pressureScaleLabels      = {"23.320", "19.592", "15.864", "12.136", "8.408", "4.680"};
	private final String[] leftRadiationScaleLabels = {"56.900", "46.768", "36.636", "26.504", "16.372", "6.240"};
	private final String[] bloodPressureScaleLabels = {"250", "206", "162", "118", "74", "30"};
	private final String[] arterialScaleLabels      = {"4.0", "3.2", "2.4", "1.6", "0.8", "0.0"};
	private final String[] heartIndexScaleLabels    = {"100", "88", "76", "64", "52", "40"};
	private final String[] pulseRateScaleLabels     = {"200", "160", "120", "80", "40", "0"};
	private final String[] leftStiffnessScaleLabels = {"0.8250", "0.7132", "0.6014", "0.4896", "0.3778", "0.2660"};

	/**
	 * Shared result and error handlers. requestData wraps them for each request, so only the
	 * newest request reaches them.
	 */
	private Response.Listener<GraphDataResult> responseListener = new HistoryCurveDataListener(this);
	private Response.ErrorListener     errorListener   = new HistoryCurveErrorListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_curve);

		// item_index selects the starting tab and curve; it defaults to 0 when the extra is
		// absent.
		Intent intent = getIntent();
		itemIndex = intent.getIntExtra("item_index", 0);
		initViews();
		// Runs after initViews, so the indicator already holds its tab names.
		tabIndicator.setCurrentItem(itemIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads only while no points are held, so returning to a screen that already has data does
		// not fetch it again.
		if (curveList != null && curveList.size() <= 0) {
			loadCurve(itemIndex);
		}
	}

	private void initViews() {
		tabIndicator = (TabRadioGroupIndicator)findViewById(R.id.history_curve_layout1);
		tabIndicator.setTabArray(ExamItemMap.EXAM_ITEM_NAMES);
		tabIndicator.setOnTabReselectedListener(new HistoryCurveSelectionListener(this));
		refreshScrollView = (PullToRefreshHorizontalScrollView)findViewById( R.id.history_curve_pull_refresh_horizontalscrollview );
		refreshScrollView.setOnRefreshListener(new HistoryCurveScrollRefreshListener(this));
		// The inner scroll view is kept because touch handling reads its horizontal scroll
		// position and passes it on.
		horizontalScrollView = refreshScrollView.getRefreshableView();
		RadioGroup radioGroup = (RadioGroup)findViewById( R.id.history_curve_radioGroup );
		radioGroup.setOnCheckedChangeListener(new HistoryCurveRangeListener(this));
		dateText = (TextView) findViewById(R.id.history_curve_textview2);
		diagramView = (PrivateDiagramView) findViewById(R.id.history_curve_mDrawView);
		leftText = (LeftTextView) findViewById(R.id.history_curve_left_textview);
		// Must come after the findViewById calls, because resetState dereferences
		// refreshScrollView and diagramView.
		resetState();
		initListView();
	}

	/**
	 * 检查项目列表的控制
	 */
	private void initListView() {
		// Inflated with no parent, so the list is not attached to the activity layout here;
		// onItemClick dismisses itemDialog when an entry is chosen.
		listContainer = LayoutInflater.from(this).inflate(R.layout.history_curve_list,null );
		curveListView = (ListView) listContainer.findViewById(R.id.his_curve_listview);
		listAdapter = new HistoryCurveSpinnerAdapter(this);
		curveListView.setAdapter(listAdapter);
		curveListView.setOnItemClickListener(this);
		curveListView.setDivider(null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	final long id) {
		// Stored before loadCurve because requestData builds the request from itemIndex, not from
		// the position argument.
		itemIndex = position;
		itemDialog.dismiss();
		loadCurve(position);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.titlebar_left_imagebutton:
				this.finish();
				break;
			case R.id.mTenDay:
				// The chosen range's button is disabled and the other two are enabled, so the
				// active range cannot be chosen again. Each range then resets paging and reloads
				// the current item.
				tenDayButton.setEnabled(false);
				twentyDayButton.setEnabled(true);
				thirtyDayButton.setEnabled(true);
				dayRange = 10;
				resetState();
				loadCurve(itemIndex);
				break;
			case R.id.mTwoTenDay:
				tenDayButton.setEnabled(true);
				thirtyDayButton.setEnabled(true);
				twentyDayButton.setEnabled(false);
				dayRange  = 20;
				resetState();
				loadCurve(itemIndex);
				break;
			case R.id.mThreeTenDay:
				tenDayButton.setEnabled(true);
				twentyDayButton.setEnabled(true);
				thirtyDayButton.setEnabled(false);
				dayRange = 30;
				resetState();
				loadCurve(itemIndex);
				break;
			default:
				break;
		}
	}

	private void resetState() {
		// Ends any refresh in progress and re-enables pulling from the start edge. Paging then
		// restarts at page 1 with the end-of-data flag cleared.
		refreshScrollView.onRefreshComplete();
		refreshScrollView.setMode(Mode.PULL_FROM_START);
		noMoreData = false;
		pageIndex = 1;
		// Passes the current 10, 20 or 30 day range to the chart.
		diagramView.setDayType(dayRange);
		if (dateText != null) {
			dateText.setText("");
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// An empty rect means the bounds have not been read yet. They are read once and kept, so
		// later layout changes of the scroll view are not picked up.
		if (touchBounds.isEmpty()) {
			refreshScrollView.getGlobalVisibleRect(touchBounds);
		}

		float currentX = event.getX();
		float currentY = event.getY();

		// getRawX and getRawY are screen coordinates, which match the global visible rect. Outside
		// the rect, any pending long press is cancelled and the event goes on as normal.
		if (!touchBounds.contains((int)event.getRawX(), (int)event.getRawY())) {
			cancelLongPressCheck();
			return super.dispatchTouchEvent(event);
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Both the start and down positions reset here; ACTION_MOVE takes its offsets from
				// startX and startY.
				downX = startX = currentX;
				downY = startY = currentY;
				cancelLongPressCheck();
				// Message 2 is MSG_LONG_PRESS, timed 400 ms after the gesture's down time. Any
				// earlier message was removed just before, so only one is pending.
				longPressHandler.sendEmptyMessageAtTime(2,event.getDownTime() + 400L);
				pressOffsetY = event.getRawY();
				// The chart sees the down event and gets the current scroll as a negative offset;
				// the scroll view also gets the event through super.
				diagramView.handleTouch(event);
				diagramView.setScrollingOffset(-horizontalScrollView	.getScrollX());
				return super.dispatchTouchEvent(event);

			case MotionEvent.ACTION_MOVE:
				// Offsets from the down point, truncated to whole pixels.
				int offX = (int) (currentX - startX);
				int offY = (int) (currentY - startY);

				// the chart takes the gesture after a long press or when the scroll view cannot move further
				if (longPressed ||
					  ((noMoreData && pageIndex == 1) ||
							
							((refreshScrollView.getMode() == Mode.DISABLED) && 
									(horizontalScrollView.getScrollX() == 0) && (offX > 0))
						||((refreshScrollView.getMode() == Mode.DISABLED) &&
								(diagramView.getNewWidth() - refreshScrollView.getMeasuredWidth() == horizontalScrollView.getScrollX()) && (offX < 0)))) {
					
					// When the chart takes the move, its result is returned without calling super,
					// so the scroll view never sees this event.
					diagramView.setScrollingOffset(-horizontalScrollView.getScrollX());
					return diagramView.handleTouch(event);
				}

				// A squared distance above 300 (about 17.3 px) counts as a drag. For example, offX
				// 15 and offY 10 give 225 + 100 = 325, which cancels the pending long press and
				// hides the chart's click view.
				if (((offX * offX + offY * offY) > 300)) {
					downX = currentX;
					downY = currentY;
					longPressHandler .removeMessages(MSG_LONG_PRESS);
					diagramView.setIsShowClickView(false);
				}
				return super.dispatchTouchEvent(event);

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Ending the gesture clears any pending or active long press before normal
				// dispatch.
				cancelLongPressCheck();
				return super.dispatchTouchEvent(event);
			// All other actions, pointer actions included, pass through unchanged.
			case MotionEvent.ACTION_MASK:
			case MotionEvent.ACTION_OUTSIDE:
			case MotionEvent.ACTION_POINTER_2_DOWN:
			case MotionEvent.ACTION_POINTER_2_UP:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_SCROLL:
			default:
				return super.dispatchTouchEvent(event);
		}
	}

	private void cancelLongPressCheck() {
		longPressHandler.removeMessages(MSG_LONG_PRESS);
		if (longPressed) {
			longPressed = false;
		}
	}

	private void onLongPress() {
		longPressed = true;
		Logger.verbose("!!!dispatchLongPress：" + longPressed);
	}

	/**
	 * Reads pulse when the flag is set and testValue otherwise, one float per bean in list order.
	 * A null bean, or a value that fails to parse (null included), gives 0; for example "12.5",
	 * "abc" and a null bean give 12.5, 0 and 0.
	 */
	private float[] parseValues(List<GraphData.CurveBean> list, boolean pulse) {
		float[] num = new float[list.size()];
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i) != null){
				try {
					num[i] = pulse ? Float.parseFloat(list.get(i).pulse) : Float.parseFloat(list.get(i).testValue);
				} catch (Exception e) {
					num[i] = 0;
				}
			}else {
				num[i] = 0;
			}
		}
		return num;
	}

	private float[] parseScores(List<GraphData.CurveBean> data) {
		// A null list gives null rather than an empty array.
		if (data == null) {
			return null;
		}

		float[] values = new float[data.size()];

		for (int i = 0; i < data.size(); i++) {
			GraphData.CurveBean score = data.get(i);
			// A null bean leaves its slot at the array default of 0. A non-numeric score throws
			// NumberFormatException out of this method, since nothing here catches it.
			if (score != null) {
				String score1 = score.score;
				if (StringUtils.isEmpty(score1)) {
					values[i] = 0;
				} else {
					values[i] = Float.parseFloat(score1);
				}
			}
		}

		return values;
	}

	private void loadCurve(int index) {
		// index must lie within EXAM_ITEM_NAMES, or this line throws
		// ArrayIndexOutOfBoundsException.
		String itemName = ExamItemMap.EXAM_ITEM_NAMES[index];
		Logger.verbose(itemName + "   selectItem" + index);
		// A null name, the empty-string literal or a single space returns before any state is
		// reset or any request is sent.
		if (itemName == null || itemName == "" || itemName.equals(" ")) {
			return;
		}

		noMoreData = false;
		pageIndex = 1;

		// Old points are dropped first, so a fresh load never adds to the previous item's points.
		curveList.clear();

		refreshScrollView.setMode(Mode.PULL_FROM_START);
		diagramView.setDayType(dayRange);
		// Each item sets the range of the chart and axis and its matching labels. A name that
		// matches no branch keeps the previous range and labels, but it is still requested.
		if("血压".equals(itemName)){
			setRange(250, 30, itemName);
			setScaleLabels(bloodPressureScaleLabels);
		}else if("外周动脉顺应性".equals(itemName)){
			setRange(4, 0, itemName);
			setScaleLabels(arterialScaleLabels);
		}else if("心脉指数".equals(itemName)){
			setRange(100, 40, itemName);
			setScaleLabels(heartIndexScaleLabels);
		}else if("脉率".equals(itemName)){
			setRange(200, 0, itemName);
			setScaleLabels(pulseRateScaleLabels);
		}else if("左室顺应性".equals(itemName)){
			setRange(0.825f, 0.266f, itemName);
			setScaleLabels(leftStiffnessScaleLabels);
		}else if("平均动脉压".equals(itemName)){
			setRange(23.32f, 4.68f, itemName);
			setScaleLabels(pressureScaleLabels);
		}else if("脉律指数".equals(itemName)){
			setRange(0.5f, 0, itemName);
			setScaleLabels(arrhythmiaScaleLabels);
		}else if("心肌收缩力".equals(itemName)){
			setRange(3.06f, 0.34f, itemName);
			setScaleLabels(contractilityScaleLabels);
		}else if("心肌耗氧量".equals(itemName)){
			setRange(32.33f, 6.77f, itemName);
			setScaleLabels(oxygenScaleLabels);
		}else if("心内膜供血率".equals(itemName)){
			setRange(281.95f, 0, itemName);
			setScaleLabels(heartOutputScaleLabels);
		}else if("总外周阻力".equals(itemName)){
			setRange(539.2f, 40, itemName);
			setScaleLabels(bpScaleLabels);
		}else if("左室射血压".equals(itemName)){
			setRange(56.9f, 6.24f, itemName);
			setScaleLabels(leftRadiationScaleLabels);
		}

		// This is a fresh load, so it is sent even while an earlier request is pending.
		requestData(false);
	}

	private void setScaleLabels(String[] scaleLabels) {
		leftText.setScale(scaleLabels);
	}

	/**
	 * The chart and the left axis get the same top and bottom values, so both use one scale.
	 */
	private void setRange(float heightestValue, float lowestValue, String itemName) {
		diagramView.setData(heightestValue, lowestValue, itemName);
		leftText.setValueRange(heightestValue, lowestValue);
	}

	private void requestData(boolean add) {
		// While loading is true, further load-more calls are ignored. A fresh load replaces the
		// pending request, whose response is then dropped.
		// Without an "id" extra nothing is sent and loading stays false.
		if (!loading || !add) {
			if (StringUtils.isEmpty(getIntent().getStringExtra("id"))) {
				return;
			}
			loading = true;
			// A load-more request moves to the next page before sending. A fresh load keeps page 1
			// and shows the loading dialog instead.
			if (add) {
				pageIndex++;
			} else {
				DialogUtil.showLoadingDialog(this);
			}

			// Captured by both wrappers. Each requestData call that sends, load-more included,
			// supersedes all earlier ones.
			final int seq = ++requestSeq;
			Response.Listener<GraphDataResult> currentListener = new Response.Listener<GraphDataResult>() {
				@Override
				public void onResponse(GraphDataResult result) {
					if (seq == requestSeq) {
						responseListener.onResponse(result);
					}
				}
			};
			Response.ErrorListener currentErrorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if (seq == requestSeq) {
						errorListener.onErrorResponse(error);
					}
				}
			};
			// Uses itemIndex and the current pageIndex and dayRange; the patient id is read from
			// the intent again.
			HealthReportApi.getInstance().getReportByTime(this, currentListener,
					currentErrorListener, ExamItemMap.getItemId(ExamItemMap.EXAM_ITEM_NAMES[itemIndex]),
											0, pageIndex, dayRange, getIntent().getStringExtra("id"));
		}
	}

	/**
	 * left goes to setDoubleLine. The chart is then sized to the scroll view's measured height and
	 * to its own computed width, so the scroll view must already be laid out. That width sets the
	 * horizontal scroll range.
	 */
	private void drawChart(boolean left) {
		if (curveList != null) {
			diagramView.setScore(curveList);
			diagramView.setDoubleLine(left);
			// The chart's page index comes from the number of points held, not from pageIndex.
			diagramView.setPageIndex(diagramView.computePageIndex(curveList.size()));

			ViewGroup.LayoutParams params = diagramView.getLayoutParams();
			params.height = refreshScrollView.getMeasuredHeight();
			params.width = diagramView.getNewWidth();
			diagramView.setLayoutParams(params);
		}
	}

	public void loadMore() {
		// Once the callbacks mark the end of data, a pull only shows a toast. Otherwise
		// requestData(true) sends the next page, unless a request is already loading.
		if (noMoreData) {
			Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
		} else {
			requestData(true);
		}

	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getResources().getString(R.string.health_trend));
		// This activity is the click listener, so the back button reaches onClick, which finishes
		// the activity.
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,  this);
	}

	// 供回调类(unnamed)访问的静态方法
	public static PullToRefreshHorizontalScrollView getRefreshScrollView(HistoryCurveActivity a) { return a.refreshScrollView; }
	public static TextView getDateText(HistoryCurveActivity a) { return a.dateText; }
	public static List<GraphData.CurveBean> getCurveList(HistoryCurveActivity a) { return a.curveList; }
	public static int getPageIndex(HistoryCurveActivity a) { return a.pageIndex; }
	/**
	 * There is no lower bound: calling it at page 1 gives 0.
	 */
	public static void decrementPageIndex(HistoryCurveActivity a) { a.pageIndex--; }
	public static int getItemIndex(HistoryCurveActivity a) { return a.itemIndex; }
	public static void setItemIndex(HistoryCurveActivity a, int index) { a.itemIndex = index; }
	public static void setDayRange(HistoryCurveActivity a, int days) { a.dayRange = days; }
	public static void setNoMoreDataFlag(HistoryCurveActivity a, boolean noMore) { a.noMoreData = noMore; }
	public static boolean isNoMoreData(HistoryCurveActivity a) { return a.noMoreData; }
	/**
	 * This is the only way loading returns to false, so load-more stays blocked until a callback
	 * calls it.
	 */
	public static void setLoadingFlag(HistoryCurveActivity a, boolean loading) { a.loading = loading; }
	public static void renderChartStatic(HistoryCurveActivity a, boolean left) { a.drawChart(left); }
	public static void onLongPressStatic(HistoryCurveActivity a) { a.onLongPress(); }
	/**
	 * Only resets paging and flags; it sends no request.
	 */
	public static void refreshData(HistoryCurveActivity a) { a.resetState(); }
	public static void loadCurveStatic(HistoryCurveActivity a, int index) { a.loadCurve(index); }

}
