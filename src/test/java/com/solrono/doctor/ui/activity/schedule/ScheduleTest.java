/*
 * Robolectric tests that drive the doctor's schedule screens by clicks against the in-test server
 * that AppRunner.server() returns. Helpers put bookings and doctors into that server's stores, log
 * in, move from screen to screen through AppRunner.follow(), and read rows back by their title
 * text and visible texts. A booking must be in the store before the schedule loads or refreshes
 * for the screen to show it. The tests check booked counts, pull-to-refresh, paging, period
 * details, setting template periods, rejecting bad times, offline failures and publishing the
 * template from a picked date.
 */
package com.solrono.doctor.ui.activity.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;
import unnamed.ServiceTimeItemView;

/** The doctor's upcoming schedule (ScheduleActivity), its period details and the weekly template behind it. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	/**
	 * Ordered Sunday first so that Calendar.DAY_OF_WEEK - 1 indexes it, since Calendar.SUNDAY is
	 * 1.
	 */
	private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	/** Logs in on the login screen (a new process) and returns the main screen the app opens. */
	public static IndexActivity logIn(String account, String password) {
		AppRunner.server();
		IndexActivity index = (IndexActivity) AppRunner.logIn(account, password);
		// Advances 1500 ms after login before the caller starts clicking.
		AppRunner.advance(1500);
		return index;
	}

	/** A day from today on. */
	private static Calendar day(int fromToday) {
		Calendar day = Calendar.getInstance();
		// Calendar.add rolls over month and year ends, e.g. the last day of a month plus 1 gives
		// the first of the next; the time of day stays as now.
		day.add(Calendar.DAY_OF_MONTH, fromToday);
		return day;
	}

	private static String date(Calendar day) {
		// Pads month and day to two digits, e.g. March 5 gives "03-05" after the year; the detail
		// request in a later test uses an unpadded form instead.
		return String.format("%1$tY-%1$tm-%1$td", day);
	}

	/** A patient books the doctor for a quarter of an hour. */
	private static void book(String doctorId, Calendar day, String time, String type, String period, String patient) {
		// Keeps "HH:" and adds 15 to the minutes without carrying into the hour, e.g. "09:00"
		// gives "09:15" and "15:10" gives "15:25"; only start minutes below 45 give a valid end.
		String end = time.substring(0, 3) + (Integer.parseInt(time.substring(3)) + 15);
		// Gson's JsonParser reads this leniently, so unquoted keys and values parse; only the two
		// times are quoted because they hold a space and colons.
		AppRunner.server().add("advisories", JsonParser.parseString("{doctorId:" + doctorId + ",advisoryType:" + type + ",advisoryStatus:audited,timeType:"
				+ period + ",bookingStartTime:'" + date(day) + " " + time + ":00',bookingEndTime:'" + date(day) + " " + end + ":00',advisoryTitle:复诊,user:{name:"
				+ patient + "}}").getAsJsonObject());
	}

	/** The row of a day as the schedule titles it, or null while it is not on screen. */
	private static View row(ListView list, Calendar day, boolean today) {
		// The second argument is indexed explicitly because %s takes the first, e.g. a Tuesday the
		// 5th of March gives "周二\n03/05"; today's row shows "今天" instead of the weekday.
		String title = String.format("%s\n%2$tm/%2$td", today ? "今天" : WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1], day);
		// Only children that are laid out are searched, so a day scrolled out of view gives null.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView week = (TextView) list.getChildAt(i).findViewById(R.id.txt_week);
			// Children without a txt_week view are skipped.
			if (week != null && title.equals(week.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The texts shown under a view, joined by spaces. */
	private static String texts(View view) {
		if (view instanceof TextView) {
			// Only this view's own visibility is checked; a hidden or gone TextView gives "".
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
		}
		StringBuilder all = new StringBuilder();
		// The instanceof test in the condition makes any other leaf view give "".
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String t = texts(((ViewGroup) view).getChildAt(i));
			// A space is added only between two non-empty texts, so children "周一", "" and "4人"
			// give "周一 4人".
			all.append(all.length() == 0 || t.isEmpty() ? "" : " ").append(t);
		}
		return all.toString();
	}

	/** The user pulls the list down from its top and lets go. */
	private static void pullDown(View view) {
		long t = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i <= 6; i++) {
			// Seven events 20 ms apart: a down at the first, an up at the last and moves in
			// between.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// y runs from 60 to 420 in steps of 60 at x 100, a 360 px drag downwards.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, 60 + i * 60, 0));
		}
	}

	private static ScheduleActivity openSchedule(String account, String password) {
		logIn(account, password).findViewById(R.id.layout_plan).performClick();
		// The activity that follow() returns is cast to the schedule screen.
		return (ScheduleActivity) AppRunner.follow();
	}

	@Test
	public void upcomingScheduleShowsBookedCountsRefreshesAndLoadsSevenMoreDays() {
		// Tomorrow, or the day after when tomorrow is a Sunday; on a Saturday today is skipped to
		// Monday, day 2.
		Calendar day = day(day(1).get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 2 : 1);
		// E.g. on a Friday the chosen day is Saturday and the booking is outer_service; on other
		// weekdays it is phone.
		String type = day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? "outer_service" : "phone";
		book("DOC1402", day, "09:00", type, "morning", "任嘉禾");
		IndexActivity index = logIn("fangyl14", "pw141402");
		// The advisory tab's title-bar button must also open the schedule screen.
		index.findViewById(R.id.rb_index_patient_advisory_radiobutton).performClick();
		AppRunner.follow().findViewById(R.id.titlebar_right_imagebutton).performClick();
		assertTrue(AppRunner.follow() instanceof ScheduleActivity);
		index.findViewById(R.id.layout_plan).performClick();
		ScheduleActivity schedule = (ScheduleActivity) AppRunner.follow();
		RefreshLoadListView pull = (RefreshLoadListView) schedule.findViewById(R.id.lv_expect_time);
		ListView list = pull.getRefreshableView();
		// Today's row appearing means the first page of days has loaded.
		assertTrue(AppRunner.waitFor(() -> row(list, day(0), true) != null, 10000));
		assertEquals("1人", texts(row(list, day, false).findViewById(R.id.morn_view)));
		assertEquals("休息", texts(row(list, day, false).findViewById(R.id.even_view)));

		book("DOC1402", day, "10:00", type, "morning", "白露溪");
		pullDown(pull);
		// The second booking shows only after the pull-down refresh reloads the list.
		assertTrue(AppRunner.waitFor(() -> "2人".equals(texts(row(list, day, false).findViewById(R.id.morn_view))), 10000));

		((View) list.findViewById(R.id.txt_load_more).getParent()).performClick();
		// Each page adds seven days, so after one "load more" the list holds 14.
		assertTrue(AppRunner.waitFor(() -> ScheduleActivity.getScheduleList(schedule).size() == 14, 10000));
		assertEquals("2", AppRunner.server().lastRequest("doctor/calendar/querySchedule_v225").get("currentPage"));
		list.setSelection(14);
		AppRunner.advance(100);
		assertTrue(row(list, day(13), false) != null);
		TextView month = (TextView) schedule.findViewById(R.id.txt_date);
		assertEquals(View.VISIBLE, month.getVisibility());
		// List position p shows the day p - 1 from today, so the month label follows the top
		// visible day.
		Calendar top = day(list.getFirstVisiblePosition() - 1);
		// Calendar.MONTH is zero-based, hence the + 1; neither number is padded.
		assertEquals(String.format("%d年%d月", top.get(Calendar.YEAR), top.get(Calendar.MONTH) + 1), month.getText().toString());
	}

	@Test
	public void periodDetailListsItsBookedSlotsAndFreeOnes() throws Exception {
		int next = 1;
		// Monday, Wednesday and Friday afternoons take text consultations
		while (day(next).get(Calendar.DAY_OF_WEEK) % 2 != 0) {
			next++;
		}
		Calendar day = day(next);
		book("DOC1402", day, "15:10", "text", "afternoon", "司马允");
		// Booked after the 15:10 one, yet the detail must list it first.
		book("DOC1402", day, "14:00", "text", "afternoon", "顾清妍");
		ScheduleActivity schedule = openSchedule("fangyl14", "pw141402");
		ListView list = ((RefreshLoadListView) schedule.findViewById(R.id.lv_expect_time)).getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> row(list, day, false) != null, 10000));
		row(list, day, false).findViewById(R.id.even_view).performClick();
		// The evening shows as rest, and clicking it must open no screen.
		assertNull(AppRunner.follow());

		row(list, day, false).findViewById(R.id.after_view).performClick();
		Activity detail = AppRunner.follow();
		ListView slots = (ListView) detail.findViewById(R.id.listview);
		// text consultations take 3 hours in 6 slots of half an hour
		assertTrue(AppRunner.waitFor(() -> slots.getCount() == 6, 10000));
		// Only the first three slots are checked: the earlier booking, a free half hour, then the
		// later booking at its own minute.
		assertTrue(texts(slots).startsWith("14:00 顾清妍(15分钟) 复诊 14:30 暂无预约 15:10 司马允(15分钟) 复诊"));
		assertTrue(AppRunner.texts(detail).contains(String.format("%d年%d月%d日", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))));
		// The request sends the day unpadded, unlike date(), e.g. "3" rather than "03" for March.
		assertEquals(String.format("%d-%d-%d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)),
				AppRunner.server().lastRequest("doctor/calendar/queryScheduleDetail").get("calDay"));
		// a detail that cannot be loaded says so and ends the loading
		AppRunner.offline(() -> AppRunner.toldToRetry(AppRunner.start(new Intent(detail.getIntent()))));
	}

	/** A checkbox of a service row, found by type. */
	private static CheckBox checkBox(View view) {
		// Depth first; the first CheckBox found under the view is returned, or null when there is
		// none.
		if (view instanceof CheckBox) {
			return (CheckBox) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CheckBox box = checkBox(((ViewGroup) view).getChildAt(i));
			if (box != null) {
				return box;
			}
		}
		return null;
	}

	/** The user sets a period of the template: start hour, one service and its count, then saves; the template screen gets the result. */
	private static void setPeriod(SchedulingActivity week, View period, int startHourItem, int service, int count) {
		period.performClick();
		Activity set = AppRunner.follow();
		LinearLayout services = (LinearLayout) set.findViewById(R.id.sche_set_type_layout);
		// Waits until all three service rows have loaded before touching them.
		assertTrue(AppRunner.waitFor(() -> services.getChildCount() == 3, 10000));
		((WheelView) set.findViewById(R.id.hour_start)).setCurrentItem(startHourItem);
		ServiceTimeItemView item = (ServiceTimeItemView) services.getChildAt(service);
		checkBox(item).performClick();
		// The seek bar's progress is the count saved with the period.
		item.seekBar.setProgress(count);
		set.findViewById(R.id.saveview).performClick();
		// Saving finishes the setting screen, so waiting on isFinishing waits for the save.
		assertTrue(AppRunner.waitFor(set::isFinishing, 10000));
		// Robolectric does not hand results between activities, so the template screen receives
		// the setting screen's result here.
		shadowOf(week).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
	}

	private static SchedulingActivity openTemplate(IndexActivity index) {
		index.findViewById(R.id.layout_plan).performClick();
		// The schedule screen's title-bar button opens the weekly template.
		AppRunner.follow().findViewById(R.id.titlebar_right_imagebutton).performClick();
		return (SchedulingActivity) AppRunner.follow();
	}

	@Test
	public void weeklyTemplateSetsAPeriodAndBackWithChangesOffersToPublish() {
		IndexActivity index = logIn("fangyl14", "pw141402");
		index.findViewById(R.id.rb_index_my_service_radiobutton).performClick();
		AppRunner.follow().findViewById(R.id.titlebar_right_imagebutton).performClick();
		assertTrue(AppRunner.follow() instanceof SchedulingActivity);
		SchedulingActivity week = openTemplate(index);
		ListView days = (ListView) week.findViewById(R.id.lv_scheduling);
		// Rows follow DAY_OF_WEEK - 1, so row 1 is Monday and row 0 is Sunday.
		assertTrue(AppRunner.waitFor(() -> days.getChildCount() > 1 && texts(days.getChildAt(1)).equals("周一 4人 6人 休息"), 10000));
		assertEquals("周日 休息 休息 休息", texts(days.getChildAt(0)));
		assertTrue(AppRunner.texts(week).containsAll(Arrays.asList("08:00-12:00", "13:00-18:00", "19:00-24:00")));

		// Sunday evening: start wheel item 2, service row 1, count 5.
		setPeriod(week, days.getChildAt(0).findViewById(R.id.even_view), 2, 1, 5);
		// findFirst().get() throws when the server holds no Sunday calendar for this doctor.
		JsonObject saved = AppRunner.server().store("calendars").stream().filter(c -> c.get("doctorId").getAsString().equals("DOC1402")
				&& c.get("dayOfWeek").getAsInt() == 1).findFirst().get();
		// Start item 2 of the evening range becomes 21:00 and service row 1 is saved as text;
		// count is printed as a JSON element, so it must be stored as a number.
		assertEquals("{text,5,21:00,24:00,evening}", "{" + saved.get("advisoryType").getAsString() + "," + saved.get("count") + "," + saved.get("calendarBeginTime").getAsString()
				+ "," + saved.get("calendarEndTime").getAsString() + "," + saved.get("timeType").getAsString() + "}");
		assertTrue(AppRunner.waitFor(() -> texts(days.getChildAt(0)).equals("周日 休息 休息 5人"), 10000));
		// The even_new marker shows the Sunday evening as changed.
		assertEquals(View.VISIBLE, days.getChildAt(0).findViewById(R.id.even_new).getVisibility());

		week.findViewById(R.id.titlebar_left_imagebutton).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// rightBtn keeps the template screen open.
		ask.findViewById(R.id.rightBtn).performClick();
		assertFalse(week.isFinishing());
		assertEquals("未发布的排班将在下周自动生效", ((TextView) week.findViewById(R.id.sche_toast)).getText().toString());
		// That choice stores a schedule flagged auto for the doctor.
		assertTrue(AppRunner.server().store("schedules").stream().anyMatch(p -> p.get("doctorId").getAsString().equals("DOC1402") && p.has("auto") && p.get("auto").getAsBoolean()));
		week.findViewById(R.id.titlebar_left_imagebutton).performClick();
		// The second back press meets no dialog and finishes.
		assertTrue(week.isFinishing());
	}

	@Test
	public void aPeriodThatDoesNotEndAfterItStartsIsNotSaved() {
		SchedulingActivity week = openTemplate(logIn("fangyl14", "pw141402"));
		ListView days = (ListView) week.findViewById(R.id.lv_scheduling);
		assertTrue(AppRunner.waitFor(() -> days.getChildCount() > 1, 10000));
		days.getChildAt(1).findViewById(R.id.morn_view).performClick();
		Activity set = AppRunner.follow();
		assertEquals("周一上午出诊时间 8:00 - 12:00", ((TextView) set.findViewById(R.id.time_title)).getText().toString());
		((WheelView) set.findViewById(R.id.hour_end)).setCurrentItem(0);
		// End wheel item 0 is 8:00, so the period ends when it starts.
		assertEquals("周一上午出诊时间 8:00 - 8:00", ((TextView) set.findViewById(R.id.time_title)).getText().toString());
		// May be null when nothing was set yet; assertSame still holds when no request follows.
		Object before = AppRunner.server().lastRequest("doctor/calendar/setCalendar");
		set.findViewById(R.id.saveview).performClick();
		// The condition is never true, so this just lets 500 ms pass.
		AppRunner.waitFor(() -> false, 500);
		assertEquals("结束时间必须晚于开始时间", ShadowToast.getTextOfLatestToast());
		assertFalse(set.isFinishing());
		// The same request object as before proves that the rejected save sent nothing.
		assertSame(before, AppRunner.server().lastRequest("doctor/calendar/setCalendar"));
	}

	@Test
	public void aTemplateThatCannotBeLoadedOrSavedSaysSoAndEndsTheLoading() throws Exception {
		IndexActivity index = logIn("fangyl14", "pw141402");
		// The template is opened once offline and must show the retry state before being opened
		// again.
		AppRunner.offline(() -> AppRunner.toldToRetry(openTemplate(index)));
		SchedulingActivity week = openTemplate(index);
		ListView days = (ListView) week.findViewById(R.id.lv_scheduling);
		assertTrue(AppRunner.waitFor(() -> days.getChildCount() > 1, 10000));
		days.getChildAt(1).findViewById(R.id.morn_view).performClick();
		Activity set = AppRunner.follow();
		LinearLayout services = (LinearLayout) set.findViewById(R.id.sche_set_type_layout);
		assertTrue(AppRunner.waitFor(() -> services.getChildCount() == 3, 10000));
		// Clears the toasts recorded so far, so only ones raised by the offline save remain.
		ShadowToast.reset();
		AppRunner.offline(() -> {
			set.findViewById(R.id.saveview).performClick();
			return AppRunner.toldToRetry(set) && !set.isFinishing();
		});
	}

	@Test
	public void publishingFromAPickedDateMakesTheScheduleFollowTheTemplateFromThatDate() throws Exception {
		// A fresh audited doctor, so the template starts empty and the one period set below is its
		// only calendar.
		String doctorId = AppRunner.server().addDoctor("wenqs14", null, "pw141403", "温青霜", "audited").get("id").getAsString();
		// A week ahead, on today's weekday.
		Calendar from = day(7);
		IndexActivity index = logIn("wenqs14", "pw141403");
		SchedulingActivity week = openTemplate(index);
		ListView days = (ListView) week.findViewById(R.id.lv_scheduling);
		assertTrue(AppRunner.waitFor(() -> days.getChildCount() > 1, 10000));
		// Row of the template for that weekday, Sunday being row 0.
		int row = from.get(Calendar.DAY_OF_WEEK) - 1;
		days.setSelection(row);
		AppRunner.advance(100);
		// Child indices count from the first visible row, hence the offset; evening with start
		// item 0, service row 0 and count 3.
		setPeriod(week, days.getChildAt(row - days.getFirstVisiblePosition()).findViewById(R.id.even_view), 0, 0, 3);

		week.findViewById(R.id.titlebar_left_imagebutton).performClick();
		// leftBtn opens the date picker instead of the auto choice.
		ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
		Activity pick = AppRunner.follow();
		ViewPager months = (ViewPager) pick.findViewById(R.id.calendar_pager);
		// Moves the pager by the month difference, e.g. +1 when the day a week ahead falls in the
		// next month.
		months.setCurrentItem(months.getCurrentItem() + from.get(Calendar.MONTH) - day(0).get(Calendar.MONTH), false);
		AppRunner.advance(100);
		AppRunner.tapDay(months, from);
		assertTrue(AppRunner.texts(pick).contains(String.format("%d年%d月%d日", from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH))));
		// a date that cannot be sent says so, ends the loading and stays to be sent again
		AppRunner.offline(() -> {
			pick.findViewById(R.id.titlebar_right_btn).performClick();
			return AppRunner.toldToRetry(pick) && !pick.isFinishing();
		});
		pick.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(pick::isFinishing, 10000));
		// The template screen receives the picker's result, as in setPeriod.
		shadowOf(week).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		assertEquals(String.format("排班将从%d年%d月%d日开始生效", from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1, from.get(Calendar.DAY_OF_MONTH)),
				((TextView) week.findViewById(R.id.sche_toast)).getText().toString());
		// The published schedule starts on the padded picked date and holds exactly the one
		// calendar set above.
		assertTrue(AppRunner.server().store("schedules").stream().anyMatch(p -> p.get("doctorId").getAsString().equals(doctorId)
				&& p.get("startDate").getAsString().equals(date(from)) && p.getAsJsonArray("calendars").size() == 1));
		week.findViewById(R.id.titlebar_left_imagebutton).performClick();
		assertTrue(week.isFinishing());

		ScheduleActivity schedule = openSchedule("wenqs14", "pw141403");
		ListView list = ((RefreshLoadListView) schedule.findViewById(R.id.lv_expect_time)).getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> row(list, day(0), true) != null, 10000));
		// Today comes before the start date, so its evening is still rest.
		assertEquals("休息", texts(row(list, day(0), true).findViewById(R.id.even_view)));
		((View) list.findViewById(R.id.txt_load_more).getParent()).performClick();
		assertTrue(AppRunner.waitFor(() -> ScheduleActivity.getScheduleList(schedule).size() == 14, 10000));
		// Position 8 shows day 7, the picked date.
		list.setSelection(8);
		AppRunner.advance(100);
		// From the start date the template applies: the evening is open with no one booked.
		assertEquals("0人", texts(row(list, from, false).findViewById(R.id.even_view)));
	}
}
