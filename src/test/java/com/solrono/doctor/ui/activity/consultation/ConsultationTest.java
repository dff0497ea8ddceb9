/*
 * Drives the doctor app's consultation and call screens under Robolectric against the server that
 * AppRunner provides, started once for the class. Helpers seed doctors and phone bookings on that
 * server, log in through the real login and main screens, open the consultation list, and read
 * rows back from each tab's adapter. Tests then tap parts of rows to follow into the details,
 * summary and call screens. They check what is shown and also what the server stored or was asked.
 * Records returned by book are read again after UI actions to see status, reason and summary
 * changes. Pausing and then resuming the list with comeBack makes it reload before new rows are
 * checked.
 */
package com.solrono.doctor.ui.activity.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yuntongxun.ecsdk.ECDevice;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.report.PersonalTabActivity;
import com.solrono.doctor.ui.fragment.BaseListFragment;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGestureDetector;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.ReplacementServer;
import unnamed.VoipHelper;

/** Consultations and calls: the list, details, patient archive, cancel, summary, calls out and in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

	/**
	 * Booking start and end times are written in this pattern, to the second, for the server's
	 * bookingStartTime and bookingEndTime fields.
	 */
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/**
	 * Shared by every test and set only once. Tests that seed data log in as a doctor of their
	 * own, so each list holds only that test's bookings, while the chenjh11 tests use data already
	 * on the server.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		// Kept in a static field so helpers can seed records and assertions can read the requests
		// the app made.
		server = AppRunner.server();
	}

	/** A doctor of the test's own; returns its id. */
	private static String doctor(String login) {
		// Creates the doctor with the password that openList uses by default and the status
		// audited, then reads the server-assigned id from the returned record.
		return server.addDoctor(login, null, "pw123456", "方若川", "audited").get("id").getAsString();
	}

	/** A phone consultation a seeded patient booked with the doctor for a quarter of an hour from start. */
	private static JsonObject book(String doctorId, String patientId, LocalDateTime start, String status) {
		// The status is passed in so a booking can be placed on the to-call tab (audited) or on
		// the called tab (inquired), as the first test shows.
		JsonObject a = new JsonObject();
		a.addProperty("doctorId", doctorId);
		a.addProperty("userId", patientId);
		a.addProperty("advisoryType", "phone");
		a.addProperty("advisoryStatus", status);
		a.addProperty("bookingStartTime", start.format(TIME));
		// The end is always the start plus 15 minutes, so a 10:00 start ends at 10:15.
		a.addProperty("bookingEndTime", start.plusMinutes(15).format(TIME));
		a.addProperty("advisoryIllnessDescription", "胸闷气短，活动后加重。");
		// Returns the record the server stores. Tests read it again after UI actions, for example
		// advisoryStatus becoming closed after a cancel, so later server changes show up in this
		// object.
		return server.add("advisories", a);
	}

	/** Logs in on the login screen and opens the consultations from the main screen. */
	private static MyConsultationListActivity openList(String login) {
		return openList(login, "pw123456");
	}

	private static MyConsultationListActivity openList(String login, String password) {
		// The cast assumes that a successful login lands on the main screen.
		IndexActivity index = (IndexActivity) AppRunner.logIn(login, password);
		// Moves the clock 1.5 s past login before the consultation tab is tapped.
		AppRunner.advance(1500);
		index.findViewById(R.id.rb_index_patient_advisory_radiobutton).performClick();
		// The returned screen is the activity that the tap started.
		return (MyConsultationListActivity) AppRunner.follow();
	}

	private static BaseListFragment fragment(MyConsultationListActivity list, int tab) {
		// Tab 0 holds the to-call list and tab 1 the called list. The fragment is taken from the
		// pager's adapter by that index.
		ViewPager pager = (ViewPager) list.findViewById(R.id.viewPager);
		return (BaseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
	}

	/** The list's adapter of a tab (0 to call, 1 called). */
	private static ListAdapter adapter(MyConsultationListActivity list, int tab) {
		// The pull-to-refresh view wraps a plain ListView. Its adapter can be null before the
		// first load, and items handles that case.
		return ((PinnedSectionLoadListView) fragment(list, tab).getView().findViewById(R.id.consultation_list_view)).getRefreshableView().getAdapter();
	}

	/** The rows of a tab: a date for a header, else the patient's name. */
	private static List<String> rows(MyConsultationListActivity list, int tab) {
		List<String> rows = new ArrayList<String>();
		for (ConsultationListViewItemInfo info : items(list, tab)) {
			// Header items carry the group's date, so a tab with one day reads as [date, name,
			// name].
			rows.add(info.ishead ? info.messageyeardate : info.consultationInfo.user.name);
		}
		return rows;
	}

	private static List<ConsultationListViewItemInfo> items(MyConsultationListActivity list, int tab) {
		ListAdapter adapter = adapter(list, tab);
		List<ConsultationListViewItemInfo> items = new ArrayList<ConsultationListViewItemInfo>();
		// A null adapter gives an empty result, because the check sits in the loop condition and
		// no entry is read.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Only row items are kept. tapRow takes an index from rows as an adapter position,
			// which matches only while every adapter entry is such an item.
			if (adapter.getItem(i) instanceof ConsultationListViewItemInfo) {
				items.add((ConsultationListViewItemInfo) adapter.getItem(i));
			}
		}
		return items;
	}

	/** Taps the part of a list row with this id (the row at this adapter position) and returns the screen it opens. */
	private static Activity tapRow(MyConsultationListActivity list, int tab, int position, int part) {
		AppRunner.advance(500);
		ListView rows = ((PinnedSectionLoadListView) fragment(list, tab).getView().findViewById(R.id.consultation_list_view)).getRefreshableView();
		// getChildAt counts only the views on screen, including header views, so the adapter
		// position is shifted by the header count and by the first visible position. For example,
		// position 1 with one header view and nothing scrolled is child 2.
		rows.getChildAt(position + rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()).findViewById(part).performClick();
		return AppRunner.follow();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean shown(Activity a, int id) {
		// isShown is false when the view or any of its ancestors is not visible, so a hidden
		// parent layout also counts as not shown.
		return a.findViewById(id).isShown();
	}

	private static void comeBack(Activity a) {
		// Pausing and then resuming through the instrumentation runs the activity's onPause and
		// onResume, as when the user comes back from another screen. The tests rely on that resume
		// to reload the list from the server.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(a);
		host.callActivityOnResume(a);
	}

	@Test
	public void upcomingListGroupsByDateCountsLateRowsPagesReloadsAndShowsTheCalledTab() {
		String doc = doctor("fangrc01");
		LocalDate tomorrow = LocalDate.now().plusDays(1);
		// This booking and the next one are past their start time but still audited, so the list
		// counts them as overdue instead of listing them.
		book(doc, "PAT1101", LocalDateTime.now().minusHours(2), "audited");
		book(doc, "PAT1102", LocalDateTime.now().minusMinutes(20), "audited");
		// Nine bookings half an hour apart, starting at 08:00 tomorrow, so tomorrow's last slot is
		// 12:00.
		for (int i = 0; i < 9; i++) {
			book(doc, "PAT1103", tomorrow.atTime(8, 0).plusMinutes(30 * i), "audited");
		}
		book(doc, "PAT1104", tomorrow.plusDays(1).atTime(9, 0), "audited");
		// Being inquired, this booking appears only on the called tab.
		book(doc, "PAT1101", LocalDateTime.now().minusDays(1), "inquired");

		MyConsultationListActivity list = openList("fangrc01");
		// page 1: the ten earliest; the two past their time are counted, not listed
		assertTrue(AppRunner.waitFor(() -> rows(list, 0).size() == 9, 10000));
		assertEquals(tomorrow.toString(), rows(list, 0).get(0));
		assertTrue(AppRunner.texts(list).contains("有2个咨询已超时未呼叫，点击查看"));
		// The first load asks the server for page 1.
		assertEquals("1", server.lastRequest("advisory/listByDoctor_v220").get("currentPage"));

		AppRunner.settle();
		// Page 2 adds tomorrow's ninth booking to its group at index 9 with no new header. The
		// header for the day after follows at 10 and its row at 11, giving 12 rows.
		fragment(list, 0).loadMore();
		assertTrue(AppRunner.waitFor(() -> rows(list, 0).size() == 12, 10000));
		assertEquals(tomorrow.plusDays(1).toString(), rows(list, 0).get(10));
		assertEquals("孙雨桐", rows(list, 0).get(9));

		// a booking made meanwhile shows when the screen comes back
		book(doc, "PAT1104", tomorrow.atTime(7, 0), "audited");
		// After the reload, the new 07:00 booking sorts first under tomorrow's header, at index 1.
		comeBack(list);
		assertTrue(AppRunner.waitFor(() -> "李国栋".equals(rows(list, 0).get(1)), 10000));

		// Tapping the overdue banner lists the two overdue bookings under today's header, ahead of
		// tomorrow's group, and the banner text disappears.
		list.findViewById(R.id.consultation_over_time_layout).performClick();
		assertEquals(Arrays.asList(LocalDate.now().toString(), "王晓岚", "赵明川", tomorrow.toString(), "李国栋"), rows(list, 0).subList(0, 5));
		assertFalse(AppRunner.texts(list).contains("有2个咨询已超时未呼叫，点击查看"));

		// button2 moves the pager to the called tab, whose only row is yesterday's inquired
		// booking.
		list.findViewById(R.id.button2).performClick();
		assertEquals(1, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
		assertEquals(Arrays.asList(LocalDate.now().minusDays(1).toString(), "王晓岚"), rows(list, 1));
	}

	@Test
	public void detailsShowTheBookingRecordsAndPatientWithTheButtonsOfItsStatus() {
		// chenjh11 and its consultations already exist on the server, so nothing is seeded here.
		MyConsultationListActivity list = openList("chenjh11", "call1111");
		list.findViewById(R.id.button2).performClick();
		assertTrue(AppRunner.waitFor(() -> rows(list, 1).contains("王晓岚"), 10000));
		// Tapping the upper part of a called row opens the details screen for that row.
		Activity details = tapRow(list, 1, rows(list, 1).indexOf("王晓岚"), R.id.callover_patient_up_layout);
		AppRunner.advance(500);
		// The details show the booking time, the hospital, the department and the call record with
		// its duration of 6 min 25 s.
		assertTrue(AppRunner.texts(details).containsAll(Arrays.asList("2016-05-10 09:00", "昆明翠湖医院", "心内科", "05月10日 09:02", "通话6分25秒")));
		assertTrue(text(details, R.id.illness_description_text).startsWith("病情描述：最近一周早晨头晕"));
		// Two pictures are attached, one per grid cell.
		assertEquals(2, ((GridView) details.findViewById(R.id.layout_grid_view)).getCount());
		assertTrue(shown(details, R.id.details_consultation_cancel_text) && shown(details, R.id.details_consultation_write_remarks_text));
		// For this status the details offer cancel and writing a summary, while the call button
		// reads that the patient cannot be called.
		assertEquals("无法拨打", text(details, R.id.details_consultation_call_phone_text));

		((GridView) details.findViewById(R.id.layout_grid_view)).getChildAt(1).findViewById(R.id.img_grid_view_item_pic).performClick();
		// Tapping the second picture opens the full-size preview, and back closes it again.
		assertTrue(shown(details, R.id.layout_consultation_details_photo_preview));
		details.onBackPressed();
		assertFalse(shown(details, R.id.layout_consultation_details_photo_preview));

		((TitleBar) details.findViewById(R.id.titlebar)).getCenterTextView().performClick();
		// Tapping the title's centre text shows the patient's sex, age, height, weight, visit
		// count, history and medication.
		assertTrue(AppRunner.texts(details).containsAll(Arrays.asList("女", "46岁", "162cm", "58kg", "1次", "高血压，冠心病", "硝苯地平缓释片")));
		// the row's shared item opened a second time shows the same answers
		Activity again = AppRunner.start(new Intent(details.getIntent()));
		((TitleBar) again.findViewById(R.id.titlebar)).getCenterTextView().performClick();
		assertTrue(AppRunner.texts(again).containsAll(Arrays.asList("是", "高血压，冠心病")));

		// a new process has lost the shared item: the screen loads the consultation by the id the row gave
		DoctorApplication.setConsultationItem(null);
		// With the shared item cleared, the added id makes the screen request advisory/detail for
		// ADV1103. That is a finished consultation with the patient's review, a summary and a
		// score of 2.
		Activity finished = AppRunner.start(new Intent(details.getIntent()).putExtra("id", "ADV1103"));
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(finished).contains("电话有些仓促，希望讲得再细一些。"), 10000));
		assertEquals("ADV1103", server.lastRequest("advisory/detail").get("id"));
		assertTrue(AppRunner.texts(finished).containsAll(Arrays.asList("规律作息，少食辛辣。", "修改小结")));
		assertEquals(2, ((RatingBar) finished.findViewById(R.id.score_bar)).getProgress());
		// A finished consultation offers neither cancel nor call.
		assertFalse(shown(finished, R.id.details_consultation_cancel_text) || shown(finished, R.id.details_consultation_call_phone_text));
	}

	@Test
	public void patientArchiveOpensWithTheTabsThePatientAllowsOrSaysNoneIs() {
		MyConsultationListActivity list = openList("chenjh11", "call1111");
		list.findViewById(R.id.button2).performClick();
		assertTrue(AppRunner.waitFor(() -> rows(list, 1).contains("王晓岚") && rows(list, 1).contains("赵明川"), 10000));
		Activity details = tapRow(list, 1, rows(list, 1).indexOf("王晓岚"), R.id.callover_patient_up_layout);
		// The archive button is tapped only after the details have asked for this patient's
		// privacy settings, so it acts on loaded permissions.
		assertTrue(AppRunner.waitFor(() -> server.lastRequest("user/queryPrivacySetting") != null
				&& "PAT1101".equals(server.lastRequest("user/queryPrivacySetting").get("userId")), 10000));
		details.findViewById(R.id.see_health_archives_text).performClick();
		// peek waits without consuming the started intent. The following getNextStartedActivity
		// consumes it, so the later null check sees only new starts.
		assertTrue(AppRunner.waitFor(() -> shadowOf(AppRunner.app()).peekNextStartedActivity() != null, 10000));
		Intent archive = shadowOf(AppRunner.app()).getNextStartedActivity();
		assertEquals(PersonalTabActivity.class.getName(), archive.getComponent().getClassName());
		assertEquals("PAT1101", archive.getStringExtra("id"));
		PrivacyInfoResultBean.PrivacyInfoBean allowed = (PrivacyInfoResultBean.PrivacyInfoBean) archive.getSerializableExtra("content");
		// For this patient only health trend and health report are allowed. The flags travel in
		// the intent as the serializable content extra.
		assertTrue(allowed.healthTrend && allowed.healthReport && !allowed.healthRecord && !allowed.detectionRecord);
		// The privacy query is made for the advisory context.
		assertEquals("advisory", server.lastRequest("user/queryPrivacySetting").get("authType"));

		// Finishing the details leaves the list in front for the second row.
		details.finish();
		Activity none = tapRow(list, 1, rows(list, 1).indexOf("赵明川"), R.id.callover_patient_up_layout);
		assertTrue(AppRunner.waitFor(() -> "PAT1102".equals(server.lastRequest("user/queryPrivacySetting").get("userId")), 10000));
		none.findViewById(R.id.see_health_archives_text).performClick();
		// When no part of the archive is allowed, a toast says there is no permission to see the
		// archive, and no screen is started.
		assertTrue(AppRunner.waitFor(() -> "没有查看该用户健康档案的权限".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals(null, shadowOf(AppRunner.app()).getNextStartedActivity());
	}

	@Test
	public void cancellingAsksAReasonAndConfirmationThenClosesItOnTheServerAndDropsItFromTheList() {
		String doc = doctor("fangrc04");
		// The booking is for tomorrow at 10:00, so it is not yet due.
		JsonObject booked = book(doc, "PAT1102", LocalDate.now().plusDays(1).atTime(10, 0), "audited");
		MyConsultationListActivity list = openList("fangrc04");
		assertTrue(AppRunner.waitFor(() -> rows(list, 0).contains("赵明川"), 10000));
		// Position 1 is the only row, after tomorrow's header, and its call area opens the
		// details.
		Activity details = tapRow(list, 0, 1, R.id.my_consultation_call_phone_layout);
		assertTrue(shown(details, R.id.details_consultation_cancel_text) && !shown(details, R.id.details_consultation_write_remarks_text));
		// Before its time the details offer cancel but no summary, and the call button reads that
		// the time has not come.
		assertEquals("未到时间", text(details, R.id.details_consultation_call_phone_text));

		details.findViewById(R.id.details_consultation_cancel_text).performClick();
		// The second reason in the list is chosen, and the confirmation dialog's left button then
		// submits the cancel.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(details::isFinishing, 10000));
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		// The server record is closed with the chosen reason, and it names the doctor as the one
		// who updated it.
		assertEquals("closed", booked.get("advisoryStatus").getAsString());
		assertEquals("患者要求取消", booked.get("revocationReason").getAsString());
		assertEquals(doc, booked.get("updaterId").getAsString());

		comeBack(list);
		// After the reload the to-call tab is empty and shows its empty-state text.
		assertTrue(AppRunner.waitFor(() -> rows(list, 0).isEmpty() && AppRunner.texts(list).contains("暂无待呼叫的咨询"), 10000));
	}

	@Test
	public void summaryIsWrittenThenAmendedOnTheServerShownOnTheDetailsAndBackAsksFirst() {
		String doc = doctor("fangrc05");
		// Inquired three hours ago, so this booking lands on the called tab.
		JsonObject called = book(doc, "PAT1103", LocalDateTime.now().minusHours(3), "inquired");
		MyConsultationListActivity list = openList("fangrc05");
		list.findViewById(R.id.button2).performClick();
		assertTrue(AppRunner.waitFor(() -> rows(list, 1).contains("孙雨桐"), 10000));
		Activity details = tapRow(list, 1, 1, R.id.callover_patient_up_layout);
		details.findViewById(R.id.details_consultation_write_remarks_text).performClick();
		Activity write = AppRunner.follow();
		// Opening the summary screen finishes the details behind it.
		assertTrue(details.isFinishing());
		((EditText) write.findViewById(R.id.etxt_medical_apply_last_visit)).setText("多休息，两周后复诊。");
		// The right title button submits the summary, and the screen finishes once the server has
		// stored the text.
		write.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(write::isFinishing, 10000));
		assertEquals("多休息，两周后复诊。", called.get("summary").getAsString());

		comeBack(list);
		// The row's item object is kept so the wait can tell when the reload has replaced it. A
		// size of 2 means the header and the one row. Without this wait the details could open
		// with the old item, which has no summary.
		Object written = items(list, 1).get(1).consultationInfo;
		assertTrue(AppRunner.waitFor(() -> items(list, 1).size() == 2 && items(list, 1).get(1).consultationInfo != written, 10000));
		details = tapRow(list, 1, 1, R.id.callover_patient_up_layout);
		assertEquals("多休息，两周后复诊。", text(details, R.id.txt_remark));
		// With a summary present, the button label changes to amend the summary.
		assertEquals("修改小结", text(details, R.id.details_consultation_write_remarks_text));
		details.findViewById(R.id.details_consultation_write_remarks_text).performClick();
		Activity amend = AppRunner.follow();
		EditText box = (EditText) amend.findViewById(R.id.etxt_medical_apply_last_visit);
		// The amend screen opens prefilled with the stored summary.
		assertEquals("多休息，两周后复诊。", box.getText().toString());
		box.setText("多休息，一周后复诊。");
		// Back with an unsaved change opens a yes/no dialog. Its right button keeps the screen
		// open, so the edit can still be submitted.
		amend.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
		assertFalse(amend.isFinishing());
		amend.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(amend::isFinishing, 10000));
		assertEquals("多休息，一周后复诊。", called.get("summary").getAsString());
	}

	/** Waits until the call screen shows the call connected. */
	private static boolean connected(Activity call) {
		// Connected means the state text reads that a call is in progress and the talk-time line
		// is shown.
		return AppRunner.waitFor(() -> "通话中".equals(text(call, R.id.call_out_tv_call_state_tips)) && shown(call, R.id.call_out_tv_talk_time_tips_text), 10000);
	}

	@Test
	public void phoningBindsTheCallConnectsItAndAfterHangUpOffersTheNextPatientCallAgainCancelAndSummary() {
		String doc = doctor("fangrc06");
		// This booking started five minutes ago, so it can be called now. The next one starts in
		// ten minutes and is offered as the next patient after hang-up.
		JsonObject now = book(doc, "PAT1104", LocalDateTime.now().minusMinutes(5), "audited");
		JsonObject next = book(doc, "PAT1101", LocalDateTime.now().plusMinutes(10), "audited");
		MyConsultationListActivity list = openList("fangrc06");
		assertTrue(AppRunner.waitFor(() -> rows(list, 0).contains("李国栋"), 10000));
		Activity call = tapRow(list, 0, 1, R.id.notcall_call_phone_text);
		// The call screen is started with type advisory.
		assertEquals("advisory", call.getIntent().getStringExtra("type"));
		assertTrue(connected(call));
		Map<String, String> bind = server.lastRequest("voip/bind");
		// The bind request carries the consultation id and the patient's number as the called
		// party. The caller is the doctor's own VoIP account, looked up in the server's
		// voipAccounts store.
		assertEquals(now.get("id").getAsString(), bind.get("advisoryId"));
		assertEquals("13911001104", bind.get("called"));
		assertEquals(server.store("voipAccounts").stream().filter(v -> doc.equals(v.get("doctorId").getAsString())).findFirst().get().get("voipAccount").getAsString(), bind.get("caller"));
		// the host reports the window not shown, so the chronometer's own ticks stay off: tick it as a phone's would
		Chronometer timer = (Chronometer) call.findViewById(R.id.call_out_tv_talk_time_tips);
		// After 2.5 s, one manual tick shows 2 seconds, since the talk time is shown in whole
		// seconds.
		AppRunner.advance(2500);
		timer.getOnChronometerTickListener().onChronometerTick(timer);
		assertEquals("通话时长：00分02秒", text(call, R.id.call_out_tv_talk_time_tips_text));
		call.findViewById(R.id.call_out_speaker_open_flag).performClick();
		call.findViewById(R.id.call_out_mute_flag).performClick();
		// Each toggle reaches the helper, and each label switches to the action that turns the
		// setting off again.
		assertTrue(VoipHelper.isLoudSpeakerOn() && VoipHelper.isMuted());
		assertEquals("关闭免提", text(call, R.id.call_out_speaker_open_flag));
		assertEquals("取消静音", text(call, R.id.call_out_mute_flag));

		// the illness text flung up opens the call details, which check privacy by the type
		// (Robolectric's GestureDetector records the touch; the fling it stands for goes to the screen's listener)
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 300, 0);
		call.dispatchTouchEvent(down);
		shadowOf(ShadowGestureDetector.getLastActiveDetector()).getListener()
				.onFling(down, MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 160, 250, 0), 0, -1500);
		Activity sheet = AppRunner.follow();
		assertTrue(sheet instanceof CallPhoneConsultationDetailsActivity);
		assertEquals("advisory", sheet.getIntent().getStringExtra("type"));
		sheet.finish();

		call.findViewById(R.id.call_out_btn_hangup_call).performClick();
		assertTrue(AppRunner.waitFor(() -> "王晓岚".equals(text(call, R.id.tv_call_next_patient_name)), 10000));
		assertEquals("通话结束", text(call, R.id.call_out_tv_call_state_tips));
		// Hang-up marks the consultation as inquired on the server and offers the next patient's
		// name and a NEXT button.
		assertEquals("inquired", now.get("advisoryStatus").getAsString());
		assertEquals("NEXT", text(call, R.id.call_next_patient_text));

		// call again, not twice within 2.5 s
		call.findViewById(R.id.voip_consultation_call_again_text).performClick();
		assertTrue(connected(call));
		call.findViewById(R.id.voip_consultation_call_again_text).performClick();
		// The second tap comes within 2.5 s of the first and is refused with a toast. The records
		// therefore hold two calls for this consultation: the first call and the one call-again.
		assertEquals("拨号频率过高，请稍后再拨！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, server.store("voipRecords").stream().filter(r -> now.get("id").equals(r.get("advisoryId"))).count());
		call.findViewById(R.id.call_out_btn_hangup_call).performClick();

		// the next patient's details, called from there, then cancelled after hang-up
		call.findViewById(R.id.call_next_patient_text).performClick();
		Activity details = AppRunner.follow();
		// The next patient's details are opened by the consultation id and the advisory type
		// carried in the intent.
		assertEquals(next.get("id").getAsString(), details.getIntent().getStringExtra("id"));
		assertEquals("advisory", details.getIntent().getStringExtra("type"));
		details.findViewById(R.id.details_consultation_call_phone_text).performClick();
		Activity call2 = AppRunner.follow();
		assertEquals("advisory", call2.getIntent().getStringExtra("type"));
		assertTrue(connected(call2));
		call2.findViewById(R.id.call_out_btn_hangup_call).performClick();
		assertTrue(AppRunner.waitFor(() -> shown(call2, R.id.call_out_view_hangup_layout), 10000));
		call2.findViewById(R.id.voip_consultation_cancel_text).performClick();
		// This time reason 0 is chosen, and the server stores it as the revocation reason.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(call2::isFinishing, 10000));
		assertEquals("closed", next.get("advisoryStatus").getAsString());
		assertEquals("患者未接听", next.get("revocationReason").getAsString());

		// the first patient is on the called tab now: call again from there, then write the summary
		comeBack(list);
		list.findViewById(R.id.button2).performClick();
		assertTrue(AppRunner.waitFor(() -> rows(list, 1).contains("李国栋"), 10000));
		AppRunner.advance(1000);
		// The call-again part of a called row starts a new call directly, without going through
		// the details.
		Activity call3 = tapRow(list, 1, 1, R.id.callover_consultation_call_again_layout);
		assertTrue(connected(call3));
		call3.findViewById(R.id.call_out_btn_hangup_call).performClick();
		call3.findViewById(R.id.voip_consultation_write_remarks_text).performClick();
		Activity write = AppRunner.follow();
		// startType tells the summary screen that it was opened from the call screen.
		assertEquals("VoipCallPhone", write.getIntent().getStringExtra("startType"));
		write.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on an unsubmitted summary asks first, with text warning that the summary has not
		// been submitted yet.
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.yes_no_text)).getText().toString().contains("诊后小结尚未提交"));
	}

	@Test
	public void incomingCallOpensTheCallScreenToAcceptOrRejectAndHangUp() {
		doctor("fangrc07");
		// Only the logged-in state matters here. The list screen is simply where the incoming call
		// arrives.
		openList("fangrc07");
		AppRunner.advance(500);
		// ringIn raises an incoming call from that number and returns its id. The call-in screen
		// receives the same id in the callId extra.
		String callId = ECDevice.ringIn("13911001101");
		AppRunner.advance(100);
		Activity ringing = AppRunner.follow();
		assertTrue(ringing instanceof VoipCallInActivity);
		assertEquals(callId, ringing.getIntent().getStringExtra("com.ccp.phone.callId"));
		assertTrue(AppRunner.texts(ringing).contains("13911001101") && shown(ringing, R.id.fl_callin_opr));
		ringing.findViewById(R.id.iv_callin_accept).performClick();
		// Accepting hides the accept and reject controls and shows the in-call layout.
		assertTrue(shown(ringing, R.id.view_call_layout) && !shown(ringing, R.id.fl_callin_opr));
		assertEquals("通话中", text(ringing, R.id.tv_call_state_tips));
		ringing.findViewById(R.id.speaker_open_flag).performClick();
		ringing.findViewById(R.id.mute_flag).performClick();
		assertTrue(VoipHelper.isLoudSpeakerOn() && VoipHelper.isMuted());
		assertEquals("关闭免提", text(ringing, R.id.speaker_open_flag));
		assertEquals("取消静音", text(ringing, R.id.mute_flag));
		ringing.findViewById(R.id.btn_hangup_call).performClick();
		// Hanging up shows that the call has ended at once, and the screen finishes within the
		// next 600 ms.
		assertEquals("通话结束", text(ringing, R.id.tv_call_state_tips));
		AppRunner.advance(600);
		assertTrue(ringing.isFinishing());

		ECDevice.ringIn("13911001102");
		AppRunner.advance(100);
		Activity second = AppRunner.follow();
		// Rejecting without answering also finishes the screen within 600 ms.
		second.findViewById(R.id.iv_callin_reject).performClick();
		AppRunner.advance(600);
		assertTrue(second.isFinishing());
	}

	@Test
	public void callsOutsideTheirTimeAndConsultationsClosedMeanwhileAreRefused() {
		String doc = doctor("fangrc08");
		book(doc, "PAT1101", LocalDate.now().plusDays(1).atTime(9, 0), "audited");
		JsonObject closing = book(doc, "PAT1102", LocalDateTime.now().plusMinutes(5), "audited");
		MyConsultationListActivity list = openList("fangrc08");
		// Four rows are expected: today's header and the booking five minutes ahead, then
		// tomorrow's header and its 09:00 booking.
		assertTrue(AppRunner.waitFor(() -> rows(list, 0).size() == 4, 10000));
		// too early: a hint, no call
		tapRow(list, 0, 3, R.id.notcall_call_phone_text);
		assertEquals("未到预约时间，请稍后再拨", ShadowToast.getTextOfLatestToast());
		// A refused early call starts no screen.
		assertEquals(null, shadowOf(AppRunner.app()).getNextStartedActivity());

		// the patient cancelled meanwhile: the server refuses the cancel and the call, and names the next patient
		Activity details = tapRow(list, 0, 1, R.id.my_consultation_call_phone_layout);
		// Closing the record on the server after the details have opened leaves the screen holding
		// a stale status.
		closing.addProperty("advisoryStatus", "closed");
		details.findViewById(R.id.details_consultation_cancel_text).performClick();
		// The third reason is chosen. The server refuses because the consultation is already
		// closed, and the details stay open.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(() -> "取消失败！".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(details.isFinishing());
		details.findViewById(R.id.details_consultation_call_phone_text).performClick();
		Activity call = AppRunner.follow();
		// The refused call shows that the call failed. The app then asks for the next audited
		// consultation, passing the failed consultation's id and successCall false.
		assertTrue(AppRunner.waitFor(() -> "呼叫失败".equals(text(call, R.id.call_out_tv_call_state_tips)), 10000));
		assertTrue(AppRunner.waitFor(() -> server.lastRequest("advisory/getNextAudited_v220") != null
				&& closing.get("id").getAsString().equals(server.lastRequest("advisory/getNextAudited_v220").get("currentAdvId")), 10000));
		assertEquals("false", server.lastRequest("advisory/getNextAudited_v220").get("successCall"));
		assertTrue(AppRunner.waitFor(() -> "王晓岚".equals(text(call, R.id.tv_call_next_patient_name)), 10000));
		// No call record is stored for the closed consultation.
		assertEquals(0, server.store("voipRecords").stream().filter(r -> closing.get("id").equals(r.get("advisoryId"))).count());
	}
}
