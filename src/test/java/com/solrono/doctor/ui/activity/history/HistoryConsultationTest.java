/*
 * Drives the doctor app's consultation history screens under Robolectric against a stub server
 * that each test seeds with one new doctor and that doctor's consultation records. Most tests go
 * through openHistory, which seeds the records, logs in and taps the main screen's history entry;
 * listOfToday then taps today on the calendar to reach the per-day list. The list tests read their
 * results through rows, which flattens the adapter into short strings. They also read the last
 * request the server received for a path, to check the paging direction, status and rating
 * parameters. The final test lays out the filter grid widget on its own, with no server involved.
 */
package com.solrono.doctor.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;
import com.solrono.doctor.ui.view.CustomGridView;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.server.ReplacementServer;
import unnamed.PinnedSectionAdapter;

/** Consultation history (HistoryConsultationActivity and its list) and the doctor's patients. */
@RunWith(RobolectricTestRunner.class)
public class HistoryConsultationTest {

	/**
	 * Set once for the whole class and shared by every test, so each test logs in with its own
	 * account (zhengyz21 to zhengyz24). That keeps one test's records, which are keyed by doctor
	 * id, out of another's lists.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs in as a new doctor with these consultations and opens the history entry of the main screen. */
	private static HistoryConsultationActivity openHistory(String account, String[][] advisories) {
		// The new doctor's id is read back from the returned object, because every seeded
		// consultation must carry it.
		JsonObject doctor = server.addDoctor(account, null, "pw1212", "郑一舟", "audited");
		for (String[] a : advisories) {
			// Each row of advisories is, in order: user id, user name, booking start time, status,
			// comment level, summary and illness description. The values are pasted between single
			// quotes in lenient JSON, so a value containing a quote would break the parse.
			server.add("advisories", JsonParser.parseString("{doctorId:" + doctor.get("id").getAsString() + ",advisoryType:phone,userId:'" + a[0]
					+ "',user:{id:'" + a[0] + "',name:'" + a[1] + "',gender:male},bookingStartTime:'" + a[2] + "',advisoryStatus:" + a[3]
					+ ",commentLevel:" + a[4] + ",summary:'" + a[5] + "',advisoryIllnessDescription:'" + a[6] + "',voipRecordList:[]}").getAsJsonObject());
		}
		IndexActivity index = (IndexActivity) AppRunner.logIn(account, "pw1212");
		AppRunner.advance(1500);
		// Empties Robolectric's queue of started intents, so the only intent left is the one the
		// radio button click starts.
		shadowOf(AppRunner.app()).clearNextStartedActivities();
		index.findViewById(R.id.rb_index_advisory_history_radiobutton).performClick();
		return (HistoryConsultationActivity) AppRunner.follow();
	}

	/**
	 * Gives a date as yyyy-MM-dd, offset by whole days from now in the default time zone; for
	 * example, day(-1) is yesterday and day(40) is forty days ahead.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** The rows the list shows: date headers as "# date", consultations as "name description". */
	private static List<String> rows(HistoryConsultationListActivity list) {
		// Lets pending work finish first, because callers poll this inside waitFor while the list
		// is still loading.
		AppRunner.settle();
		List<String> rows = new ArrayList<String>();
		ListView view = ((PinnedSectionLoadListView) list.findViewById(R.id.consultation_list_view)).getRefreshableView();
		// Walks the inner ListView's adapter, which also holds header and footer views; the
		// instanceof check skips those.
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			Object item = view.getAdapter().getItem(i);
			if (item instanceof ConsultationListViewItemInfo) {
				ConsultationListViewItemInfo row = (ConsultationListViewItemInfo) item;
				rows.add(row.ishead ? "# " + row.messageyeardate : row.consultationInfo.user.name + " " + row.consultationInfo.advisoryIllnessDescription);
			}
		}
		return rows;
	}

	@Test
	public void pickingADayOnTheCalendarListsThatDaysConsultations() throws Exception {
		String today = day(0);
		HistoryConsultationActivity history = openHistory("zhengyz21", new String[][]{
				{"UT01", "冯晓岚", today + " 08:00:00", "finished", "5", "", "今日复诊"},
				{"UT02", "陈远山", day(40) + " 09:00:00", "finished", "0", "", "以后的咨询"}});
		// The calendar tab is expected to show today's date among its texts.
		assertTrue(AppRunner.texts(history).contains(today));
		AppRunner.tapDay((ViewPager) history.findViewById(R.id.calendar_pager), Calendar.getInstance());
		Intent opened = shadowOf(history).getNextStartedActivity();
		// The date goes to the list screen as the "content" extra.
		assertEquals(today, opened.getStringExtra("content"));
		HistoryConsultationListActivity list = (HistoryConsultationListActivity) AppRunner.start(opened);
		assertTrue(AppRunner.waitFor(() -> rows(list).contains("冯晓岚 今日复诊"), 10000));
		assertEquals("# " + today, rows(list).get(0));
		// The consultation forty days ahead must not appear.
		assertFalse(rows(list).contains("陈远山 以后的咨询"));
		Map<String, String> asked = server.lastRequest("advisory/listByDoctor_v220");
		// The list asks for records starting at the end of the picked day, with status "history".
		assertEquals(today + " 23:59:59", asked.get("startTime"));
		assertEquals("history", asked.get("advisoryStatus"));
	}

	@Test
	public void myPatientsArePagedAndOpenTheirConsultations() throws Exception {
		String[][] advisories = new String[12][];
		for (int i = 0; i < 12; i++) {
			// For i from 0 to 10, patient UPi has one consultation i+1 days ago, so UP0's latest
			// falls on day(-1).
			advisories[i] = new String[]{"UP" + i, "患者" + i, day(-i - 1) + " 10:00:00", "finished", "4", "", "第" + i + "次"};
		}
		// Replaces the twelfth record with a second, older consultation for UP0. That leaves
		// eleven distinct patients, and UP0 has two consultations, on day(-1) and day(-30).
		advisories[11] = new String[]{"UP0", "患者0", day(-30) + " 10:00:00", "finished", "4", "", "更早一次"};
		HistoryConsultationActivity history = openHistory("zhengyz22", advisories);
		history.findViewById(R.id.button2).performClick();
		ListView patients = ((RefreshLoadListView) history.findViewById(R.id.list_view)).getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> patients.getAdapter().getCount() >= 10, 10000));
		AppRunner.advance(500);
		assertEquals("1", server.lastRequest("advisory/listPatientByDoctor").get("currentPage"));
		// The expected texts are UP0's name, the 2 that matches its two records, and its latest
		// booking time.
		assertTrue(AppRunner.texts(history).containsAll(Arrays.asList("患者0", "2", day(-1) + " 10:00:00")));

		AppRunner.settle();
		// the list's last row offers more
		View footer = patients.getAdapter().getView(patients.getAdapter().getCount() - 1, null, patients);
		assertEquals(View.VISIBLE, footer.findViewById(R.id.txt_load_more).getVisibility());
		footer.performClick();
		// The second page brings in the eleventh patient, so the count is 11 plus the header and
		// footer views.
		assertTrue(AppRunner.waitFor(() -> patients.getAdapter().getCount() == 11 + patients.getHeaderViewsCount() + patients.getFooterViewsCount(), 10000));
		assertEquals("2", server.lastRequest("advisory/listPatientByDoctor").get("currentPage"));

		shadowOf(history).clearNextStartedActivities();
		// The row at position 1 is expected to be UP0's, so the intent carries "UP0".
		patients.performItemClick(null, 1, 0);
		Intent opened = shadowOf(history).getNextStartedActivity();
		assertEquals("UP0", opened.getStringExtra("id"));
		HistoryConsultationListActivity list = (HistoryConsultationListActivity) AppRunner.start(opened);
		// The four rows are the two date headers and UP0's two consultations, which fall on
		// different days.
		assertTrue(AppRunner.waitFor(() -> rows(list).size() == 4, 10000));
		assertTrue(rows(list).containsAll(Arrays.asList("患者0 第0次", "患者0 更早一次")));
	}

	/** Opens the history list of today from the calendar tab. */
	private static HistoryConsultationListActivity listOfToday(HistoryConsultationActivity history) throws Exception {
		AppRunner.tapDay((ViewPager) history.findViewById(R.id.calendar_pager), Calendar.getInstance());
		return (HistoryConsultationListActivity) AppRunner.follow();
	}

	@Test
	public void historyPinsDatesLoadsLaterAtTheTopEarlierAtTheBottomAndOpensDetails() throws Exception {
		String[][] advisories = new String[13][];
		for (int i = 0; i < 11; i++) {
			// Integer division puts two records on each day: i=0 on today at 10:00, i=1 on today
			// at 11:00, i=2 on day(-1) at 10:00, and so on up to i=10 alone on day(-5) at 10:00.
			advisories[i] = new String[]{"UB" + i, "患者" + i, day(-i / 2) + " 1" + i % 2 + ":00:00", "finished", "4", "", "以前" + i};
		}
		advisories[11] = new String[]{"UB11", "患者11", day(1) + " 09:00:00", "finished", "0", "", "以后1"};
		advisories[12] = new String[]{"UB12", "患者12", day(2) + " 09:00:00", "finished", "0", "", "以后2"};
		HistoryConsultationListActivity list = listOfToday(openHistory("zhengyz23", advisories));
		// The 15 first rows are the five headers from today back to day(-4) plus records 0 to 9;
		// record 10 waits for the next page.
		assertTrue(AppRunner.waitFor(() -> rows(list).size() == 15, 10000));
		// dates newest first, each under its pinned header, the day's consultations in time order
		assertEquals(Arrays.asList("# " + day(0), "患者0 以前0", "患者1 以前1", "# " + day(-1), "患者2 以前2"), rows(list).subList(0, 5));
		ListView view = ((PinnedSectionLoadListView) list.findViewById(R.id.consultation_list_view)).getRefreshableView();
		PinnedSectionAdapter pins = (PinnedSectionAdapter) ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
		// The first row after the header views is a date header, and its view type must be one the
		// adapter pins.
		assertTrue(pins.isItemPinned(view.getAdapter().getItemViewType(view.getHeaderViewsCount())));

		// A pull at the bottom fetches older records, requested with pageDirect "down".
		pull(list.findViewById(R.id.consultation_list_view), false);
		assertTrue(AppRunner.waitFor(() -> rows(list).contains("患者10 以前10"), 10000));
		assertEquals("down", server.lastRequest("advisory/listByDoctor_v220").get("pageDirect"));
		// A pull at the top fetches the two future records and places them above today, newest
		// date first.
		pull(list.findViewById(R.id.consultation_list_view), true);
		assertTrue(AppRunner.waitFor(() -> rows(list).get(0).equals("# " + day(2)), 10000));
		assertEquals(Arrays.asList("# " + day(2), "患者12 以后2", "# " + day(1), "患者11 以后1", "# " + day(0)), rows(list).subList(0, 5));

		AppRunner.advance(100);
		shadowOf(list).clearNextStartedActivities();
		// findViewById returns the first matching row, which by now is 患者12's consultation.
		list.findViewById(R.id.history_consultation_layout).performClick();
		Intent details = shadowOf(list).getNextStartedActivity();
		assertEquals(ConsultationDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("HISTORY_CALL", details.getStringExtra("StartState"));
		// The clicked record is kept in DoctorApplication, and its id goes out as the "id" extra.
		assertEquals(DoctorApplication.getConsultationItem().id, details.getStringExtra("id"));
		assertEquals("以后2", DoctorApplication.getConsultationItem().advisoryIllnessDescription);
	}

	@Test
	public void filterKeepsOnlyTheChosenStatusAndRating() throws Exception {
		HistoryConsultationListActivity list = listOfToday(openHistory("zhengyz24", new String[][]{
				{"UF1", "好评者", day(0) + " 08:00:00", "finished", "5", "", "好评"},
				{"UF2", "一般者", day(0) + " 09:00:00", "finished", "2", "已写小结", "一般"},
				{"UF3", "取消者", day(0) + " 10:00:00", "closed", "0", "", "取消"}}));
		// Four rows: one date header and the three consultations of today.
		assertTrue(AppRunner.waitFor(() -> rows(list).size() == 4, 10000));

		list.findViewById(R.id.titlebar_right_imagebutton).performClick();
		Intent asked = shadowOf(list).getNextStartedActivity();
		Activity filter = AppRunner.start(asked);
		// Child 1 of the rating grid is the choice that should send commentLevel "good".
		ViewGroup ratings = (ViewGroup) filter.findViewById(R.id.cgv_user_evaluate);
		ratings.getChildAt(1).performClick();
		TextView chosen = (TextView) ratings.getChildAt(1);
		int fill = ((GradientDrawable) chosen.getBackground()).getColor().getDefaultColor();
		// A selected cell's fill must differ both from its own text colour and from the fill of
		// the unselected cell next to it.
		assertNotEquals(chosen.getCurrentTextColor(), fill);
		assertNotEquals(((GradientDrawable) ratings.getChildAt(2).getBackground()).getColor().getDefaultColor(), fill);
		filter.findViewById(R.id.btn_sure).performClick();
		assertTrue(filter.isFinishing());
		// Robolectric does not deliver results between activities, so the filter's result intent
		// is handed back to the list by hand.
		shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
		assertTrue(AppRunner.waitFor(() -> rows(list).equals(Arrays.asList("# " + day(0), "好评者 好评")), 10000));
		assertEquals("good", server.lastRequest("advisory/listByDoctor_v220").get("commentLevel"));

		list.findViewById(R.id.titlebar_right_imagebutton).performClick();
		asked = shadowOf(list).getNextStartedActivity();
		Activity filter2 = AppRunner.start(asked);
		((ViewGroup) filter2.findViewById(R.id.cgv_category)).getChildAt(2).performClick();
		filter2.findViewById(R.id.btn_sure).performClick();
		shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter2).getResultIntent());
		assertTrue(AppRunner.waitFor(() -> rows(list).equals(Arrays.asList("# " + day(0), "取消者 取消")), 10000));
		assertEquals("closed", server.lastRequest("advisory/listByDoctor_v220").get("advisoryStatus"));
	}

	/** Pulls the list at its top (from start) or bottom, as the pull-to-refresh view reports it. */
	private static void pull(View view, boolean fromStart) {
		// Reads the private listener fields of PullToRefreshBase, so a renamed field surfaces as
		// an IllegalStateException.
		try {
			Object listener = field(PullToRefreshBase.class, "mOnRefreshListener2").get(view);
			// With no two-way listener set, the one-way listener is called, whichever end
			// fromStart names.
			if (listener == null) {
				((PullToRefreshBase.OnRefreshListener<?>) field(PullToRefreshBase.class, "mOnRefreshListener").get(view)).onRefresh(null);
			} else if (fromStart) {
				((PullToRefreshBase.OnRefreshListener2<?>) listener).onPullDownToRefresh(null);
			} else {
				((PullToRefreshBase.OnRefreshListener2<?>) listener).onPullUpToRefresh(null);
			}
		} catch (ReflectiveOperationException e) {
			// Wraps reflection failures so that callers need not declare checked exceptions.
			throw new IllegalStateException(e);
		}
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		// getDeclaredField finds only fields declared by that exact class, so the class passed
		// must be the one declaring the field.
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	public void aCentredFilterGridCentresARowOfOneAndKeepsItWhenMoved() {
		CustomGridView grid = new CustomGridView(AppRunner.app());
		grid.setGravity(Gravity.CENTER_HORIZONTAL);
		LinkedHashMap<String, Boolean> data = new LinkedHashMap<String, Boolean>();
		data.put("电话咨询", true);
		grid.setData(data);
		// The width is fixed at exactly 1000 and the height is left unspecified, so the single
		// cell's width decides the gap on each side.
		grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		grid.layout(0, 0, 1000, 100);
		View cell = grid.getChildAt(0);
		// Centred means the left gap equals the right gap, within 1 pixel; for a cell 200 wide,
		// the left edge is about 400.
		assertEquals(1000 - cell.getRight(), cell.getLeft(), 1);
		// the parent moves the grid without measuring it again
		grid.layout(10, 0, 1010, 100);
		// Child positions are relative to the grid, so moving the grid by 10 must leave the cell's
		// centring unchanged.
		assertEquals(1000 - cell.getRight(), cell.getLeft(), 1);
	}
}
