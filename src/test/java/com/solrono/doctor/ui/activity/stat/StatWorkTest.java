/*
 * Opens the work statistics from the main screen of a seeded doctor and checks its two pages: the
 * yearly chart of monthly consultation counts and the praise summary. The pages live in a
 * ViewPager, so views are looked up through find, which searches each page rather than the main
 * window. Data comes from the server's countWorkloadAccount and countCommentLevel requests, both
 * sent with the doctor's id. The last test opens the screen while offline.
 */
package com.solrono.doctor.ui.activity.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.schedule.ScheduleTest;
import com.solrono.doctor.ui.view.XYChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Work statistics (StatWorkMainActivity): the yearly trend and the praise pages, from the doctor's consultations. */
@RunWith(RobolectricTestRunner.class)
public class StatWorkTest {

	private static Activity open() {
		// Logs in through ScheduleTest's helper with its seeded account and taps the statistics
		// entry.
		ScheduleTest.logIn("tangwj14", "pw141414").findViewById(R.id.layout_Statistics).performClick();
		return AppRunner.follow();
	}

	/** A view of the pages: each is an activity's window of its own, which the main window's lookup does not enter. */
	private static View find(Activity a, int id) {
		ViewPager pages = (ViewPager) a.findViewById(R.id.guidePages);
		// Returns the view from the first page that holds the id, or null when none does.
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (pages.getChildAt(i).findViewById(id) != null) {
				return pages.getChildAt(i).findViewById(id);
			}
		}
		return null;
	}

	private static String text(Activity a, int id) {
		View view = find(a, id);
		return view == null ? null : ((TextView) view).getText().toString();
	}

	private static boolean shown(Activity a, int id) {
		// Throws a NullPointerException when no page holds the id.
		return find(a, id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void trendShowsMonthlyTotalsOfTheLatestYearWithDataAndStepsBetweenYears() {
		Activity stat = open();
		// Waits for the chart to show 2025. The toast reports the calendar year as having no data.
		assertTrue(AppRunner.waitFor(() -> "2025年".equals(text(stat, R.id.current_year_tv)), 10000));
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals("DOC1401", AppRunner.server().lastRequest("doctor/countWorkloadAccount").get("id"));
		XYChartView chart = (XYChartView) find(stat, R.id.xy_chartview);
		// phone, text and outer-service consultations of 2025 month by month; the closed one is not counted
		double[] y2025 = {2, 0, 3, 0, 0, 5, 0, 0, 0, 0, 0, 1};
		for (int m = 1; m <= 12; m++) {
			assertEquals(y2025[m - 1], chart.getMap().get((double) m), 0);
		}
		assertEquals("2024年", text(stat, R.id.pre_year_tv));
		// 2025 has an earlier year but no later one, so only the previous-year step shows.
		assertTrue(shown(stat, R.id.pre_year_tv) && !shown(stat, R.id.next_year_tv));

		find(stat, R.id.pre_year_tv).performClick();
		AppRunner.advance(10);
		assertEquals("2024年", text(stat, R.id.current_year_tv));
		assertEquals(2.0, chart.getMap().get(3.0), 0);
		assertEquals(2.0, chart.getMap().get(7.0), 0);
		assertEquals(0.0, chart.getMap().get(6.0), 0);
		// In 2024 only the next-year step shows, so 2024 is the earliest year with data.
		assertTrue(!shown(stat, R.id.pre_year_tv) && shown(stat, R.id.next_year_tv));
		find(stat, R.id.next_year_tv).performClick();
		AppRunner.advance(10);
		assertEquals("2025年", text(stat, R.id.current_year_tv));
		assertEquals(5.0, chart.getMap().get(6.0), 0);

		// leaving the statistics ends both pages with it
		Activity trend = StatWorkMainActivity.getLocalActivityManager((StatWorkMainActivity) stat).getActivity("theme");
		Activity praise = StatWorkMainActivity.getLocalActivityManager((StatWorkMainActivity) stat).getActivity("custom");
		stat.findViewById(R.id.titlebar_left_imagebutton).performClick();
		// Pause and destroy are driven by hand after the back tap, and destroying the host must
		// destroy both page activities.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(stat);
		host.callActivityOnDestroy(stat);
		assertTrue(stat.isFinishing() && trend.isDestroyed() && praise.isDestroyed());
	}

	@Test
	public void praiseShowsTheFiveLevelsGoodRateAndRankAndAFaceShowsItsShare() {
		Activity stat = open();
		((ViewPager) stat.findViewById(R.id.guidePages)).setCurrentItem(1);
		// Once the second page is selected, its praise figures load.
		assertTrue(AppRunner.waitFor(() -> "100%".equals(text(stat, R.id.praise_percent_tv)), 10000));
		assertEquals("DOC1401", AppRunner.server().lastRequest("doctor/countCommentLevel").get("id"));
		assertEquals("好评排名第1名", text(stat, R.id.praise_rank_tv));
		assertEquals("非常好：60%", text(stat, R.id.praise_item_detail));
		// 6 reviews at 60% make 10 reviews in all, so the 30% level below holds 3 of them.
		assertEquals("6条评价", text(stat, R.id.praise_num));

		// the faces turn so that the selected one sits in the middle; the fourth face is the next level down
		find(stat, R.id.praise_img4).performClick();
		assertEquals("很好：30%", text(stat, R.id.praise_item_detail));
		assertEquals("3条评价", text(stat, R.id.praise_num));
		// a level nobody gave cannot be selected
		find(stat, R.id.praise_img1).performClick();
		assertEquals("很好：30%", text(stat, R.id.praise_item_detail));
	}

	@Test
	public void trendAndPraiseThatCannotBeLoadedSaySoAndEndTheLoading() throws Exception {
		IndexActivity index = ScheduleTest.logIn("tangwj14", "pw141414");
		// The toast record is reset so the count of 2 holds only this test's toasts.
		ShadowToast.reset();
		AppRunner.offline(() -> {
			index.findViewById(R.id.layout_Statistics).performClick();
			Activity stat = AppRunner.follow();
			// both pages load at once: each tells of its failure
			return AppRunner.waitFor(() -> ShadowToast.shownToastCount() == 2, 10000) && AppRunner.toldToRetry(stat);
		});
	}
}
