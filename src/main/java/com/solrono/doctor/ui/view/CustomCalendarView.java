/*
 * Draws one month as a tappable grid and turns a tap on a day into a selected date. Each onDraw
 * recomputes the cell width from the measured width. It then paints an optional week title row, an
 * optional month label row and six rows of seven days, padded with the end of the previous month
 * and the start of the next, and records a hit rectangle for every drawn cell. onTouchEvent scans
 * those rectangles on ACTION_UP, rejects dates outside minDate and maxDate, writes the chosen date
 * into the selected Calendar and notifies the OnDateChangeListener. Hit testing therefore works
 * only after at least one draw.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solrono.doctor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.CalendarViewState;
import unnamed.CommonUtils;
import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.OnDateChangeListener;

public class CustomCalendarView extends View {
	private Calendar currentMonth = Calendar.getInstance();
	private Calendar selectedDate = null;

    private int calendarWidth = 0;


	private int cellWidth = 0;
	private int cellHeight = 0;
	private int cellSpacing = 0;

	private int columnCount = 7;
	private int rowCount = 6;
    private int firstWeekDay;
	private boolean showWeekTitles = false;
	private boolean showMonthLabel = true;
	private Paint paint = null;
	private Context context = null;
	
	private String[] weekTitles = null;
	private float textPadding = 0;
	private int lineWidth = 1;

	/**
	 * Rebuilt on every draw. The dayIndex stored with each cell is 0 for a week title, 1 for the
	 * month label and 2 for a day, and only 2 responds to taps.
	 */
	private ArrayList<CalendarViewState> cells = new ArrayList<CalendarViewState>();
	private OnDateChangeListener dateChangeListener = null;
	private float circleRadius = 30;
	
	/**
	 * Default bounds are minDate at epoch millisecond 0 and maxDate at the construction time,
	 * until setDateLimits replaces them.
	 */
	private Calendar maxDate = null;
	private Calendar minDate = null;

	public CustomCalendarView(Context context) {
		this(context, null);	
	}

	public CustomCalendarView(Context context,AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CustomCalendarView(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		this.context = context;
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView);
		cellHeight = a.getDimensionPixelSize(1, 0);
		cellSpacing = a.getDimensionPixelSize(0, 0);
		a.recycle();
		
        firstWeekDay = 1;
		
		minDate=Calendar.getInstance(Locale.getDefault());
		minDate.setTimeInMillis(0);
		
		maxDate=Calendar.getInstance(Locale.getDefault());
		
		updateCellWidth();
		// Copies the current time, so the first draw marks today as selected when no other date is
		// given.
		selectedDate = (Calendar) currentMonth.clone();
		paint = new Paint();
		
		// Makes sure onDraw is called for this view.
		setWillNotDraw(false);
	}
	
	private void updateCellWidth(){
		Logger.verbose("TAG", "getMeasuredWidth=" + getMeasuredWidth());
		// Splits the width inside the padding, less six gaps of cellSpacing, into seven integer
		// cells; e.g. 720 pixels with no padding and spacing 10 give (720 - 60) / 7 = 94. The view
		// is not yet measured when the constructor calls this, so onDraw calls it again before
		// use.
		cellWidth = (getMeasuredWidth()- getPaddingLeft()- getPaddingRight() - (cellSpacing *(columnCount -1))) / columnCount;
		Logger.verbose("TAG", "getMeasuredWidth=" + getMeasuredWidth()+",mCellWidth=" + cellWidth);
	}
	
	public void setWeekTitle(String[] weekTitles){
		this.weekTitles = weekTitles;
	}
	
	protected void onDraw(android.graphics.Canvas canvas) {
		updateCellWidth();
		cells.clear();

		if(selectedDate.get(Calendar.YEAR)==currentMonth.get(Calendar.YEAR)&&
				selectedDate.get(Calendar.DAY_OF_YEAR)==currentMonth.get(Calendar.DAY_OF_YEAR)){
		}
		int month = currentMonth.get(Calendar.MONTH);
		int weekDay=DateUtils.getFirstDayOfWeek(currentMonth);
	
		paint.setColor(context.getResources().getColor(R.color.text_default_color_black));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size_16sp));
		float height = CommonUtils.getFontHeightFloat(paint);
		circleRadius = height/2 + 10;
		// Each text baseline sits at row top + lineWidth + textPadding + text height, where
		// textPadding is half the free cell height minus 5 dp; e.g. a 100 pixel cell and 40 pixel
		// text give 30 pixels less 5 dp.
		textPadding = (cellHeight - height)/2 -CommonUtils.dpToPx(context, 5);
		Logger.verbose("TAG", "textHeight=" + height+",mPadding=" + textPadding +",cellHeight=" + cellHeight);
		
		int row = 0;
		
		//draw week titles
		if(showWeekTitles&&weekTitles!=null){
			float baseline = row * (cellHeight + lineWidth);
			paint.setColor(context.getResources().getColor(R.color.text_default_color_light_gray));
			canvas.drawLine(0, baseline, getMeasuredWidth(), baseline + lineWidth, paint);
			paint.setColor(context.getResources().getColor(R.color.text_default_color_black));
			baseline += textPadding + height + lineWidth;
			
        	for(int i = 0; i < columnCount; i++){
        		int left = i * cellWidth;
				// Column centers include the gaps to their left, x = i × (cellWidth + cellSpacing)
				// + cellWidth / 2; e.g. with 94 and 10, column 2 is centered at 255.
				float x = i * cellSpacing + left + cellWidth/2.0f;
        		canvas.drawText(weekTitles[i],x,baseline,paint);
        		
        		this.addCell(0, weekTitles[i], x, 0, 0, 0);
        	}
        	row++;
		}
		//draw month title
		if(showMonthLabel){
	        final float baseline = row * (cellHeight + lineWidth);
			paint.setColor(context.getResources().getColor(R.color.text_default_color_light_gray));
			canvas.drawLine(0, baseline, getMeasuredWidth(), baseline + lineWidth, paint);
			paint.setColor(context.getResources().getColor(R.color.text_default_color_black));
			float baseline2 = baseline + textPadding + height + lineWidth;
			
			// Centers the label in a cell-wide slot at the right edge of the view.
			float x = (getMeasuredWidth() - cellWidth) + cellWidth/2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText((month + 1) + "月",  x, baseline2,paint);
			
			this.addCell(1, (month + 1) + "月", x, row, 0, 0);
        	row++;
		}
		
		int day = 1;
		int preMonthMaxDay = DateUtils.getDaysInPreviousMonth(currentMonth);
		
		Logger.verbose("TAG", "preMonthMaxDay=" + preMonthMaxDay);
		final int daysInCurrentMonth = currentMonth.getActualMaximum(Calendar.DATE);
		for (int t = 0; t < rowCount; t++, row++){
			final float baseline = row * (cellHeight + lineWidth);
			paint.setColor(context.getResources().getColor(R.color.text_default_color_light_gray));
			canvas.drawLine(0, baseline, getMeasuredWidth(), baseline + lineWidth, paint);
			float baseline2 = baseline + textPadding + height + lineWidth;
			
			for (int i = 0; i < columnCount; i++) {
				// count is the 1-based cell number in the grid, and weekDay is used as the 1-based
				// column where day 1 falls.
				int count = t * columnCount + i + 1;
				
				float x;
				
				// days of the previous month; a month starting on the first week day leaves the whole first row to it
				if(count < weekDay||(weekDay==1&&t==0)){
					int date = preMonthMaxDay - weekDay - (weekDay==1 ? columnCount:0) + i +2;
					int left = i * cellWidth;
					x = (left + i * cellSpacing + cellWidth/2);
					paint.setColor(context.getResources().getColor(R.color.text_default_color_light_gray));
					canvas.drawText("" + date, x,baseline2,paint);
					
					// Cells before January belong to December of the previous year.
					int year = month > 0 ? currentMonth.get(Calendar.YEAR) : currentMonth.get(Calendar.YEAR)-1;
					int t_month = month > 0 ? month - 1 : 11;
					this.addCell(2, date +"", x, row, year, t_month);
					continue;
				}
				
				int date = day;
				int color = 0;
				int year;
				int t_month;
				int left = i * cellWidth;
				x = left + i * cellSpacing + cellWidth/2;
				// Once the month's days run out, numbering restarts at 1 for the next month, and
				// December rolls into January of the next year.
				if(day>daysInCurrentMonth){
					color = context.getResources().getColor(R.color.text_default_color_light_gray);
					date = day - daysInCurrentMonth;
					year = month < 11 ? currentMonth.get(Calendar.YEAR) : currentMonth.get(Calendar.YEAR) + 1;
					t_month = month < 11 ? month + 1 : 0;
				}else{
					color = context.getResources().getColor(R.color.text_default_color_black);
					if(currentMonth.get(Calendar.YEAR)==selectedDate.get(Calendar.YEAR)
							&&currentMonth.get(Calendar.MONTH)==selectedDate.get(Calendar.MONTH) 
							&& day == selectedDate.get(Calendar.DATE)){
						paint.setColor(context.getResources().getColor(R.color.text_green));
						// The padding and text height terms cancel out, so the circle is centered
						// at row top + lineWidth + cellHeight / 2, the middle of the cell.
						canvas.drawCircle(x,baseline2-textPadding - height+(cellHeight/2.0f),circleRadius,paint);
						color = context.getResources().getColor(R.color.white);
					}
					year = currentMonth.get(Calendar.YEAR);
					t_month = month;
				}
				
				paint.setColor(color);
				canvas.drawText(date + "",x,baseline2,paint);
				
				this.addCell(2, date +"", x, row, year, t_month);
				
				// day advances only for current- and next-month cells; previous-month cells
				// continue before reaching it.
				day++;
			}	
		}
		super.onDraw(canvas);
	}
	
	private void addCell(int dayIndex,String text, float x, int row,int year,int month) {
		CalendarViewState data2 = new CalendarViewState(this, null);
		Rect rect = new Rect();
		// The hit rectangle is one cell wide around x and spans the cell height below the row's
		// separator line, matching the drawn row.
		rect.left = (int)(x-cellWidth / 2.0f);
		rect.top = row * (cellHeight + lineWidth) + lineWidth;
		rect.right = rect.left + cellWidth;
		rect.bottom = rect.top + cellHeight;
		CalendarViewState.setBounds(data2, rect);
		CalendarViewState.setDayIndex(data2, dayIndex);
		CalendarViewState.setText(data2, text);
		// Year and month are stored in the column and row index slots, and onTouchEvent reads them
		// back from the same slots.
		CalendarViewState.setColumnIndex(data2, year);
		CalendarViewState.setRowIndex(data2, month);
		cells.add(data2);
	}
	
	public void setCalendarWidth(int width){
		this.calendarWidth = width;
	}
	
	/**
	 * Keeps the given Calendar objects themselves, so a later tap also changes selectDate for the
	 * caller.
	 */
	public void setDisplayDate(Calendar date, Calendar selectDate){
		this.currentMonth = date;
		this.selectedDate = selectDate;
		invalidate();
	}
	
	public void setSelectDate(Calendar selectDate){
		this.selectedDate = selectDate;
		invalidate();
	}
	
	/**
	 * Only stored here; onTouchEvent checks taps against these bounds.
	 */
	public void setDateLimits(Calendar min, Calendar max){
		this.minDate = min;
		this.maxDate = max;
	}
	
	public boolean onTouchEvent(android.view.MotionEvent event) {
		int action = event.getAction();
		Logger.verbose("TAG", "onTouch action=" + action +",mDataSet.szie()=" + cells.size());
	    if(action==MotionEvent.ACTION_UP){
	        float x = event.getX();
	        float y = event.getY();
	        for (int i = 0; i < cells.size(); i++) {
	        	CalendarViewState cell = cells.get(i);
		        // Only day cells (index 2) respond; week titles and the month label are skipped.
		        if (CalendarViewState.getBounds(cell).contains((int)x, (int)y) && CalendarViewState.getDayIndex(cell) == 2) {
		        	int year = CalendarViewState.getColumnIndex(cell);
		        	int month = CalendarViewState.getRowIndex(cell);
		        	// Day cells always hold a number as their text, so this parse gets a day of
		        	// the month.
		        	int day = Integer.valueOf(CalendarViewState.getText(cell));
		        	Calendar date = Calendar.getInstance();
		        	date.set(year, month, day);
					int maxYear = maxDate.get(Calendar.YEAR);
					int maxMonth = maxDate.get(Calendar.MONTH);
					int maxDay = maxDate.get(Calendar.DAY_OF_MONTH);
					int minYear = minDate.get(Calendar.YEAR);
					int minMonth = minDate.get(Calendar.MONTH);
					int minDay = minDate.get(Calendar.DAY_OF_MONTH);
					
					// Compares year, then month, then day against both bounds; e.g. with maxDate
					// on day 10 of the tapped month and year, a tap on day 11 ends the scan with
					// no selection.
					if(year > maxYear ||(year == maxYear && month > maxMonth)||(year==maxYear&&month==maxMonth&&day>maxDay)
							|| year < minYear ||(year == minYear && month < minMonth)||(year==minYear&&month==minMonth&&day<minDay)){
						break;
					}
					
	        		// Changes the selected Calendar in place, and that object may be shared with
	        		// whoever passed it in.
	        		selectedDate.set(year, month, day);
	        		if (dateChangeListener != null) {
	    				dateChangeListener.onDateChanged(year, month, day);
	    			}
	    			
	    			invalidate();
	        	}
	        }
	    }
	    super.onTouchEvent(event);
	    // Always returns true so the view keeps receiving the gesture through ACTION_UP.
	    return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int mode = MeasureSpec.getMode(heightMeasureSpec);

		if (mode != MeasureSpec.EXACTLY) {
			height = 0;
			if(showWeekTitles) height += (cellHeight + lineWidth);
			if(showMonthLabel) height += (cellHeight + lineWidth);
			height += (cellHeight + lineWidth) * rowCount;
		}
		setMeasuredDimension(width, height);
	}

	public void setDateChangeListener(OnDateChangeListener dateChangeListener) {
		this.dateChangeListener = dateChangeListener;
	}
}
