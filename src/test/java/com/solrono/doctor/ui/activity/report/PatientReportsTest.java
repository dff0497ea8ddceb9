/*
 * Tests the screens a doctor uses to read a patient's data. They are the PersonalTabActivity tabs,
 * the trend curve, the monthly report history, a pulse report with its items and advice, the
 * blood-pressure monitoring and weekly reports, and the health-record list with its detail
 * screens. The helper open logs in, asks DoctorApi for the patient's privacy grants and starts
 * PersonalTabActivity with the first grant; it holds a consultation in DoctorApplication only when
 * no date is given, and @After clears it. Expected values come from the shared ReplacementServer's
 * stores or from re-posting the app's last request through answer. Some tests add records to the
 * server, and one changes report values and restores them in a finally block.
 */
package com.solrono.doctor.ui.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubs.server.ReplacementServer;
import unnamed.DoctorApi;
import unnamed.HealthRecordEntry;

/** A patient's health records and reports, opened on PersonalTabActivity as the consultation, chat and privacy screens open it. */
@RunWith(RobolectricTestRunner.class)
public class PatientReportsTest {

	/**
	 * Set once for the class. Expected data comes from its stores, and the app's requests from
	 * lastRequest.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	@After
	public void leaveTheConsultation() {
		// open holds a consultation when no date is given; clearing it keeps one test's
		// consultation from reaching the next.
		DoctorApplication.setConsultationItem(null);
	}

	/** Logs in on the login screen, then opens the patient's records as the consultation details do (or, with a date, the chat's privacy adapter). */
	private static PersonalTabActivity open(String userId, String authType, String date) {
		// The privacy query is made only after the login screen has finished, so it runs after a
		// completed login.
		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText("linzy01");
		((EditText) login.findViewById(R.id.login_password_edittext)).setText("pass1234");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		// The answer arrives through a callback, so it is collected in a list and awaited. Its
		// first grant becomes the content extra, which requires the patient to hold at least one
		// grant of that auth type.
		List<PrivacyInfoResultBean> answer = new ArrayList<PrivacyInfoResultBean>();
		DoctorApi.getInstance().getPrivacyInfo(null, answer::add, null, userId, authType);
		assertTrue(AppRunner.waitFor(() -> answer.size() == 1, 10000));
		// the consultation screens hold the consultation (with its patient) while they are open
		JsonObject consultation = new JsonObject();
		consultation.addProperty("userId", userId);
		// The held consultation's user is the server's own record for the id. get() throws if the
		// users store has no such id.
		consultation.add("user", server.store("users").stream().filter(u -> userId.equals(u.get("id").getAsString())).findFirst().get());
		// Without a date, this mimics the consultation details, which keep the consultation. With
		// a date, it mimics the chat's privacy adapter, and no consultation is held.
		DoctorApplication.setConsultationItem(date == null ? new Gson().fromJson(consultation, ConsultationListItemInfo.class) : null);
		Intent intent = new Intent(AppRunner.app(), PersonalTabActivity.class);
		intent.putExtra("id", userId);
		intent.putExtra("content", answer.get(0).data.get(0));
		if (date != null) {
			intent.putExtra("date", date);
		}
		return (PersonalTabActivity) AppRunner.start(intent);
	}

	/**
	 * USR0002's advisory grant leaves the first two tabs disabled. The screen opens on the first
	 * enabled one, the third, with the average pulse-pressure report list, and clicking the fourth
	 * switches to the record index.
	 */
	@Test
	public void privacyFlagsEnableTheTabsAndTheFirstEnabledOneOpens() {
		PersonalTabActivity tabs = open("USR0002", "advisory", null);
		AppRunner.settle();
		assertFalse(tabs.findViewById(R.id.rediobutton1).isEnabled() || tabs.findViewById(R.id.rediobutton2).isEnabled());
		assertTrue(tabs.findViewById(R.id.rediobutton3).isEnabled() && tabs.findViewById(R.id.rediobutton4).isEnabled());
		assertTrue(tabs.getCurrentActivity() instanceof AvgPulsePressureReportListActivity);
		tabs.findViewById(R.id.rediobutton4).performClick();
		assertTrue(tabs.getCurrentActivity() instanceof HealthRecordIndexActivity);
	}

	/**
	 * USR0001's advisory grant opens on the trend curve, which first loads ten points of item 26.
	 * Picking the third item reloads with item 1, and the two-ten-day range asks for twenty
	 * points. Dragging the scroll view 300 px right loads page 2, giving 40 points or as many
	 * reports as exist.
	 */
	@Test
	public void trendCurveDrawsThePatientsValuesOfTheChosenItemAndRange() {
		PersonalTabActivity tabs = open("USR0001", "advisory", null);
		HistoryCurveActivity curve = (HistoryCurveActivity) tabs.getCurrentActivity();
		List<JsonObject> reports = reportsOf("USR0001");
		TextView date = (TextView) curve.findViewById(R.id.history_curve_textview2);
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() == 10, 10000));
		// Characters 5 to 9 of a yyyy-MM-dd HH:mm:ss date are MM-dd, the newest report's month and
		// day shown above the curve.
		assertEquals(reports.get(0).get("measureDate").getAsString().substring(5, 10), date.getText().toString());
		AppRunner.advance(100);
		assertTrue(curve.findViewById(R.id.history_curve_mDrawView).getWidth() > curve.getWindow().getDecorView().getWidth() / 2);
		assertEquals("26", server.lastRequest("pulse/getReportByTime").get("itemId"));

		ViewGroup items = (ViewGroup) ((ViewGroup) curve.findViewById(R.id.history_curve_layout1)).getChildAt(0);
		items.getChildAt(2).performClick();
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() > 0 && "1".equals(HistoryCurveActivity.getCurveList(curve).get(0).itemId), 10000));
		curve.findViewById(R.id.mTwoTenDay).performClick();
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() == 20, 10000));
		AppRunner.drag(curve, HistoryCurveActivity.getRefreshScrollView(curve), 300, 0);
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() == Math.min(40, reports.size()), 10000));
		assertEquals("2", server.lastRequest("pulse/getReportByTime").get("currentPage"));
		// Points follow the reports newest first, and each shows that report's value for item 1.
		for (int i = 0; i < HistoryCurveActivity.getCurveList(curve).size(); i++) {
			assertEquals(reports.get(i).getAsJsonObject("values").get("1").getAsString(), HistoryCurveActivity.getCurveList(curve).get(i).testValue);
		}
		scrollsAcross(curve, curve.findViewById(R.id.history_curve_mDrawView), HistoryCurveActivity.getRefreshScrollView(curve).getRefreshableView());
	}

	@Test
	public void monthlyHistoryGroupsThePatientsReportsByMonthAndARowOpensTheReport() {
		String since = server.store("users").stream().filter(u -> "USR0001".equals(u.get("id").getAsString())).findFirst().get().get("createDatetime").getAsString();
		PersonalTabActivity tabs = open("USR0001", "circle", since);
		HistoryListActivity history = (HistoryListActivity) tabs.getCurrentActivity();
		Calendar now = Calendar.getInstance();
		// This counts the months from the account's creation month to the current one, both
		// included; Calendar.MONTH counts from 0. Created in month 3 of one year and now in month
		// 12 of the next gives 12 + 11 + 2 - 3 = 22.
		int months = (now.get(Calendar.YEAR) - Integer.parseInt(since.substring(0, 4))) * 12 + now.get(Calendar.MONTH) + 2 - Integer.parseInt(since.substring(5, 7));
		assertEquals(months, HistoryListActivity.getGroupTitles(history).size());
		// Groups run newest first, so the first title is this month and the last is the creation
		// month, with the month number unpadded.
		assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", HistoryListActivity.getGroupTitles(history).get(0));
		assertEquals(since.substring(0, 4) + "年" + Integer.parseInt(since.substring(5, 7)) + "月", HistoryListActivity.getGroupTitles(history).get(months - 1));

		ExpandableListView list = (ExpandableListView) history.findViewById(R.id.expandableListView1);
		String november = "2026-11";
		int group = HistoryListActivity.getGroupTitles(history).indexOf("2026年11月");
		// Clicking the header expands the group for 2026-11. Its rows are filled after the click,
		// so the test waits until their count matches the server's reports of that month.
		list.performItemClick(list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group))), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
		List<JsonObject> reports = reportsOf("USR0001");
		reports.removeIf(r -> !r.get("measureDate").getAsString().startsWith(november));
		assertTrue(AppRunner.waitFor(() -> HistoryListActivity.getGroupChildren(history).get(group).size() == reports.size(), 10000));
		AppRunner.advance(100);
		JsonObject first = reports.get(0);
		// A row shows the day and time as dd日 HH:mm, the score, the two parts of bloodPressure
		// swapped around a slash, and the pulse.
		String[] bp = first.get("bloodPressure").getAsString().split(",");
		assertTrue(AppRunner.texts(history).containsAll(Arrays.asList(first.get("measureDate").getAsString().substring(8, 10) + "日 " + first.get("measureDate").getAsString().substring(11, 16),
				first.get("score").getAsString(), bp[1] + "/" + bp[0], first.get("pulse").getAsString())));

		int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
		// The row's flat position minus the first visible position gives its index among the
		// list's child views.
		list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, 0);
		Activity report = AppRunner.follow();
		assertTrue(report instanceof HealthReportActivity);
		assertEquals(first.get("id").getAsString(), report.getIntent().getStringExtra("REPORT_ID"));
	}

	/**
	 * Opens the newest report and checks that it shows the server's values. Then the items list, a
	 * pulse feature, one item's advice and that item's history curve are each opened in turn.
	 */
	@Test
	public void pulseReportShowsTheReportAndOpensFeatureItemAdviceAndTheItemsCurve() {
		HealthReportActivity report = newestReport();
		JsonObject row = reportsOf("USR0001").get(0);
		assertTrue(AppRunner.waitFor(() -> row.get("score").getAsString().equals(((TextView) report.findViewById(R.id.tv_measureNum)).getText().toString()), 10000));
		AppRunner.advance(100);
		// The seek bar holds the pressure index times ten, cut to an int, so 6.37 gives 63.
		assertEquals((int) (row.get("pressureIndex").getAsFloat() * 10), ((SeekBar) report.findViewById(R.id.healthreport_pressure_seekbar)).getProgress());
		assertTrue(AppRunner.texts(report).containsAll(Arrays.asList("脉象", "心脏", "动脉", "健康", "1、各项指标均在正常范围内\n")));

		ListView items = (ListView) report.findViewById(R.id.lv_measure);
		// The item list starts with four rows. The more button shows one row per value plus one
		// further row.
		assertEquals(4, items.getAdapter().getCount());
		report.findViewById(R.id.ll_measure_more).performClick();
		assertEquals(row.getAsJsonObject("values").size() + 1, items.getAdapter().getCount());
		GridView features = (GridView) report.findViewById(R.id.gv_pulsetaking);
		features.getAdapter().getView(0, null, features).performClick();
		Activity feature = AppRunner.follow();
		assertTrue(feature instanceof MZXQItemInfoActivity);
		assertTrue(AppRunner.texts(feature).contains(server.store("pulseFeatures").get(0).getAsJsonArray("copywriters").get(0).getAsString()));

		// Row 2 opens the item's detail, whose advice request carries the report's bloodPressure.
		// Its history link opens the curve for the same patient.
		items.getAdapter().getView(2, null, items).performClick();
		MeasureDataDetailsActivity detail = (MeasureDataDetailsActivity) AppRunner.follow();
		assertTrue(AppRunner.waitFor(() -> ((TextView) detail.findViewById(R.id.measure_copywriter)).getText().length() > 0, 10000));
		assertEquals(row.get("bloodPressure").getAsString(), server.lastRequest("pulse/getAdviceByItem").get("bloodPressure"));
		detail.findViewById(R.id.view_more_history_curve).performClick();
		HistoryCurveActivity curve = (HistoryCurveActivity) AppRunner.follow();
		assertTrue(AppRunner.waitFor(() -> HistoryCurveActivity.getCurveList(curve).size() > 0, 10000));
		assertEquals("USR0001", server.lastRequest("pulse/getReportByTime").get("memberId"));
		assertEquals(row.getAsJsonObject("values").get("1").getAsString(), HistoryCurveActivity.getCurveList(curve).get(0).testValue);
	}

	@Test
	public void aReportWithFewerThanFourValuesListsThemAll() {
		List<JsonObject> reports = reportsOf("USR0001");
		List<JsonObject> kept = new ArrayList<JsonObject>();
		for (JsonObject report : reports) {
			// A copy of each report's values is kept first, then every key after the first two is
			// removed. The keys are copied to a list beforehand, so removing does not disturb the
			// key set being walked.
			JsonObject values = report.getAsJsonObject("values");
			kept.add(values.deepCopy());
			for (String key : new ArrayList<>(values.keySet()).subList(2, values.size())) {
				values.remove(key);
			}
		}
		try {
			ListView items = (ListView) newestReport().findViewById(R.id.lv_measure);
			assertTrue(AppRunner.waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() > 0, 10000));
			AppRunner.advance(100);
			assertTrue(items.getAdapter().getCount() < 4);
			// With fewer than four values every row is shown, so the adapter count equals the
			// number of child views laid out.
			assertEquals(items.getAdapter().getCount(), items.getChildCount());
		} finally {
			// Putting the saved copies back restores the reports' values for later tests, even
			// when an assertion above failed.
			for (int i = 0; i < reports.size(); i++) {
				reports.get(i).add("values", kept.get(i));
			}
		}
	}

	/**
	 * Adds one monitoring this month and one last month so that stepping can cross between months.
	 * The month report opens on this month's newest monitoring. Each press of the previous arrow
	 * moves to the next older one, a further press reaches last month's newest, and next returns
	 * to this month's oldest. The morning report then opens on last week and steps back one week.
	 */
	@Test
	public void bloodPressureReportsStepThroughMonitoringsAndWeeks() {
		Calendar now = Calendar.getInstance();
		// %tY-%<tm formats the calendar as yyyy-MM; the < reuses the same argument for the month.
		String thisMonth = String.format("%tY-%<tm", now);
		now.add(Calendar.MONTH, -1);
		String lastMonth = String.format("%tY-%<tm", now);
		monitoring(thisMonth + "-01 08:00:00", "132,84");
		monitoring(lastMonth + "-15 08:00:00", "128,80");
		List<String> current = monitorings(thisMonth);
		List<String> previous = monitorings(lastMonth);

		PersonalTabActivity tabs = open("USR0001", "advisory", null);
		tabs.findViewById(R.id.rediobutton3).performClick();
		Activity choose = tabs.getCurrentActivity();
		choose.findViewById(R.id.txt_pulse_pressure_avg).performClick();
		AvgPulsePressureReportActivity month = (AvgPulsePressureReportActivity) AppRunner.follow();
		shows(month, "pulse/getApiverageResult", "groupId", current.get(current.size() - 1));
		scrollsAcross(month, month.findViewById(R.id.mDrawView), month.findViewById(R.id.pull_refresh_horizontalscrollview));
		JsonObject result = answer("pulse/getApiverageResult");
		assertTrue(AppRunner.texts(month).containsAll(Arrays.asList(result.get("avgBloodPressureWirter").getAsString(),
				result.get("apiverage24hBloodPressure").getAsString().replace(",", "/"), result.get("morningBloodPressure").getAsString().replace(",", "/"))));
		for (int i = current.size() - 2; i >= 0; i--) {
			month.findViewById(R.id.img_avg_pulse_pressure_pre_result).performClick();
			shows(month, "pulse/getApiverageResult", "groupId", current.get(i));
		}
		month.findViewById(R.id.img_avg_pulse_pressure_pre_result).performClick();
		shows(month, "pulse/getApiverageResult", "groupId", previous.get(previous.size() - 1));
		month.findViewById(R.id.img_avg_pulse_pressure_next_result).performClick();
		shows(month, "pulse/getApiverageResult", "groupId", current.get(0));

		choose.findViewById(R.id.txt_pulse_pressure_morning).performClick();
		AvgPulsePressureReportActivity week = (AvgPulsePressureReportActivity) AppRunner.follow();
		Calendar lastWeek = Calendar.getInstance();
		lastWeek.add(Calendar.DATE, -7);
		// Weeks are numbered by the default calendar. The request asks for MORNING averages of
		// last week.
		shows(week, "pulse/getAvgBlood", "weekOfYear", String.valueOf(lastWeek.get(Calendar.WEEK_OF_YEAR)));
		assertEquals("MORNING", server.lastRequest("pulse/getAvgBlood").get("avgType"));
		// Moving to the first day of that week gives the start date the screen shows as MM-dd.
		lastWeek.set(Calendar.DAY_OF_WEEK, lastWeek.getFirstDayOfWeek());
		assertTrue(AppRunner.texts(week).containsAll(Arrays.asList(answer("pulse/getAvgBlood").get("copywriter").getAsString(), String.format("%tm-%<td", lastWeek))));
		week.findViewById(R.id.img_avg_blood_pressure_pre_result).performClick();
		lastWeek.add(Calendar.DATE, -7);
		shows(week, "pulse/getAvgBlood", "weekOfYear", String.valueOf(lastWeek.get(Calendar.WEEK_OF_YEAR)));
		assertTrue(AppRunner.texts(week).contains(String.format("%tm-%<td", lastWeek)));
	}

	/** The data the server answers to the last request the app made to that path, asked again. */
	/** The chart beside its axis takes most of the row, holds more points than fit and scrolls to them. */
	private static void scrollsAcross(Activity screen, View chart, View scroller) {
		// After layout, the scroller must take more than half the root width and the chart must be
		// wider than the scroller. A 150 px drag to the left must leave the scroller scrolled
		// right, with scrollX above zero.
		AppRunner.advance(100);
		assertTrue(scroller.getWidth() > scroller.getRootView().getWidth() / 2 && chart.getWidth() > scroller.getWidth());
		AppRunner.drag(screen, scroller, -150, 0);
		AppRunner.advance(1000);
		assertTrue(scroller.getScrollX() > 0);
	}

	/**
	 * Rebuilds the last request's fields as a URL-encoded form and posts it to the same path. It
	 * returns the data object of the JSON reply, and IO failures become IllegalStateException.
	 */
	private static JsonObject answer(String path) {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> e : server.lastRequest(path).entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection http = (HttpURLConnection) new URL(ReplacementServer.API_BASE + path).openConnection();
			http.setDoOutput(true);
			http.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
			return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * USR0003 opens with a date on the report list, whose night button opens the weekly report.
	 * Pressing previous until the requested year changes must land on the last week of the year
	 * before.
	 */
	@Test
	public void weeklyReportStepsBackFromWeekOneToTheLastWeekOfTheYearBefore() {
		PersonalTabActivity tabs = open("USR0003", "circle", "2025-12-20 19:05:00");
		tabs.getCurrentActivity().findViewById(R.id.txt_pulse_pressure_night).performClick();
		AvgPulsePressureReportActivity week = (AvgPulsePressureReportActivity) AppRunner.follow();
		Calendar weekOne = Calendar.getInstance();
		String year = String.valueOf(weekOne.get(Calendar.YEAR));
		// Waiting for this patient's request keeps an earlier test's request from being taken for
		// the first week shown.
		assertTrue(AppRunner.waitFor(() -> "USR0003".equals(server.lastRequest("pulse/getAvgBlood").get("memberId")), 10000));
		while (year.equals(server.lastRequest("pulse/getAvgBlood").get("year"))) {
			String shown = server.lastRequest("pulse/getAvgBlood").get("weekOfYear");
			week.findViewById(R.id.img_avg_blood_pressure_pre_result).performClick();
			// Each press must change the requested week before the loop checks the year again.
			assertTrue(AppRunner.waitFor(() -> !shown.equals(server.lastRequest("pulse/getAvgBlood").get("weekOfYear")), 10000));
		}
		weekOne.set(Integer.parseInt(year), Calendar.JANUARY, 1);
		// Jan 1 is always in week 1, and so may be the last days of December. Stepping back while
		// still in week 1 stops on the last day of the year before's last week. With Sunday-first
		// weeks and Jan 1 on a Thursday, Dec 28 to 31 are in week 1 and the loop stops on Dec 27.
		while (weekOne.get(Calendar.WEEK_OF_YEAR) == 1) {
			weekOne.add(Calendar.DATE, -1);
		}
		assertEquals(String.valueOf(weekOne.get(Calendar.WEEK_OF_YEAR)), server.lastRequest("pulse/getAvgBlood").get("weekOfYear"));
		assertEquals(String.valueOf(weekOne.get(Calendar.YEAR)), server.lastRequest("pulse/getAvgBlood").get("year"));
	}

	/**
	 * Loads the patient's records page by page, refreshes them and checks the month sections. It
	 * then opens a blood-sugar record, a record with pictures, an organization report, and the
	 * report from its day list.
	 */
	@Test
	public void recordsListGroupsByMonthLoadsMoreAndOpensEachKindOfRecord() {
		PersonalTabActivity tabs = open("USR0001", "advisory", null);
		tabs.findViewById(R.id.rediobutton4).performClick();
		HealthRecordIndexActivity records = (HealthRecordIndexActivity) tabs.getCurrentActivity();
		// The first page holds ten records.
		assertTrue(AppRunner.waitFor(() -> HealthRecordIndexActivity.getRecords(records).size() == 10, 10000));
		assertTrue(AppRunner.texts(records).containsAll(Arrays.asList("2026年", "12月", "14日", "血糖", "5.83mmol/L", "空腹测量", "早餐前空腹测量")));

		// A weight record newer than the others is added, then a 300 px pull down refreshes the
		// list so that record comes first.
		server.add("detections", JsonParser.parseString("{userId:USR0001,detectType:1,detectTypeName:体重,detectAt:'2026-12-15 07:40:00',weight:'62',images:[]}").getAsJsonObject());
		PinnedSectionLoadListView pull = (PinnedSectionLoadListView) records.findViewById(R.id.expandable_list_view);
		AppRunner.drag(records, pull, 0, 300);
		assertTrue(AppRunner.waitFor(() -> "62".equals(HealthRecordIndexActivity.getRecords(records).get(0).weight), 10000));
		ListView list = pull.getRefreshableView();
		AppRunner.settle();
		// the user taps "load more" at the list's foot
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		// After page 2 the list holds every record of USR0001 in the server's store.
		long all = server.store("detections").stream().filter(d -> "USR0001".equals(d.get("userId").getAsString())).count();
		assertTrue(AppRunner.waitFor(() -> HealthRecordIndexActivity.getRecords(records).size() == all, 10000));
		assertEquals("2", server.lastRequest("detection/getDetectionList").get("currentPage"));
		AppRunner.advance(100);
		List<Object> months = new ArrayList<Object>();
		// Section entries stand for months, one per distinct yyyy-MM among the patient's records.
		for (Object entry : HealthRecordIndexActivity.getAdapter(records).getItems()) {
			if (((HealthRecordEntry) entry).type == HealthRecordEntry.TYPE_SECTION) {
				months.add(entry);
			}
		}
		assertEquals(server.store("detections").stream().filter(d -> "USR0001".equals(d.get("userId").getAsString()))
				.map(d -> d.get("detectAt").getAsString().substring(0, 7)).distinct().count(), months.size());

		HealthRecordDetailActivity blood = (HealthRecordDetailActivity) openRecord(records, list, "DET001");
		assertTrue(AppRunner.texts(blood).containsAll(Arrays.asList("早餐前空腹测量")));
		HealthRecordDetailActivity other = (HealthRecordDetailActivity) openRecord(records, list, "DET004");
		GridView pictures = (GridView) other.findViewById(R.id.grid_view);
		// Tapping the second picture opens a preview popup on it. The page shown must carry the
		// record's second image URL as its original URL.
		pictures.getChildAt(1).findViewById(R.id.img_grid_view_item_pic).performClick();
		View preview = shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView();
		assertEquals(server.store("detections").stream().filter(d -> "DET004".equals(d.get("id").getAsString())).findFirst().get()
				.getAsJsonArray("images").get(1).getAsJsonObject().get("imageUrl").getAsString(),
				PhotoSelectedPreview.getPhotoFiles((PhotoSelectedPreview) preview).get(((ViewPager) preview.findViewById(R.id.view_pager_photo_select_preview)).getCurrentItem()).originalUrl);

		// DET003 is an organization report whose served page is shown in a web view. The served
		// file itself is checked to be that report.
		OrganizationReprotActivity organization = (OrganizationReprotActivity) openRecord(records, list, "DET003");
		WebView page = (WebView) organization.findViewById(R.id.web_view);
		assertTrue(AppRunner.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null, 10000));
		assertEquals(ReplacementServer.fileUrl("report_ORP001.html"), shadowOf(page).getLastLoadedUrl());
		assertTrue(new String(server.file("report_ORP001.html"), StandardCharsets.UTF_8).contains("年度体检报告"));

		// the day's list of that report's type opens it from the row's view button
		JsonObject report = server.store("detections").stream().filter(d -> "DET003".equals(d.get("id").getAsString())).findFirst().get();
		// Starts the day list directly with DET003 as its record, with need_load_detail_info set
		// so it loads that day.
		HealthRecordDetailListActivity day = (HealthRecordDetailListActivity) AppRunner.start(new Intent(AppRunner.app(), HealthRecordDetailListActivity.class)
				.putExtra("health_record_detail_info", new Gson().fromJson(report, HealthRecordInfoBean.class)).putExtra("id", "USR0001").putExtra("need_load_detail_info", true));
		assertTrue(AppRunner.waitFor(() -> HealthRecordDetailListActivity.getAdapter(day).getCount() == 1, 10000));
		// getView with no parent builds a row whose view button starts the report screen with the
		// report id.
		HealthRecordDetailListActivity.getAdapter(day).getView(0, null, null).findViewById(R.id.layout1).performClick();
		Intent opened = shadowOf(day).getNextStartedActivity();
		assertEquals(OrganizationReprotActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("ORP001", opened.getStringExtra("report_id"));
	}

	/**
	 * The advice fragment's lists match a fresh answer from the server, and its detail pages step
	 * forward and back. A second blood-sugar record on DET001's day then makes that day's list
	 * hold two entries.
	 */
	@Test
	public void healthAdviceOpensEachSuggestionAndStepsThroughThemAndTheRecordDetailListLoadsTheDay() {
		HealthReportActivity report = newestReport();
		assertTrue(AppRunner.waitFor(() -> server.lastRequest("pulse/healthSuggest") != null
				&& report.getSupportFragmentManager().findFragmentByTag("advise") != null, 10000));
		// The same advice is asked of the server again so the expected lists are known.
		JsonObject advice = answer("pulse/healthSuggest");
		ListView diet = (ListView) report.findViewById(R.id.lv_advise);
		assertTrue(AppRunner.waitFor(() -> diet.getCount() == advice.getAsJsonArray("dietSuggest").size(), 10000));
		assertTrue(AppRunner.texts(report).contains(advice.getAsJsonArray("dietSuggest").get(0).getAsJsonObject().get("name").getAsString()));
		diet.performItemClick(diet.getChildAt(0), 0, 0);
		Activity web = AppRunner.follow();
		WebView page = (WebView) web.findViewById(R.id.wv);
		String[] shown = {"diet", advice.getAsJsonArray("dietSuggest").get(0).getAsJsonObject().get("id").getAsString()};
		// The detail URL joins type and id with a literal &&.
		assertEquals(ReplacementServer.API_BASE + "pulse/healthSuggestDetail?suggestType=" + shown[0] + "&&id=" + shown[1], shadowOf(page).getLastLoadedUrl());
		assertTrue(page(shadowOf(page).getLastLoadedUrl()).contains(advice.getAsJsonArray("dietSuggest").get(0).getAsJsonObject().get("practice").getAsString()));
		web.findViewById(R.id.tv_next).performClick();
		// When there are at least two diet suggestions, next goes to the second one; otherwise it
		// goes to the first emotion suggestion. Last returns to the first diet suggestion.
		String next = advice.getAsJsonArray("dietSuggest").size() > 1 ? "diet&&id=" + advice.getAsJsonArray("dietSuggest").get(1).getAsJsonObject().get("id").getAsString()
				: "emotion&&id=" + advice.getAsJsonArray("emotionSuggest").get(0).getAsJsonObject().get("id").getAsString();
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith(next));
		web.findViewById(R.id.tv_last).performClick();
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith(shown[0] + "&&id=" + shown[1]));

		JsonObject day = server.store("detections").stream().filter(d -> "DET001".equals(d.get("id").getAsString())).findFirst().get();
		server.add("detections", JsonParser.parseString("{userId:USR0001,detectType:0,detectTypeName:血糖,detectAt:'2026-12-14 21:40:00',bsType:'3',bsValue:'6.9',remark:睡前,images:[]}").getAsJsonObject());
		Intent intent = new Intent(AppRunner.app(), HealthRecordDetailListActivity.class);
		intent.putExtra("health_record_detail_info", new Gson().fromJson(day, HealthRecordInfoBean.class));
		intent.putExtra("id", "USR0001");
		intent.putExtra("need_load_detail_info", true);
		HealthRecordDetailListActivity list = (HealthRecordDetailListActivity) AppRunner.start(intent);
		assertTrue(AppRunner.waitFor(() -> HealthRecordDetailListActivity.getAdapter(list).getCount() == 2, 10000));
		// The list asks for records of DET001's type 0 on its day.
		assertEquals("0", server.lastRequest("detection/getDetectionList").get("detectType"));
		assertEquals("2026-12-14", server.lastRequest("detection/getDetectionList").get("detectAt"));
		AppRunner.advance(200);
		assertTrue(AppRunner.texts(list).containsAll(Arrays.asList("6.9mmol/L", "5.83mmol/L")));
	}

	/** Opens USR0001's history as the chat does and taps the newest report of this month. */
	private static HealthReportActivity newestReport() {
		// Position 0 is the first month's header and position 1 its first row. Waiting for more
		// than one entry makes sure that row exists.
		HistoryListActivity history = (HistoryListActivity) open("USR0001", "circle", null).getCurrentActivity();
		ExpandableListView months = (ExpandableListView) history.findViewById(R.id.expandableListView1);
		assertTrue(AppRunner.waitFor(() -> months.getCount() > 1, 10000));
		months.performItemClick(months.getChildAt(1), 1, 0);
		HealthReportActivity report = (HealthReportActivity) AppRunner.follow();
		return report;
	}

	/** The page the server serves at that address. */
	private static String page(String url) {
		// The whole page is read as UTF-8, and IO failures become IllegalStateException.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Taps the record in the list and returns the screen it opens. */
	private static Activity openRecord(HealthRecordIndexActivity records, ListView list, String id) {
		// Here list positions run one ahead of adapter items, so the item at index i is clicked at
		// position i + 1. Settling after following lets the opened screen load its data.
		List<?> items = HealthRecordIndexActivity.getAdapter(records).getItems();
		for (int i = 0; i < items.size(); i++) {
			HealthRecordInfoBean record = ((HealthRecordEntry) items.get(i)).record;
			if (record != null && id.equals(record.id)) {
				list.performItemClick(null, i + 1, 0);
			}
		}
		Activity screen = AppRunner.follow();
		AppRunner.settle();
		return screen;
	}

	/** Adds a 24-hour monitoring of USR0001 begun at that time, with readings every six hours from systolic,diastolic. */
	private static void monitoring(String begun, String reading) {
		// The group is added first so its server id can tie the readings to it. Readings fall at
		// 00:30, 06:30, 12:30 and 18:30 of the start day, each storing the second input minus h/2,
		// then the first plus h. "132,84" gives 84,132 at 0, 81,138 at 6, 78,144 at 12 and 75,150
		// at 18.
		JsonObject group = server.add("bpGroups", JsonParser.parseString("{memberId:USR0001,createDatetime:'" + begun + "'}").getAsJsonObject());
		String[] p = reading.split(",");
		for (int h = 0; h < 24; h += 6) {
			server.add("bloodPressures", JsonParser.parseString("{memberId:USR0001,groupId:" + group.get("id").getAsString() + ",createDatetime:'"
					+ begun.substring(0, 11) + String.format("%02d", h) + ":30:00',bloodPressure:'" + (Integer.parseInt(p[1]) - h / 2) + "," + (Integer.parseInt(p[0]) + h) + "'}").getAsJsonObject());
		}
	}

	/** The ids of USR0001's monitorings begun in that month, oldest first. */
	private static List<String> monitorings(String month) {
		// The store is copied so filtering leaves it unchanged. Sorting the start texts orders
		// them in time, since yyyy-MM-dd HH:mm:ss strings sort like the times they show.
		List<JsonObject> groups = new ArrayList<JsonObject>(server.store("bpGroups"));
		groups.removeIf(g -> !"USR0001".equals(g.get("memberId").getAsString()) || !g.get("createDatetime").getAsString().startsWith(month));
		groups.sort((a, b) -> a.get("createDatetime").getAsString().compareTo(b.get("createDatetime").getAsString()));
		List<String> ids = new ArrayList<String>();
		groups.forEach(g -> ids.add(g.get("id").getAsString()));
		return ids;
	}

	/** Waits until the screen asked the server for that value and has drawn the answer. */
	private static void shows(Activity screen, String path, String field, String value) {
		// The value doubles as the failure message. Requiring the latest dialog to be hidden as
		// well means the loading dialog has closed before the caller reads the screen.
		assertTrue(value, AppRunner.waitFor(() -> server.lastRequest(path) != null && value.equals(server.lastRequest(path).get(field))
				&& !ShadowDialog.getLatestDialog().isShowing(), 10000));
		AppRunner.advance(100);
	}

	/** The patient's pulse reports on the server, newest first. */
	private static List<JsonObject> reportsOf(String memberId) {
		List<JsonObject> reports = new ArrayList<JsonObject>();
		for (JsonObject r : server.store("pulseReports")) {
			if (memberId.equals(r.get("memberId").getAsString())) {
				reports.add(r);
			}
		}
		// Comparing b to a reverses the order, so the newest fixed-format date comes first.
		reports.sort((a, b) -> b.get("measureDate").getAsString().compareTo(a.get("measureDate").getAsString()));
		return reports;
	}

	@Test
	public void privacySettingsAnswerThePatientsGrantsOfOneAuthType() {
		List<PrivacyInfoResultBean> answers = new ArrayList<PrivacyInfoResultBean>();
		DoctorApi.getInstance().getPrivacyInfo(null, answers::add, null, "USR0001", "circle");
		DoctorApi.getInstance().getPrivacyInfo(null, answers::add, null, "USR0003", "advisory");
		assertTrue(AppRunner.waitFor(() -> answers.size() == 2, 10000));
		// The two answers can arrive in either order, so the non-empty one is taken as USR0001's
		// circle grants. USR0003 holds no advisory grant and gets an empty list.
		PrivacyInfoResultBean circle = answers.get(0).data.isEmpty() ? answers.get(1) : answers.get(0);
		assertEquals(1, circle.data.size());
		assertEquals("circle", circle.data.get(0).authType);
		assertTrue(circle.data.get(0).detectionRecord && circle.data.get(0).healthRecord);
		assertFalse(circle.data.get(0).healthTrend || circle.data.get(0).healthReport);
		assertTrue((answers.get(0) == circle ? answers.get(1) : answers.get(0)).data.isEmpty());
	}
}
