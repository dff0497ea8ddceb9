/*
 * Checks a first start. Creating the application sets up the location client. The splash screen
 * starts up, the start-up adverts are fetched and kept, the push channel binds, and after the
 * splash delay the guide screen replaces the splash screen.
 */
package com.solrono.doctor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.ui.activity.SplashActivity;
import com.solrono.doctor.ui.activity.account.GuideVerticalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	/**
	 * Set once before the tests, so that the requests the app sends can be read back.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	@Test
	public void firstStartInitialisesTheAppAndLandsOnGuide() {
		final DoctorApplication app = (DoctorApplication) AppRunner.app();
		// Creating the application has already set this static field.
		assertNotNull(DoctorApplication.locationClient);

		Activity splash = AppRunner.launch();
		assertTrue(splash instanceof SplashActivity);

		// the adverts of the main screen are asked for at start-up and kept
		assertTrue(AppRunner.waitFor(() -> app.getAdvertsByPosition("AD000004") != null
				&& !app.getAdvertsByPosition("AD000004").isEmpty(), 10000));
		// The advert request carried the same position code that the app keys its adverts by.
		assertEquals("AD000004", server.lastRequest("ad/get").get("positionCode"));
		assertEquals(2, app.getAdvertsByPosition("AD000004").size());
		// the push service binds and hands the app its channel
		assertTrue(AppRunner.waitFor(() -> AppPreferences.isBaiduPushBound(app), 5000));

		// Still showing after 2 s but finishing by 3.5 s, so the splash delay lies between those
		// two times.
		AppRunner.advance(2000);
		assertFalse(splash.isFinishing());
		AppRunner.advance(1500);
		Activity guide = AppRunner.follow();
		assertTrue(guide instanceof GuideVerticalActivity);
		assertTrue(splash.isFinishing());
		// The guide is checked by its visible text, not only by its class.
		assertTrue(AppRunner.texts(guide).contains(guide.getString(com.solrono.doctor.R.string.text_guide_slide_up)));
	}
}
