/*
 * Drives the forgotten-password flow of the doctor app under Robolectric against the shared
 * ReplacementServer. It covers the help menu under the login box, SMS and email recovery on
 * ProblemLoginActivity, and the new-password screen that logs the doctor in. Each test starts on a
 * new LoginActivity, opens the menu through pickHelp and reaches the recovery screen through
 * openRecovery. Verification codes are read back from the server; for SMS recovery they are also
 * delivered to the app as an SMS_RECEIVED broadcast built by sms, which RegisterTest reuses. Time
 * is moved with AppRunner.advance so countdowns can be checked at fixed points.
 */
package com.solrono.doctor.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ProblemLoginTest {

	/**
	 * Set once for the class. Tests read issued codes, the app's last requests and stored doctors
	 * from it.
	 */
	private static ReplacementServer server;
	private LoginActivity login;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	@Before
	public void openLogin() {
		// A new login screen per test is kept in login, so started intents and results can be read
		// from its shadow.
		AppRunner.newProcess();
		login = (LoginActivity) AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
	}

	/** Opens the help menu under the login box and picks an entry. */
	private void pickHelp(int entry) {
		// The link shows a popup menu, which is taken as the app's latest popup. No other popup
		// may open between the click and this lookup.
		login.findViewById(R.id.txt_base_info_get_pwd).performClick();
		PopupWindow menu = shadowOf(AppRunner.app()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		ListView list = menu.getContentView().findViewById(R.id.lv_menu_list_view);
		// performItemClick needs a row view, so the adapter builds one for the entry. Position and
		// id are both the entry index.
		list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
		AppRunner.advance(0);
	}

	/**
	 * Entries 0 and 1 start ProblemLoginActivity for a result, with op_type 0 for SMS and 1 for
	 * email; the email entry also carries its own title. Entry 2 shows a dialog whose left button
	 * calls the safety centre and closes the dialog.
	 */
	@Test
	public void helpMenuOpensRecoveryBySmsOrEmailAndCallsTheSafetyCentre() {
		pickHelp(0);
		Intent sms = shadowOf(login).getNextStartedActivityForResult().intent;
		assertEquals(ProblemLoginActivity.class.getName(), sms.getComponent().getClassName());
		// The default of -1 makes a missing extra fail the check instead of reading as the SMS
		// value 0.
		assertEquals(0, sms.getIntExtra("op_type", -1));
		pickHelp(1);
		Intent email = shadowOf(login).getNextStartedActivityForResult().intent;
		assertEquals(1, email.getIntExtra("op_type", -1));
		assertEquals("邮箱找回密码", email.getStringExtra("show_title_value"));

		pickHelp(2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.leftBtn).performClick();
		// The call is started without asking for a result, so it is taken with
		// getNextStartedActivity rather than the for-result queue.
		Intent call = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
		assertFalse(dialog.isShowing());
	}

	/** Picks a recovery entry of the help menu and opens the screen it asked for. */
	private ProblemLoginActivity openRecovery(int entry, String account) {
		// Entry 0 leads to SMS recovery and entry 1 to email. The recovery screen started by the
		// menu is followed, and the account is typed into it.
		pickHelp(entry);
		ProblemLoginActivity problem = (ProblemLoginActivity) AppRunner.follow();
		((EditText) problem.findViewById(R.id.etxt_problem_login_account_number)).setText(account);
		AppRunner.advance(0);
		return problem;
	}

	/** The SMS_RECEIVED broadcast of one text message, as a GSM SMS-DELIVER PDU in UCS-2. */
	public static Intent sms(String from, String body) {
		// The message is built byte by byte in this order: a header, the sender's digits, a fixed
		// block, then the body's byte length and bytes.
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0);
		pdu.write(0x04);
		// This length counts digits, not bytes: a seven-digit sender writes 7 here but takes four
		// bytes below.
		pdu.write(from.length());
		pdu.write(0x81);
		// Digits are packed two to a byte with the first digit in the low nibble, and an odd last
		// digit is padded with F. For "1069000" the bytes are 0x01, 0x96, 0x00, 0xF0. The sender
		// must hold ASCII digits only.
		for (int i = 0; i < from.length(); i += 2) {
			int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
			pdu.write(high << 4 | (from.charAt(i) - '0'));
		}
		// The same bytes sit between the address and the body in every message built here, so
		// messages differ only by sender and body.
		byte[] rest = {0, 0x08, 0x61, 0x50, 0x01, 0x21, 0x43, 0x65, 0};
		pdu.write(rest, 0, rest.length);
		// For the Chinese and ASCII text used here, UTF-16BE gives two bytes per character. The
		// length written next must fit in one byte, because write keeps only its low 8 bits.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.write(text, 0, text.length);
		// The pdus extra holds one PDU per message part, here one. The 3gpp format tells the
		// platform's SMS parsing to read it as GSM.
		return new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp");
	}

	/**
	 * The countdown is checked at two points. The label shows 60 or 59 depending on whether the
	 * first tick has run, and 40 or 39 after 20 s. After a further 40 s, 60 s in all, the button
	 * is enabled again with its plain resend label.
	 */
	@Test
	public void smsRecoveryCountsDownTakesTheCodeFromTheSmsAndOpensTheNewPasswordScreen() {
		ProblemLoginActivity problem = openRecovery(0, "13800000001");
		TextView button = problem.findViewById(R.id.txt_base_info_get_verify);
		button.performClick();
		assertTrue(AppRunner.waitFor(() -> button.getText().toString().matches("重新发送(59|60)秒"), 10000));
		assertFalse(button.isEnabled());
		// The code request sent by the recovery screen is marked with operateType retrieve.
		assertEquals("retrieve", server.lastRequest("doctor/sendVerifyCode").get("operateType"));
		AppRunner.advance(20000);
		assertTrue(button.getText().toString().matches("重新发送(39|40)秒"));

		// a message that ends before six digits after the marker gives no code
		AppRunner.app().sendOrderedBroadcast(sms("1069000", "【医生】您的验证码是：12"), null);
		AppRunner.advance(0);
		assertEquals("", ((TextView) problem.findViewById(R.id.etxt_problem_login_verify)).getText().toString());
		// The code the server issued for the phone is sent inside a longer message, so the app has
		// to pick it out after the marker text.
		String code = server.verifyCode("13800000001");
		AppRunner.app().sendOrderedBroadcast(sms("1069000", "【医生】您的验证码是：" + code + "，十分钟内有效。"), null);
		AppRunner.advance(0);
		assertEquals(code, ((TextView) problem.findViewById(R.id.etxt_problem_login_verify)).getText().toString());
		AppRunner.advance(40000);
		assertTrue(button.isEnabled());
		assertEquals("重新发送", button.getText().toString());

		// The title bar's right button submits the account and code. The next screen starts
		// asynchronously, so the test waits until a started activity appears.
		problem.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(() -> shadowOf(problem).peekNextStartedActivity() != null, 10000));
		Intent next = shadowOf(problem).getNextStartedActivity();
		assertEquals(UpdatePasswrodActivity.class.getName(), next.getComponent().getClassName());
		// Both 13800000001 and linzy01 lead to DOC0001 in these tests. The id and the typed
		// account are passed on to the new-password screen.
		assertEquals("DOC0001", next.getStringExtra("id"));
		assertEquals("13800000001", next.getStringExtra("account_number"));
	}

	/**
	 * No broadcast carries an email, so the code is read from the last entry of the server's
	 * smsOutbox store and typed in by hand. That entry's target is the account's bound address.
	 */
	@Test
	public void emailRecoverySendsTheCodeToTheBoundEmailAndOpensTheNewPasswordScreen() {
		ProblemLoginActivity problem = openRecovery(1, "linzy01");
		TextView button = problem.findViewById(R.id.txt_base_info_get_verify);
		button.performClick();
		// The button's text leaving its first label is the sign that the send request has
		// completed.
		assertTrue(AppRunner.waitFor(() -> !button.getText().toString().equals("获取验证码"), 10000));
		assertEquals("验证码已发送到您的邮箱", ShadowToast.getTextOfLatestToast());
		JsonObject mail = server.store("smsOutbox").get(server.store("smsOutbox").size() - 1);
		assertEquals("linzhiyuan@example.com", mail.get("target").getAsString());

		((TextView) problem.findViewById(R.id.etxt_problem_login_verify)).setText(mail.get("verifyCode").getAsString());
		problem.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(() -> shadowOf(problem).peekNextStartedActivity() != null, 10000));
		Intent next = shadowOf(problem).getNextStartedActivity();
		assertEquals(UpdatePasswrodActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("DOC0001", next.getStringExtra("id"));
		assertEquals("linzy01", next.getStringExtra("account_number"));
	}

	/**
	 * Each case opens email recovery for one account. An unknown account makes the screen finish
	 * with 1007, and one without an email with 1006. Each code makes the login screen show its own
	 * safety-centre prompt, whose left button calls the centre.
	 */
	@Test
	public void emailRecoveryOfAnUnknownOrEmailLessAccountOffersTheSafetyCentre() {
		String[][] cases = {{"nobody99", "1007", "绑定的邮箱有误，是否联系安全中心？"}, {"zhouqm02", "1006", "该小运号未绑定邮箱，请联系安全中心"}};
		for (String[] c : cases) {
			ProblemLoginActivity problem = openRecovery(1, c[0]);
			problem.findViewById(R.id.txt_base_info_get_verify).performClick();
			assertTrue(AppRunner.waitFor(problem::isFinishing, 10000));
			assertEquals(Integer.parseInt(c[1]), shadowOf(problem).getResultCode());
			// Robolectric does not hand a finished activity's result to its caller, so the result
			// is passed to login by hand. Taking the intent pickHelp started also empties the
			// queue for the next case.
			shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, shadowOf(problem).getResultCode(), null);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(c[2], ((TextView) dialog.findViewById(R.id.yes_no_text)).getText().toString());
			dialog.findViewById(R.id.leftBtn).performClick();
			assertEquals("tel:4000000000", shadowOf(login).getNextStartedActivity().getDataString());
		}
	}

	/**
	 * addDoctor stores an audited doctor with a known old password. After recovery and a new
	 * password, the stored password must differ, and the automatic login must send exactly the
	 * value the server now stores.
	 */
	@Test
	public void newPasswordIsSavedThenLogsInAndOpensTheMainScreen() {
		JsonObject doctor = server.addDoctor("wangxm03", "13800000103", "old12345", "王晓明", "audited");
		String oldPassword = doctor.get("password").getAsString();
		ProblemLoginActivity problem = openRecovery(0, "13800000103");
		problem.findViewById(R.id.txt_base_info_get_verify).performClick();
		assertTrue(AppRunner.waitFor(() -> server.verifyCode("13800000103") != null, 10000));
		((TextView) problem.findViewById(R.id.etxt_problem_login_verify)).setText(server.verifyCode("13800000103"));
		problem.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(() -> shadowOf(problem).peekNextStartedActivity() != null, 10000));
		// The new-password screen is followed only after a started activity has appeared, that is,
		// after the code was accepted.
		UpdatePasswrodActivity update = (UpdatePasswrodActivity) AppRunner.follow();

		((TextView) update.findViewById(R.id.etxt_problem_login_pwd)).setText("new54321");
		((TextView) update.findViewById(R.id.etxt_problem_login_pwd_sure)).setText("new54321");
		update.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(update::isFinishing, 10000));
		assertEquals(doctor.get("id").getAsString(), server.lastRequest("doctor/resetPwd").get("id"));
		assertNotEquals(oldPassword, doctor.get("password").getAsString());
		assertEquals("13800000103", server.lastRequest("doctor/login").get("userName"));
		assertEquals(doctor.get("password").getAsString(), server.lastRequest("doctor/login").get("password"));
		// Saving the password finishes both the login and the recovery screens and opens the main
		// screen. The main screen shows the doctor's name once its data arrives.
		assertTrue(login.isFinishing());
		assertTrue(problem.isFinishing());
		Activity index = AppRunner.follow();
		assertTrue(index instanceof IndexActivity);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(index).contains("王晓明"), 10000));
	}
}
