/*
 * Checks that the push channel bound at start-up goes along with a login, and that clicking a
 * notification opens the message centre. The test waits for the binding and reads the stored
 * token. It logs in on the login screen, then checks that the login request carried the same token
 * and that the server stored it on the doctor's record. Finally it clicks a notification and
 * follows the screen it opens.
 */
package com.solrono.doctor.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.android.pushservice.PushManager;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.account.MessageCenterActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PushBindingTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	@Test
	public void boundChannelGoesWithLoginAndNotificationOpensMessageCentre() {
		AppRunner.newProcess();
		AppRunner.launch();
		assertTrue(AppRunner.waitFor(() -> AppPreferences.isBaiduPushBound(AppRunner.app()), 5000));
		String token = AppPreferences.getBaiduPushToken();
		// The token must be two runs of digits joined by a comma. The token itself is the failure
		// message, so a wrong one shows in the report.
		assertTrue(token, token.matches("\\d+,\\d+"));

		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText("linzy01");
		((EditText) login.findViewById(R.id.login_password_edittext)).setText("pass1234");
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishes only after the server has answered, which can take up to 10 s.
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		assertEquals(token, server.lastRequest("doctor/login").get("token"));
		assertEquals(token, server.doctor("linzy01").get("token").getAsString());
		assertTrue(AppRunner.follow() instanceof IndexActivity);

		PushManager.clickNotification(AppRunner.app(), "新消息", "您有一条新的系统消息", "{}");
		// The condition never holds, so this simply lets 300 ms pass for the click to be handled.
		AppRunner.waitFor(() -> false, 300);
		Activity centre = AppRunner.follow();
		assertTrue(centre instanceof MessageCenterActivity);
		assertTrue(AppRunner.texts(centre).contains(centre.getString(R.string.message_center)));
	}
}
