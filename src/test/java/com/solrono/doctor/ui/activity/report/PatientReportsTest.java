package com.solrono.doctor.ui.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubs.server.ReplacementServer;
import unnamed.DoctorApi;

/** A patient's health records and reports, opened on PersonalTabActivity as the consultation, chat and privacy screens open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatientReportsTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs in on the login screen, then opens the patient's records as the consultation details do (or, with a date, the chat's privacy adapter). */
	private static PersonalTabActivity open(String userId, String authType, String date) {
		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText("linzy01");
		((EditText) login.findViewById(R.id.login_password_edittext)).setText("pass1234");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		List<PrivacyInfoResultBean> answer = new ArrayList<PrivacyInfoResultBean>();
		DoctorApi.getInstance().getPrivacyInfo(null, answer::add, null, userId, authType);
		assertTrue(AppRunner.waitFor(() -> answer.size() == 1, 10000));
		Intent intent = new Intent(AppRunner.app(), PersonalTabActivity.class);
		intent.putExtra("id", userId);
		intent.putExtra("content", answer.get(0).data.get(0));
		if (date != null) {
			intent.putExtra("date", date);
		}
		return (PersonalTabActivity) AppRunner.start(intent);
	}

	@Test
	public void privacyFlagsEnableTheTabsAndTheFirstEnabledOneOpens() {
		PersonalTabActivity tabs = open("USR0002", "advisory", null);
		AppRunner.waitFor(() -> false, 1500);
		assertFalse(tabs.findViewById(R.id.rediobutton1).isEnabled() || tabs.findViewById(R.id.rediobutton2).isEnabled());
		assertTrue(tabs.findViewById(R.id.rediobutton3).isEnabled() && tabs.findViewById(R.id.rediobutton4).isEnabled());
		assertTrue(tabs.getCurrentActivity() instanceof AvgPulsePressureReportListActivity);
		tabs.findViewById(R.id.rediobutton4).performClick();
		assertTrue(tabs.getCurrentActivity() instanceof HealthRecordIndexActivity);
	}

	@Test
	public void trendCurveDrawsThePatientsValuesOfTheChosenItemAndRange() {
		PersonalTabActivity tabs = open("USR0001", "advisory", null);
		HistoryCurveActivity curve = (HistoryCurveActivity) tabs.getCurrentActivity();
		List<JsonObject> reports = reportsOf("USR0001");
		TextView date = (TextView) curve.findViewById(R.id.history_curve_textview2);
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() == 10, 10000));
		assertEquals(reports.get(0).get("measureDate").getAsString().substring(5, 10), date.getText().toString());
		assertEquals("26", server.lastRequest("pulse/getReportByTime").get("itemId"));

		ViewGroup items = (ViewGroup) ((ViewGroup) curve.findViewById(R.id.history_curve_layout1)).getChildAt(0);
		items.getChildAt(2).performClick();
		assertTrue(AppRunner.waitFor(() -> "1".equals(HistoryCurveActivity.getCurveList(curve).get(0).itemId), 10000));
		curve.findViewById(R.id.mTwoTenDay).performClick();
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() == 20, 10000));
		pull(curve, HistoryCurveActivity.getRefreshScrollView(curve));
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() == Math.min(40, reports.size()), 10000));
		assertEquals("2", server.lastRequest("pulse/getReportByTime").get("currentPage"));
		for (int i = 0; i < HistoryCurveActivity.getCurveList(curve).size(); i++) {
			assertEquals(reports.get(i).getAsJsonObject("values").get("1").getAsString(), HistoryCurveActivity.getCurveList(curve).get(i).testValue);
		}
	}

	@Test
	public void monthlyHistoryGroupsThePatientsReportsByMonthAndARowOpensTheReport() {
		String since = server.store("users").stream().filter(u -> "USR0001".equals(u.get("id").getAsString())).findFirst().get().get("createDatetime").getAsString();
		PersonalTabActivity tabs = open("USR0001", "circle", since);
		HistoryListActivity history = (HistoryListActivity) tabs.getCurrentActivity();
		Calendar now = Calendar.getInstance();
		int months = (now.get(Calendar.YEAR) - Integer.parseInt(since.substring(0, 4))) * 12 + now.get(Calendar.MONTH) + 2 - Integer.parseInt(since.substring(5, 7));
		assertEquals(months, HistoryListActivity.getGroupTitles(history).size());
		assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", HistoryListActivity.getGroupTitles(history).get(0));
		assertEquals(since.substring(0, 4) + "年" + Integer.parseInt(since.substring(5, 7)) + "月", HistoryListActivity.getGroupTitles(history).get(months - 1));

		ExpandableListView list = (ExpandableListView) history.findViewById(R.id.expandableListView1);
		String november = "2026-11";
		int group = HistoryListActivity.getGroupTitles(history).indexOf("2026年11月");
		list.performItemClick(list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group))), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
		List<JsonObject> reports = reportsOf("USR0001");
		reports.removeIf(r -> !r.get("measureDate").getAsString().startsWith(november));
		assertTrue(AppRunner.waitFor(() -> HistoryListActivity.getGroupChildren(history).get(group).size() == reports.size(), 10000));
		AppRunner.advance(100);
		JsonObject first = reports.get(0);
		String[] bp = first.get("bloodPressure").getAsString().split(",");
		assertTrue(AppRunner.texts(history).containsAll(Arrays.asList(first.get("measureDate").getAsString().substring(8, 10) + "日 " + first.get("measureDate").getAsString().substring(11, 16),
				first.get("score").getAsString(), bp[1] + "/" + bp[0], first.get("pulse").getAsString())));

		int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
		list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, 0);
		Activity report = AppRunner.follow();
		assertTrue(report instanceof HealthReportActivity);
		assertEquals(first.get("id").getAsString(), report.getIntent().getStringExtra("REPORT_ID"));
	}

	/** The user drags the view's content to the right and lets go. */
	private static void pull(Activity screen, View view) {
		Rect r = new Rect();
		view.getGlobalVisibleRect(r);
		long t = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.left + 5, r.centerY(), 0));
		for (int x = 20; x <= 300; x += 20) {
			screen.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, r.left + 5 + x, r.centerY(), 0));
		}
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, r.left + 305, r.centerY(), 0));
	}

	/** The patient's pulse reports on the server, newest first. */
	private static List<JsonObject> reportsOf(String memberId) {
		List<JsonObject> reports = new ArrayList<JsonObject>();
		for (JsonObject r : server.store("pulseReports")) {
			if (memberId.equals(r.get("memberId").getAsString())) {
				reports.add(r);
			}
		}
		reports.sort((a, b) -> b.get("measureDate").getAsString().compareTo(a.get("measureDate").getAsString()));
		return reports;
	}

	@Test
	public void privacySettingsAnswerThePatientsGrantsOfOneAuthType() {
		List<PrivacyInfoResultBean> answers = new ArrayList<PrivacyInfoResultBean>();
		DoctorApi.getInstance().getPrivacyInfo(null, answers::add, null, "USR0001", "circle");
		DoctorApi.getInstance().getPrivacyInfo(null, answers::add, null, "USR0003", "advisory");
		assertTrue(AppRunner.waitFor(() -> answers.size() == 2, 10000));
		PrivacyInfoResultBean circle = answers.get(0).data.isEmpty() ? answers.get(1) : answers.get(0);
		assertEquals(1, circle.data.size());
		assertEquals("circle", circle.data.get(0).authType);
		assertTrue(circle.data.get(0).detectionRecord && circle.data.get(0).healthRecord);
		assertFalse(circle.data.get(0).healthTrend || circle.data.get(0).healthReport);
		assertTrue((answers.get(0) == circle ? answers.get(1) : answers.get(0)).data.isEmpty());
	}
}
