/*
 * Lists a patient's report history grouped by month, from the current month back to a start month.
 * The start month comes from the consultation patient's creation time, or else the "date" extra,
 * or else the current month when neither is set. initData builds the group titles with an empty
 * child list for each group and attaches them to the expandable adapter. It then expands the
 * newest month and asks HealthReportApi for that month's reports. The data, error and click
 * listener objects get this activity and reach the groups and the adapter through the static
 * accessors at the end.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.healthreport.MemberReportByDateElem;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.HealthReportApi;
import unnamed.HealthReportExpandableAdapter;
import unnamed.DialogUtil;
import unnamed.HistoryListChildClickListener;
import unnamed.HistoryListCloseListener;
import unnamed.HistoryListDataListener;
import unnamed.HistoryListErrorListener;
import unnamed.HistoryListGroupClickListener;
import unnamed.NetworkUtil;
import unnamed.StringUtils;

/**
 * 历史记录列表展示界面
 */
public class HistoryListActivity extends BaseTitleActivity {

	private ExpandableListView      listView;
	private HealthReportExpandableAdapter listAdapter;
	/**
	 * Parallel lists: groupTitles at i and groupChildren at i describe the same month, newest
	 * first.
	 */
	private List<String>            groupTitles    = new ArrayList<String>();
	private List<List<MemberReportByDateElem>> groupChildren = new ArrayList<List<MemberReportByDateElem>>();
	private Calendar                c;
	/**
	 * Calendar months here are 0-based, with 0 for January; the titles add 1.
	 */
	private int                     currentYear    = 0;
	private int                     currentMonth   = 0;
	private int                     startYear      = 0;
	private int                     startMonth     = 0;
	private String              	selectedDate   = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedDate = getIntent().getStringExtra("date");

		setContentView(R.layout.activity_historydateselect);

		initData();
	}

	@Override
	protected void onResume() {
		// Only warns. The screen still resumes, and the request from initData was already sent in
		// onCreate.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.network_closed, Toast.LENGTH_LONG).show();
		}
		super.onResume();
	}

	private void initData() {
		groupTitles.clear();
		c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR);
		currentMonth = c.get(Calendar.MONTH);
		// With no consultation patient and no date extra, the history starts at the current month,
		// which gives one group.
		if(DoctorApplication.getConsultationPatient() == null && !StringUtils.isNotEmpty(selectedDate)) {
			Calendar calendar = Calendar.getInstance();
			long dataLong = System.currentTimeMillis();
			calendar.setTimeInMillis(dataLong);
			startYear = calendar.get(Calendar.YEAR);
			startMonth = calendar.get(Calendar.MONTH);
		} else {
			// The patient's creation time takes precedence over the date extra. A converted value
			// of 0 or less leaves the calendar at the current time.
			long dataLong = DoctorApplication.getConsultationPatient() == null
					?StringUtils.toTimeMillis(selectedDate):StringUtils.toTimeMillis(DoctorApplication.getConsultationPatient().createDatetime);
			Calendar pulseCalendar = Calendar.getInstance();
			if (dataLong > 0) {
				pulseCalendar.setTimeInMillis(dataLong);
			}
			startYear = pulseCalendar.get(Calendar.YEAR);
			startMonth = pulseCalendar.get(Calendar.MONTH);
		}
		// one group per month, from the current month back to the start month
		while (currentYear >= startYear) {
			if (currentYear == startYear) {
				while (currentMonth >= startMonth) {
					groupTitles.add(getResources().getString(R.string.year_month, currentYear, currentMonth + 1));
					groupChildren.add(new ArrayList<MemberReportByDateElem>());
					currentMonth--;
				}
			} else {
				while (currentMonth >= 0) {
					groupTitles.add(getResources().getString(R.string.year_month, currentYear, currentMonth + 1));
					groupChildren.add(new ArrayList<MemberReportByDateElem>());
					currentMonth--;
				}
			}
			// Each earlier year starts again from December.
			currentMonth = 11;
			currentYear--;
		}
		listView = (ExpandableListView) findViewById(R.id.expandableListView1);
		listView.setGroupIndicator(null);
		listAdapter = new HealthReportExpandableAdapter(this, groupTitles,	groupChildren);
		listView.setAdapter(listAdapter);
		listView.setOnGroupClickListener(new HistoryListGroupClickListener(this));
		listView.setOnChildClickListener(new HistoryListChildClickListener(this));
		// groupTitles is never null here; the size check skips all of this when no month was
		// built.
		if (groupTitles != null && groupTitles.size() > 0) {
			listView.expandGroup(0);
			if (groupChildren.get(0) == null) {
				groupChildren.set(0, new ArrayList<MemberReportByDateElem>());
			}
			// Group 0's list was just created empty, so this branch runs whenever at least one
			// group exists.
			if (groupChildren.get(0) != null && groupChildren.get(0).size() <= 0) {
				groupChildren.get(0).clear();
				// Parses the year and month back out of the title by removing the month marker and
				// splitting on the year marker. This depends on year_month using those two
				// strings; Integer.valueOf throws if it does not. firstMonth is the 1-based
				// display month.
				String[] dateStrings = groupTitles.get(0).replace(getString(R.string.text_pulse_pressure_month), "").
						split(getString(R.string.text_pulse_pressure_year));
				int firstYear = Integer.valueOf(dateStrings[0]);
				int firstMonth = Integer.valueOf(dateStrings[1]);

				// Without an id, the first group stays expanded and empty and no dialog is shown.
				if (StringUtils.isEmpty(getIntent().getStringExtra("id"))) {
					return;
				}

				DialogUtil.showLoadingDialog(this);
				// Requests the reports for the newest month only, passing the 1-based month parsed
				// from the title.
				HealthReportApi.getInstance().getReportListByDate(this,
						new HistoryListDataListener(this),
						new HistoryListErrorListener(this), getIntent().getStringExtra("id"),
						firstYear, firstMonth, 1, 300, "0");
			}
		}
	}
	
	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getResources().getString(R.string.check_record));
		titleBar.setLeftImageButton(R.drawable.transparent,R.drawable.title_back, 0, new HistoryListCloseListener(this));
	}

	/**
	 * Opens the login screen on top of this one without finishing it; needTip shows a short toast
	 * first.
	 */
	private void gotoLogin(boolean needTip) {
		if (needTip) {
			Toast.makeText(this, R.string.please_login, Toast.LENGTH_SHORT).show();
		}
		Intent intent = new Intent(HistoryListActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	// 供回调类(unnamed)访问的静态方法
	public static List<List<MemberReportByDateElem>> getGroupChildren(HistoryListActivity a) { return a.groupChildren; }
	public static List<String> getGroupTitles(HistoryListActivity a) { return a.groupTitles; }
	public static HealthReportExpandableAdapter getListAdapter(HistoryListActivity a) { return a.listAdapter; }

}
