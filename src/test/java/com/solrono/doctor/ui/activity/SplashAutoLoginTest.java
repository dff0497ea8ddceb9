/*
 * Exercises the splash screen's automatic login from stored credentials. loggedInBefore writes the
 * preferences that a returning doctor would leave behind, then each test launches the app and
 * checks where it lands. A recent login is repeated on the server and opens either the main screen
 * or, for a doctor with no profile yet, the profile form in create mode. A login older than three
 * days is not repeated, and the main screen is left logged out.
 */
package com.solrono.doctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.ReplacementServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashAutoLoginTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** A later start of the app by someone who logged in with these credentials some time ago. */
	private static void loggedInBefore(String account, String password, long ago) {
		AppRunner.newProcess();
		// With the first-login flag cleared and the login state saved as true, the launch is a
		// later start rather than a first run.
		AppPreferences.putRunCountFlag(AppRunner.app(), "isFirstLogin", false);
		AppPreferences.saveCredentials(account, password);
		AppPreferences.saveLoginState(true);
		// The age is taken off the current time, so passing 3600000 stores a login made one hour
		// earlier.
		AppPreferences.saveLastLoginTime(System.currentTimeMillis() - ago);
	}

	@Test
	public void storedLoginLogsInAndOpensMainScreen() {
		// One hour is well inside the three-day window, so the splash is expected to log in again
		// with the stored account.
		loggedInBefore("linzy01", "pass1234", 3600000L);
		Activity splash = AppRunner.launch();
		assertTrue(AppRunner.waitFor(splash::isFinishing, 10000));
		// The server must have received the stored account as userName in its latest login
		// request.
		assertEquals("linzy01", server.lastRequest("doctor/login").get("userName"));
		assertEquals("DOC0001", DoctorApplication.getCurrentUser().id);
		assertEquals(splash.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
		Activity index = AppRunner.follow();
		assertTrue(index instanceof IndexActivity);
		assertTrue(AppRunner.texts(index).contains("林知远"));
		assertTrue(AppRunner.texts(index).contains("主任医师"));
	}

	@Test
	public void storedLoginOfDoctorWithoutProfileOpensProfile() {
		loggedInBefore("13800000002", "abc12345", 3600000L);
		Activity splash = AppRunner.launch();
		assertTrue(AppRunner.waitFor(splash::isFinishing, 10000));
		Activity profile = AppRunner.follow();
		assertTrue(profile instanceof BaseInfoActivity);
		assertEquals("create_base_info", profile.getIntent().getStringExtra("create_or_update_base_info"));
		assertTrue(AppRunner.texts(profile).contains(profile.getString(R.string.complete_doctor_userinfo)));
		assertEquals("DOC0002", DoctorApplication.getCurrentUser().id);
	}

	@Test
	public void loginOlderThanThreeDaysIsNotRepeated() {
		// 4 * 24 * 3600000 ms is four days, past the three-day limit in the test's name.
		loggedInBefore("linzy01", "pass1234", 4 * 24 * 3600000L);
		// The latest login request is captured before launch; assertSame below proves that no
		// newer request replaced it.
		Map<String, String> before = server.lastRequest("doctor/login");
		Activity splash = AppRunner.launch();
		// The condition is never true, so this call only lets 500 ms pass before the next screen
		// is followed.
		AppRunner.waitFor(() -> false, 500);
		Activity index = AppRunner.follow();
		assertTrue(index instanceof IndexActivity);
		assertSame(before, server.lastRequest("doctor/login"));
		assertNull(DoctorApplication.getCurrentUser());
		assertTrue(index.findViewById(R.id.login_btn).isShown());
	}
}
