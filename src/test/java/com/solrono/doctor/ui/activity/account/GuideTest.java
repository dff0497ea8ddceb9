package com.solrono.doctor.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	@BeforeClass
	public static void startServer() {
		AppRunner.server();
	}

	@Test
	public void guidesEndOnTheMainScreen() {
		AppRunner.newProcess();
		AppRunner.launch();
		AppRunner.advance(3500);
		Activity guide = AppRunner.follow();
		assertTrue(guide instanceof GuideVerticalActivity);
		// each upward swipe turns one full page; one more past the fourth leaves the guide
		View pages = guide.findViewById(R.id.scrollview);
		int h = pages.getHeight();
		for (int page = 1; page < 4; page++) {
			swipe(pages, 0, h * 3 / 4, 0, h / 8);
			frames(guide, 500);
			assertEquals(page * h, pages.getScrollY());
			assertNull(AppRunner.follow());
		}
		swipe(pages, 0, h * 3 / 4, 0, h / 8);
		assertTrue(guide.isFinishing());
		// free-login browsing is on (support_free_login): the guide ends on the main screen, logged out
		Activity index = AppRunner.follow();
		assertTrue(index instanceof IndexActivity);
		assertTrue(index.findViewById(R.id.login_btn).isShown());

		// the pager guide (nothing in the app opens it) ends the same way, from its last page's button
		Activity pager = AppRunner.start(new Intent(AppRunner.app(), GuideActivity.class));
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.viewpager);
		int w = viewPager.getWidth();
		for (int page = 1; page < 4; page++) {
			swipe(viewPager, w * 7 / 8, h / 2, w / 8, h / 2);
			frames(pager, 1000);
			assertEquals(page, viewPager.getCurrentItem());
		}
		pager.findViewById(R.id.iv_start_weibo).performClick();
		assertTrue(pager.isFinishing());
		assertTrue(AppRunner.follow() instanceof IndexActivity);
	}

	/** Lets time pass while the screen draws its frames, as the display would. */
	private static void frames(Activity activity, int millis) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		for (int t = 0; t < millis; t += 16) {
			AppRunner.advance(16);
			activity.getWindow().getDecorView().draw(canvas);
		}
	}

	/** A finger drag from one point to another over 400 ms. */
	private static void swipe(View view, float x0, float y0, float x1, float y1) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 8; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 8, y0 + (y1 - y0) * i / 8, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 450, MotionEvent.ACTION_UP, x1, y1, 0));
	}
}
