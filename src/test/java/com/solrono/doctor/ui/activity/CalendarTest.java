/*
 * Checks the month pager: it opens on March of the current year and moves one month for each
 * horizontal drag.
 */
package com.solrono.doctor.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** CalendarActivity, which nothing in the app starts: run from its intent. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	@Test
	public void calendarOpensOnMarchAndSwipesBetweenMonths() {
		CalendarActivity calendar = (CalendarActivity) AppRunner.start(new Intent(AppRunner.app(), CalendarActivity.class));
		ViewPager months = (ViewPager) calendar.findViewById(R.id.calendar_pager);
		// pages count months from January 1970, the earliest date the calendar allows
		int march = (Calendar.getInstance().get(Calendar.YEAR) - 1970) * 12 + 2;
		AppRunner.advance(1000);
		assertEquals(march, months.getCurrentItem());
		// Swipes back one month, then forward twice, so the pager ends one month after March.
		for (int step : new int[]{-1, 1, 1}) {
			// A forward drag starts at 90% of the width and moves left. A backward drag starts at
			// 10% and moves right.
			float from = months.getWidth() * (step > 0 ? 0.9f : 0.1f);
			long t = SystemClock.uptimeMillis();
			for (int i = 0; i <= 8; i++) {
				int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
				// Nine events, 30 ms apart, each move 10% of the width, so a drag covers 80% of
				// the width in 240 ms. For step -1, x goes from 0.1w up to 0.9w.
				months.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, action, from - step * i * 0.1f * months.getWidth(), 100, 0));
			}
			// Lets the page settle before the current item is read.
			AppRunner.advance(1000);
			march += step;
			assertEquals(march, months.getCurrentItem());
		}
	}
}
