/*
 * Exercises doctor registration, opened from the login screen's register button, against the
 * shared ReplacementServer. Phone registration takes its code from an SMS broadcast built by
 * ProblemLoginTest.sms. Account-number registration must pass a confirmation dialog first. A
 * successful run finishes the register screen, opens BaseInfoActivity in create mode and logs in
 * as the new account. A further test checks the toast for each refused input and that no account
 * is stored for it.
 */
package com.solrono.doctor.ui.activity.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	private static ReplacementServer server;
	private RegisterActivity register;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	@Before
	public void openRegister() {
		AppRunner.newProcess();
		LoginActivity login = (LoginActivity) AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		login.findViewById(R.id.btn_register).performClick();
		register = (RegisterActivity) AppRunner.follow();
		AppRunner.advance(0);
	}

	private void type(int field, String text) {
		((TextView) register.findViewById(field)).setText(text);
		AppRunner.advance(0);
	}

	/** Presses 注册, then follows the new account to the profile screen. */
	private BaseInfoActivity registerAndFollow() {
		// Used only for phone registration. The account-number test needs the confirmation dialog
		// first and repeats these steps inline.
		register.findViewById(R.id.btn_register_sure).performClick();
		assertTrue(AppRunner.waitFor(register::isFinishing, 10000));
		BaseInfoActivity info = (BaseInfoActivity) AppRunner.follow();
		assertEquals("create_base_info", info.getIntent().getStringExtra("create_or_update_base_info"));
		// the department picker opens once the list the screen asks for at start is there
		assertTrue(AppRunner.waitFor(() -> info.getDepartmentNames() != null, 10000));
		// The picker lists the departments the screen loaded at start, in the server's order.
		info.findViewById(R.id.lay_department).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] {"内科", "外科", "中医科"}, shadowOf(picker).getItems());
		return info;
	}

	/**
	 * The SMS carries the code the server issued, and the app fills the verify field from it. The
	 * stored doctor then waits for audit as add_audit, and the login made right after registering
	 * sends the password the server stored.
	 */
	@Test
	public void phoneRegistrationTakesTheSmsCodeCreatesTheAccountAndOpensTheProfile() {
		type(R.id.etxt_register_phone_number, "13900000108");
		TextView button = register.findViewById(R.id.txt_verify_btn);
		button.performClick();
		// Unlike the recovery screen, this label puts the seconds in parentheses. 59 or 60 allows
		// for whether the first tick has run.
		assertTrue(AppRunner.waitFor(() -> button.getText().toString().matches("重新发送\\((59|60)\\)"), 10000));
		assertFalse(button.isEnabled());
		String code = server.verifyCode("13900000108");
		AppRunner.app().sendOrderedBroadcast(ProblemLoginTest.sms("1069000", "【医生】您的验证码是：" + code + "，请勿泄露。"), null);
		AppRunner.advance(0);
		assertEquals(code, ((TextView) register.findViewById(R.id.etxt_register_verify)).getText().toString());
		type(R.id.etxt_register_phone_pwd, "reg12345");

		registerAndFollow();
		JsonObject doctor = server.doctor("13900000108");
		assertEquals("add_audit", doctor.get("auditStatus").getAsString());
		assertEquals(doctor.get("password").getAsString(), server.lastRequest("doctor/login").get("password"));
		assertEquals("13900000108", server.lastRequest("doctor/login").get("userName"));
	}

	@Test
	public void accountNumberRegistrationAsksToConfirmThenCreatesTheAccountAndOpensTheProfile() {
		// button2 switches to the account-number form, with its own number field and two password
		// fields.
		register.findViewById(R.id.button2).performClick();
		AppRunner.advance(0);
		type(R.id.etxt_register_xy_number, "liuyf09");
		type(R.id.etxt_register_xy_pwd, "xy123456");
		type(R.id.etxt_register_xy_pwd_sure, "xy123456");
		register.findViewById(R.id.btn_register_sure).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("小运号注册后不能修改，确定注册吗？", ((TextView) confirm.findViewById(R.id.yes_no_text)).getText().toString());
		// The account does not exist yet while the dialog is open. It is created only after the
		// left button confirms.
		assertEquals(null, server.doctor("liuyf09"));
		confirm.findViewById(R.id.leftBtn).performClick();

		assertTrue(AppRunner.waitFor(register::isFinishing, 10000));
		BaseInfoActivity info = (BaseInfoActivity) AppRunner.follow();
		assertEquals("create_base_info", info.getIntent().getStringExtra("create_or_update_base_info"));
		assertEquals("xiaoyunNo", server.lastRequest("doctor/register").get("registerType"));
		assertEquals("add_audit", server.doctor("liuyf09").get("auditStatus").getAsString());
		assertEquals("liuyf09", server.lastRequest("doctor/login").get("userName"));
	}

	/**
	 * The cases run in order on one phone form. First comes a code that differs from the issued
	 * one, then the issued code with a three-letter password, then valid input with the terms box
	 * clicked. The click toggles the box off, so the form is refused for the terms alone.
	 */
	@Test
	public void registrationRefusesAWrongCodeAShortPasswordUntickedTermsOrUnequalPasswords() {
		type(R.id.etxt_register_phone_number, "13900000109");
		TextView button = register.findViewById(R.id.txt_verify_btn);
		button.performClick();
		assertTrue(AppRunner.waitFor(() -> button.getText().toString().startsWith("重新发送("), 10000));
		String code = server.verifyCode("13900000109");
		// Picking 000000, or 111111 when 000000 is the issued code, keeps the first case's code
		// always wrong.
		String[][] cases = {{code.equals("000000") ? "111111" : "000000", "reg12345", "验证码错误"},
				{code, "abc", "密码长度应为4到16位"}, {code, "reg12345", "请阅读并同意服务条款"}};
		for (String[] c : cases) {
			type(R.id.etxt_register_verify, c[0]);
			type(R.id.etxt_register_phone_pwd, c[1]);
			if (c[2].contains("条款")) {
				register.findViewById(R.id.cb_agree).performClick();
			}
			register.findViewById(R.id.btn_register_sure).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		register.findViewById(R.id.button2).performClick();
		AppRunner.advance(0);
		type(R.id.etxt_register_xy_number, "liuyf10");
		type(R.id.etxt_register_xy_pwd, "xy123456");
		// Unequal passwords on the account-number form are refused with their own toast.
		type(R.id.etxt_register_xy_pwd_sure, "xy654321");
		register.findViewById(R.id.btn_register_sure).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		// None of the refused attempts stored a doctor for the phone or for the account number.
		assertEquals(null, server.doctor("13900000109"));
		assertEquals(null, server.doctor("liuyf10"));
	}
}
