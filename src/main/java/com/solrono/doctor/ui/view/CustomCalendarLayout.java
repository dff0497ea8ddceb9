/*
 * Hosts a month calendar in a ViewPager, with an optional week title row, inside a vertical
 * LinearLayout inflated from a layout resource. It keeps three Calendars: the lowest date, the
 * highest date and the selected date. Static accessors that take the layout expose these, the
 * inflater and the week titles. Selecting a date maps it to a page through its month count from
 * minDate. As an OnDateChangeListener, it moves a new selection to the matching page view and then
 * passes the date on to an OnDateSelectListener.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrono.doctor.R;

import java.util.Calendar;
import java.util.Locale;

import unnamed.CalendarPagerAdapter;
import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.OnDateChangeListener;
import unnamed.OnDateSelectListener;

public class CustomCalendarLayout extends LinearLayout implements OnPageChangeListener, OnDateChangeListener{
    private ViewPager viewPager = null;
    private LayoutInflater inflater = null;

    private Calendar maxDate;
    private Calendar minDate;
    private Calendar selectDate;

    private String[] weekTitles = null;
    private boolean showWeekTitle = true;
    private OnDateSelectListener dateChangeListener = null;
    /**
     * Created at field initialization with this layout, before the constructor body has set the
     * dates and titles.
     */
    private PagerAdapter pagerAdapter = new CalendarPagerAdapter(this);
    private WeekTitleView weekTitleView;

    public static LayoutInflater getInflater(CustomCalendarLayout layout) {
        return layout.inflater;
    }

    public static String[] getWeekTitles(CustomCalendarLayout layout) {
        return layout.weekTitles;
    }

    public static Calendar getMinDate(CustomCalendarLayout layout) {
        return layout.minDate;
    }

    public static Calendar getSelectDate(CustomCalendarLayout layout) {
        return layout.selectDate;
    }

    public static Calendar getMaxDate(CustomCalendarLayout layout) {
        return layout.maxDate;
    }

    public CustomCalendarLayout(Context context){
        this(context, null);
    }

    public CustomCalendarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView);
        // The week title row is hidden unless the styled attribute says otherwise; the default
        // read here is false and replaces the field's initial true.
        showWeekTitle = a.getBoolean(2, false);
        a.recycle();

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_calendar_layout, this);
        // Dates and titles are set before setAdapter, so the static accessors already return them
        // once the pager has its adapter.
        initCalendars();

        viewPager = (ViewPager) findViewById(R.id.calendar_pager);
        viewPager.setAdapter(pagerAdapter);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // A WRAP_CONTENT height lets onMeasure size the layout from the pager's own measured
        // height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewPager.setLayoutParams(params);
        viewPager.setOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        weekTitleView = (WeekTitleView) findViewById(R.id.week_title_view);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) weekTitleView.getLayoutParams();
        params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        weekTitleView.setLayoutParams(params2);
        weekTitleView.setVisibility(showWeekTitle ? VISIBLE : GONE);
    }

    private void initCalendars(){
        minDate=Calendar.getInstance(Locale.getDefault());
        // minDate starts at epoch millisecond 0, while maxDate and selectDate start at the
        // construction time.
        minDate.setTimeInMillis(0);

        maxDate=Calendar.getInstance(Locale.getDefault());

        selectDate=Calendar.getInstance(Locale.getDefault());
        weekTitles = getResources().getStringArray(R.array.week_title);
    }

    public void setWeekTitleVisible(boolean visibility){
    	weekTitleView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setMaxDate(long date){
    	// Both bounds are changed in place, so every holder of these Calendar objects sees the new
    	// value; the adapter is not notified.
    	maxDate.setTimeInMillis(date);
    }

    public void setMinDate(long date){
        minDate.setTimeInMillis(date);
    }

    public void setSelectDate(long time){
    	// Builds a Calendar in the default time zone and locale for the given milliseconds.
    	Calendar c = Calendar.getInstance();
    	c.setTimeInMillis(time);
    	setSelectDate(c);
    }

    public void setSelectDate(Calendar date){
    	Logger.verbose("TAG", "setSelectDate,count=" + DateUtils.monthsBetween(selectDate, minDate));
        selectDate = date;
        // The page index is the month count from minDate, as DateUtils.monthsBetween returns it,
        // minus one; the scroll is animated, and the adapter is then notified of a data change.
        int item = DateUtils.monthsBetween(selectDate,minDate);
        viewPager.setCurrentItem(item -1, true);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Children are measured with this layout's own specs before their heights are summed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Unless the height is exact, it becomes the sum of the children's heights; e.g. a 40
        // pixel title row and a 600 pixel pager give 640. The width is always taken from the spec.
        if (mode != MeasureSpec.EXACTLY) {
            int count = getChildCount();
            height = 0;
            for (int i = 0; i < count; i++) {
            	Logger.verbose("TAG", "getChildAt(i).getMeasuredHeight()=" + getChildAt(i).getMeasuredHeight());
                height = getChildAt(i).getMeasuredHeight() + height;
            }
            Logger.verbose("TAG", "onMeasure height=" + height);
        }
        setMeasuredDimension(width, height);
    }

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	public void setCalendarDateChangeListener(OnDateSelectListener dateChangeListener) {
	    this.dateChangeListener = dateChangeListener;	
	}

	@Override
	public void onDateChanged(int year, int month, int day) {
		// item comes from the stored selectDate, which this method leaves unchanged; item2 comes
		// from the new date.
		int item = DateUtils.monthsBetween(selectDate, minDate);
		Calendar date = Calendar.getInstance();
		date.set(year, month, day);
		int item2 = DateUtils.monthsBetween(date, minDate);
		
		Logger.verbose("TAG", "item=" + item +",item2=" + item2);
		if (item != item2) {
			// Finds the page tagged with the Integer item - 1, the same position setSelectDate
			// scrolls to, and hands it the new date if that page exists.
			CustomCalendarView view = (CustomCalendarView) viewPager.findViewWithTag(item - 1);
			Logger.verbose("TAG", "view ==NULL ?" +( view == null));
			if (view != null) {
				view.setSelectDate(date);
			}
		}
		
	    // The outer listener is called whether or not a page was updated.
	    if(dateChangeListener != null){
	        dateChangeListener.onDateSelected(year,month, day);
	    }
	}

}
