/*
 * Shows a calendar with today selected and a maximum date one year ahead. When a date is picked,
 * the fragment writes it into the label as yyyy-MM-dd. It then starts the history consultation
 * list activity with that string in the content extra.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;
import com.solrono.doctor.ui.view.CustomCalendarLayout;

import java.util.Calendar;

import unnamed.Logger;
import unnamed.OnDateSelectListener;
import unnamed.StringUtils;

public class ConsultCalendarFragment extends BaseFragment implements OnTouchListener, OnDateSelectListener {

	private CustomCalendarLayout calendarLayout = null;
	private TextView             selectedDateText = null;
	/**
	 * Created in onCreateView and changed in place by onDateSelected.
	 */
	private Calendar             selectedDate = null;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_history_consultation_consult_canlendar, null);
		
		calendarLayout   = (CustomCalendarLayout) view.findViewById(R.id.custom_calendar_layout);
		selectedDateText = (TextView) view.findViewById(R.id.txt_select_date);
		
		calendarLayout.setCalendarDateChangeListener(this);
		calendarLayout.setOnTouchListener(this);
		
		Calendar maxDate = Calendar.getInstance();
		selectedDate = Calendar.getInstance();
		
		// Upper bound is one year after the moment the view is created.
		maxDate.add(Calendar.YEAR, 1);
		
		calendarLayout.setMaxDate(maxDate.getTimeInMillis());
		calendarLayout.setSelectDate(selectedDate);
		// The label shows the current date before any selection is made.
		selectedDateText.setText(StringUtils.formatMillis(selectedDate.getTimeInMillis(), "yyyy-MM-dd"));
		return view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves every touch to the calendar's own handling.
		return false;
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		// month goes to Calendar.set unchanged, so it must use Calendar's zero-based months. The
		// time of day set at creation is kept.
		selectedDate.set(year, month, day);
		String temp = StringUtils.formatMillis(selectedDate.getTimeInMillis(), "yyyy-MM-dd");
		Logger.verbose("TAG", "date="+temp+",year="+year);
		selectedDateText.setText(temp);
		openConsultationList(temp);
	}
	
	private void openConsultationList(String tempDate) {
		// getActivity() is null once the fragment is detached, so this only works while it is
		// attached.
		Intent intent = new Intent(getActivity(), HistoryConsultationListActivity.class);
		intent.putExtra("content",tempDate);
		getActivity().startActivity(intent);
	}
}
