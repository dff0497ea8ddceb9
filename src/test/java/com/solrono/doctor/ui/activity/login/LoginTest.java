/*
 * Checks login from the main screen against the stub server. A blank password is caught on the
 * device and sends nothing, a wrong password shows the server's message and leaves no current
 * user, and a phone number with the right password signs in and returns to the main screen showing
 * the doctor's name.
 */
package com.solrono.doctor.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.ReplacementServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	@Test
	public void logInWithAccountOrPhoneOpensMainScreen() {
		// Starts from a fresh process so that no earlier test leaves a user logged in.
		AppRunner.newProcess();
		Activity index = AppRunner.start(new Intent(AppRunner.app(), IndexActivity.class));
		index.findViewById(R.id.login_btn).performClick();
		Activity login = AppRunner.follow();
		assertTrue(login instanceof LoginActivity);
		EditText user = (EditText) login.findViewById(R.id.login_username_edittext);
		EditText password = (EditText) login.findViewById(R.id.login_password_edittext);

		// an empty field is caught before anything is sent
		Map<String, String> before = server.lastRequest("doctor/login");
		user.setText("linzy01");
		password.setText("");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals(login.getString(R.string.login_password_length_tips), ShadowToast.getTextOfLatestToast());
		// A condition that is never true simply lets 300 ms of work run before the check.
		AppRunner.waitFor(() -> false, 300);
		assertSame(before, server.lastRequest("doctor/login"));

		// a wrong password shows the server's message
		password.setText("wrong999");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals("linzy01", server.lastRequest("doctor/login").get("userName"));
		// A rejected login must leave no current user.
		assertTrue(DoctorApplication.getCurrentUser() == null);

		// the phone number and the right password log in and open the main screen
		user.setText("13800000001");
		password.setText("pass1234");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		Map<String, String> sent = server.lastRequest("doctor/login");
		assertEquals("13800000001", sent.get("userName"));
		// The password must not be sent as typed.
		assertNotEquals("pass1234", sent.get("password"));
		// The phone number must resolve to the stub server's doctor DOC0001, whose name 林知远 later
		// shows on the main screen.
		assertEquals("DOC0001", DoctorApplication.getCurrentUser().id);
		assertTrue(AppPreferences.isLoggedIn());
		assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
		Activity home = AppRunner.follow();
		assertTrue(home instanceof IndexActivity);
		assertTrue(AppRunner.texts(home).contains("林知远"));
	}
}
