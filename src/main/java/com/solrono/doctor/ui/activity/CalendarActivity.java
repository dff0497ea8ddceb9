/*
 * Screen showing a CustomCalendarLayout with the 2nd of March of the current year preselected.
 */
package com.solrono.doctor.ui.activity;

import android.os.Bundle;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.CustomCalendarLayout;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.Calendar;

public class CalendarActivity extends BaseTitleActivity {
	private Calendar 					calendar 		= null;
	private CustomCalendarLayout	calendarLayout = null; 

	@Override
	protected void initTitleBar(TitleBar titleBar) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_calendar);
		calendarLayout = (CustomCalendarLayout)findView(R.id.calendar_view);
		
		calendar = Calendar.getInstance();
		// Month index 2 is March, because Calendar months count from 0.
		calendar.set(Calendar.MONTH, 2);
		Calendar selectDate = Calendar.getInstance();
		// Year and month are read from calendar, giving March 2 of this year; the time of day is
		// left as now.
		selectDate.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),2);
		calendarLayout.setSelectDate(selectDate);
		
		
		super.onCreate(savedInstanceState);
	}
}
