/*
 * Checks that logging in reports the doctor's position. The test fixes the position through the
 * baidu.location.* system properties, logs in on the login screen, and waits for a new
 * loginHistory row on the server. It then waits another 300 ms and requires that exactly one row
 * was added, carrying the doctor id, the coordinates, the city and the source baidu_map.
 */
package com.solrono.doctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/**
	 * Clears the position after each test, so later tests in the same JVM do not inherit it.
	 */
	@After
	public void clearPosition() {
		System.clearProperty("baidu.location.latitude");
		System.clearProperty("baidu.location.longitude");
		System.clearProperty("baidu.location.city");
	}

	@Test
	public void mainScreenReportsThePositionOfTheLoggedInDoctor() {
		AppRunner.newProcess();
		System.setProperty("baidu.location.latitude", "25.0453");
		System.setProperty("baidu.location.longitude", "102.7097");
		System.setProperty("baidu.location.city", "昆明市");
		// Rows already stored by earlier logins are counted, so only the row added by this login
		// is checked.
		int before = server.store("loginHistory").size();

		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText("linzy01");
		((EditText) login.findViewById(R.id.login_password_edittext)).setText("pass1234");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		assertTrue(AppRunner.follow() instanceof IndexActivity);

		assertTrue(AppRunner.waitFor(() -> server.store("loginHistory").size() > before, 5000));
		// The condition never holds, so this waits the full 300 ms. That gives a second report
		// time to appear before the count is checked.
		AppRunner.waitFor(() -> false, 300);
		assertEquals(before + 1, server.store("loginHistory").size());
		// The new row is the first one after the existing rows, at index before.
		JsonObject row = server.store("loginHistory").get(before);
		assertEquals("DOC0001", row.get("doctorId").getAsString());
		assertEquals("25.0453", row.get("latitude").getAsString());
		assertEquals("102.7097", row.get("longitude").getAsString());
		assertEquals("昆明市", row.get("city").getAsString());
		assertEquals("baidu_map", row.get("geographicSource").getAsString());
	}
}
