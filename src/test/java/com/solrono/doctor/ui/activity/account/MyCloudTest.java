package com.solrono.doctor.ui.activity.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.activity.login.RegisterActivity;
import com.solrono.doctor.ui.activity.login.TermsActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.activity.user.SpecialityEditActivity;
import com.solrono.doctor.ui.view.InputPasswordView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.ReplacementServer;
import unnamed.VoipHelper;

/** The "my" tab (MyCloudActivity) and the screens it opens: settings, passwords, messages. */
@RunWith(RobolectricTestRunner.class)
public class MyCloudTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs a new doctor in on the login screen and opens "my" from the main screen. */
	private static MyCloudActivity openMy(String account, String password) {
		server.addDoctor(account, null, password, "方" + account, "audited");
		return logInAndOpenMy(account, password);
	}

	private static MyCloudActivity logInAndOpenMy(String account, String password) {
		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText(account);
		((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		IndexActivity index = (IndexActivity) AppRunner.follow();
		AppRunner.advance(1500);
		index.findViewById(R.id.rb_index_my_xy_radiobutton).performClick();
		return (MyCloudActivity) AppRunner.follow();
	}

	/** Waits for the app to ask for a screen, then starts it. */
	private static Activity next() {
		assertTrue(AppRunner.waitFor(() -> shadowOf(AppRunner.app()).peekNextStartedActivity() != null, 10000));
		return AppRunner.follow();
	}

	/** Waits for a dialog showing this text and returns it. */
	private static Dialog dialog(String text) {
		assertTrue(text, AppRunner.waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			TextView message = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.yes_no_text);
			return message != null && message.getText().toString().contains(text);
		}, 10000));
		return ShadowDialog.getLatestDialog();
	}

	private static void type(Activity protect, String digits) {
		((InputPasswordView) protect.findViewById(R.id.pwd_view)).setText(digits);
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	@Test
	public void myTabShowsLoginLinksOrTheDoctorAndOpensEachScreen() {
		AppRunner.newProcess();
		IndexActivity guest = (IndexActivity) AppRunner.start(new Intent(AppRunner.app(), IndexActivity.class));
		AppRunner.advance(1500);
		guest.findViewById(R.id.rb_index_my_xy_radiobutton).performClick();
		MyCloudActivity loggedOut = (MyCloudActivity) AppRunner.follow();
		assertTrue(shown(loggedOut, R.id.mycloud_unlogin_lay) && !shown(loggedOut, R.id.mycloud_login_lay));
		loggedOut.findViewById(R.id.txt_login).performClick();
		assertTrue(AppRunner.follow() instanceof LoginActivity);
		loggedOut.findViewById(R.id.txt_register).performClick();
		assertTrue(AppRunner.follow() instanceof RegisterActivity);

		JsonObject doctor = server.addDoctor("myqr08", null, "pw0808", "宋明远", "update_audit");
		doctor.addProperty("jobTitle", "主治医师");
		doctor.addProperty("headUrl", server.saveFile("song.png", server.file("avatar_doc0001.png")));
		doctor.addProperty("qrCodeUrl", server.saveFile("song-qr.png", server.file("avatar_doc0001.png")));
		String id = doctor.get("id").getAsString();
		server.add("advisories", json("{doctorId:" + id + ",commentLevel:4}"));
		server.add("advisories", json("{doctorId:" + id + ",commentLevel:5}"));
		server.add("messages", json("{receiverId:" + id + ",receiveRole:doctor,messageType:system,readStatus:unread}"));
		MyCloudActivity my = logInAndOpenMy("myqr08", "pw0808");
		assertTrue(shown(my, R.id.mycloud_login_lay) && !shown(my, R.id.mycloud_unlogin_lay));
		assertTrue(AppRunner.texts(my).containsAll(Arrays.asList("宋明远", "主治医师")));
		assertTrue(shown(my, R.id.avatar_image_audit));
		assertTrue(AppRunner.waitFor(() -> ((RatingBar) my.findViewById(R.id.evaluate_score)).getRating() == 5f, 10000));
		assertTrue(AppRunner.waitFor(() -> shown(my, R.id.multiple_unreadnum_textview), 10000));
		assertTrue(AppRunner.waitFor(() -> ((ImageView) my.findViewById(R.id.avatar_image)).getDrawable() != null, 10000));

		Object[][] rows = {{R.id.mycloud_itemlayout_personal_data, BaseInfoActivity.class}, {R.id.mycloud_itemlayout_introduction, SpecialityEditActivity.class},
				{R.id.mycloud_itemlayout_message_center, MessageCenterActivity.class}, {R.id.mycloud_itemlayout_change_password, ChangePasswordActivity.class},
				{R.id.mycloud_itemlayout_my_service, TermsActivity.class}, {R.id.mycloud_itemlayout_system_settings, SystemSettingActivity.class},
				{R.id.avatar_image, BaseInfoActivity.class}};
		for (Object[] row : rows) {
			my.findViewById((Integer) row[0]).performClick();
			assertEquals(((Class<?>) row[1]).getName(), shadowOf(AppRunner.app()).getNextStartedActivity().getComponent().getClassName());
		}
		my.findViewById(R.id.titlebar_right_imagebutton).performClick();
		QrCodeActivity qr = (QrCodeActivity) AppRunner.follow();
		assertTrue(AppRunner.waitFor(() -> ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable() instanceof BitmapDrawable, 10000));
		assertTrue(AppRunner.texts(qr).contains(qr.getString(R.string.txt_code)));
	}

	@Test
	public void settingsUpdateTheAppOpenAboutPagesAndLogOutOnTheServer() throws Exception {
		MyCloudActivity my = openMy("setl08", "pw1808");
		String id = server.doctor("setl08").get("id").getAsString();
		assertTrue(AppRunner.waitFor(VoipHelper::isConnected, 10000));
		my.findViewById(R.id.mycloud_itemlayout_system_settings).performClick();
		SystemSettingActivity settings = (SystemSettingActivity) AppRunner.follow();
		assertTrue(shown(settings, R.id.system_itemlay_logout));

		ConnectivityManager net = (ConnectivityManager) AppRunner.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		byte[] apk = "PK-settings-package".getBytes("UTF-8");
		server.setLatestVersion("1.2", false, "新增消息中心", apk);
		try {
			settings.findViewById(R.id.system_itemlay_version).performClick();
			dialog("新增消息中心").findViewById(R.id.leftBtn).performClick();
			assertTrue(AppRunner.waitFor(() -> shadowOf(AppRunner.app()).peekNextStartedActivity() != null, 10000));
			Intent install = shadowOf(AppRunner.app()).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		} finally {
			server.setLatestVersion("1.0", false, "修复已知问题", server.file("xiaoyun_1.0.apk"));
		}

		settings.findViewById(R.id.system_itemlay_about).performClick();
		Activity about = AppRunner.follow();
		String[] pages = {"http://www.doctor-app.example", "http://weibo.com/u/1234567890"};
		int[] links = {R.id.textview1, R.id.textview2};
		for (int i = 0; i < 2; i++) {
			about.findViewById(links[i]).performClick();
			Activity web = AppRunner.follow();
			assertEquals(pages[i], shadowOf((WebView) web.findViewById(R.id.mPrivateWebView)).getLastLoadedUrl());
		}

		settings.findViewById(R.id.system_itemlay_logout).performClick();
		dialog(settings.getString(R.string.logout_current_user)).findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(() -> server.store("logoutHistory").stream().anyMatch(r -> id.equals(r.get("doctorId").getAsString())), 10000));
		assertEquals(id, server.lastRequest("doctor/logout").get("userId"));
		assertFalse(VoipHelper.isConnected());
		assertNull(DoctorApplication.getCurrentUser());
		IndexActivity index = (IndexActivity) AppRunner.follow();
		assertTrue(shown(index, R.id.login_btn) && shown(index, R.id.register_btn));
	}

	private static void fill(Activity a, String old, String fresh, String again) {
		((EditText) a.findViewById(R.id.change_password_oldpassword)).setText(old);
		((EditText) a.findViewById(R.id.change_password_newpassword)).setText(fresh);
		((EditText) a.findViewById(R.id.change_password_newpassword_again)).setText(again);
		a.findViewById(R.id.titlebar_right_btn).performClick();
	}

	@Test
	public void loginPasswordIsCheckedOnScreenChangedOnTheServerAndNeededAtTheNextLogin() {
		MyCloudActivity my = openMy("chpw08", "old808");
		my.findViewById(R.id.mycloud_itemlayout_change_password).performClick();
		ChangePasswordActivity change = (ChangePasswordActivity) AppRunner.follow();
		fill(change, "old808", "abc", "abc");
		assertEquals(change.getString(R.string.password_lenght_un_right), ShadowToast.getTextOfLatestToast());
		fill(change, "old808", "new8080", "new8081");
		assertEquals(change.getString(R.string.password_is_not_same), ShadowToast.getTextOfLatestToast());
		fill(change, "wrong808", "new8080", "new8080");
		assertTrue(AppRunner.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(change.isFinishing());
		fill(change, "old808", "new8080", "new8080");
		assertTrue(AppRunner.waitFor(change::isFinishing, 10000));
		assertEquals(change.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());

		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText("chpw08");
		((EditText) login.findViewById(R.id.login_password_edittext)).setText("old808");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(login.isFinishing());
		assertTrue(logInAndOpenMy("chpw08", "new8080").findViewById(R.id.mycloud_login_lay).isShown());
	}

	@Test
	public void payPasswordIsSetThenChangedAfterTheOldOneIsCheckedAndTooManyWrongTriesFreezeIt() {
		MyCloudActivity my = openMy("payw08", "pw8888");
		String id = server.doctor("payw08").get("id").getAsString();
		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		Activity create = next();
		type(create, "135790");
		type(create, "135790");
		create.findViewById(R.id.btn_sure).performClick();
		assertTrue(AppRunner.waitFor(create::isFinishing, 10000));
		JsonObject row = server.store("payPasswords").stream().filter(r -> id.equals(r.get("doctorId").getAsString())).findFirst().get();
		assertEquals("135790", row.get("pswd").getAsString());

		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		Activity update = next();
		type(update, "000000");
		update.findViewById(R.id.btn_sure).performClick();
		dialog("还可以输入4次").findViewById(R.id.leftBtn).performClick();
		type(update, "135790");
		update.findViewById(R.id.btn_sure).performClick();
		assertTrue(AppRunner.waitFor(() -> ((TextView) update.findViewById(R.id.txt_toast)).getText().toString()
				.equals(update.getString(R.string.input_six_password)), 10000));
		type(update, "246801");
		type(update, "246801");
		update.findViewById(R.id.btn_sure).performClick();
		assertTrue(AppRunner.waitFor(update::isFinishing, 10000));
		assertEquals("246801", row.get("pswd").getAsString());

		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		Activity wrong = next();
		for (int left = 4; left > 0; left--) {
			type(wrong, "111111");
			wrong.findViewById(R.id.btn_sure).performClick();
			dialog("还可以输入" + left + "次").findViewById(R.id.leftBtn).performClick();
		}
		type(wrong, "111111");
		wrong.findViewById(R.id.btn_sure).performClick();
		dialog("账户已冻结").findViewById(R.id.rightBtn).performClick();
		assertTrue(wrong.isFinishing());
		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		dialog("账户已冻结");
	}
}
