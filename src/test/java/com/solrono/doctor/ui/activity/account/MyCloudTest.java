/*
 * Drives the doctor's "my" tab and the screens it leads to, against the replacement server. It
 * covers the logged-out and logged-in header, the menu rows and their target screens, and the
 * settings actions: version update, the about links and logout. It also covers the login-password
 * change, paging, reading and deleting in the message centre, and the pay password's creation,
 * change, freeze after five wrong tries and an expired freeze. Helpers add a doctor to the server,
 * log in on the login screen and switch to the tab. Results that depend on server answers are
 * polled with waitFor for up to 10 s.
 */
package com.solrono.doctor.ui.activity.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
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
import com.solrono.doctor.ui.fragment.MessageAdvisoryFragment;
import com.solrono.doctor.ui.fragment.MessageSystemFragment;
import com.solrono.doctor.ui.view.InputPasswordView;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.ReplacementServer;
import unnamed.VoipHelper;

/** The "my" tab (MyCloudActivity) and the screens it opens: settings, passwords, messages. */
@RunWith(RobolectricTestRunner.class)
public class MyCloudTest {

	/**
	 * Set once for the class in startServer and shared by every test; each test adds its doctor
	 * under a distinct account name instead of reusing one.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs a new doctor in on the login screen and opens "my" from the main screen. */
	private static MyCloudActivity openMy(String account, String password) throws ReflectiveOperationException {
		// The doctor is added with audit state "audited" and a display name made from "方" plus the
		// account, so the login that follows has a matching account.
		server.addDoctor(account, null, password, "方" + account, "audited");
		return logInAndOpenMy(account, password);
	}

	/**
	 * Used directly when a test needs to prepare the doctor's server data before logging in, and
	 * through openMy otherwise.
	 */
	private static MyCloudActivity logInAndOpenMy(String account, String password) throws ReflectiveOperationException {
		// AppRunner.logIn is expected to end on the main screen, which is why the result is cast
		// to IndexActivity.
		IndexActivity index = (IndexActivity) AppRunner.logIn(account, password);
		AppRunner.advance(1500);
		index.findViewById(R.id.rb_index_my_xy_radiobutton).performClick();
		return (MyCloudActivity) AppRunner.follow();
	}

	/**
	 * Puts digits into the six-box password view; the set and change flows call it twice with the
	 * same digits, once for entry and once for confirmation.
	 */
	private static void type(Activity protect, String digits) {
		((InputPasswordView) protect.findViewById(R.id.pwd_view)).setText(digits);
	}

	/**
	 * Only the view's own visibility flag is read, unlike isShown, which also needs every parent
	 * to be visible.
	 */
	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Gson's parseString reads leniently, so the fixtures in this class can use unquoted keys and
	 * values.
	 */
	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	@Test
	public void myTabShowsLoginLinksOrTheDoctorAndOpensEachScreen() throws Exception {
		// The main screen is started with no login, so the tab must show the login and register
		// links instead of the doctor header.
		AppRunner.newProcess();
		IndexActivity guest = (IndexActivity) AppRunner.start(new Intent(AppRunner.app(), IndexActivity.class));
		AppRunner.advance(1500);
		guest.findViewById(R.id.rb_index_my_xy_radiobutton).performClick();
		MyCloudActivity loggedOut = (MyCloudActivity) AppRunner.follow();
		assertTrue(shown(loggedOut, R.id.mycloud_unlogin_lay) && !shown(loggedOut, R.id.mycloud_login_lay));
		// Each link starts its own screen; follow takes the latest request, so the login and
		// register screens are checked one at a time.
		loggedOut.findViewById(R.id.txt_login).performClick();
		assertTrue(AppRunner.follow() instanceof LoginActivity);
		loggedOut.findViewById(R.id.txt_register).performClick();
		assertTrue(AppRunner.follow() instanceof RegisterActivity);

		// "update_audit" is the audit state given here; the test expects the audit badge on the
		// avatar for it.
		JsonObject doctor = server.addDoctor("myqr08", null, "pw0808", "宋明远", "update_audit");
		doctor.addProperty("jobTitle", "主治医师");
		// The avatar and the QR code are served from the same stored image file under two names,
		// so both ImageViews can load a real bitmap.
		doctor.addProperty("headUrl", server.saveFile("song.png", server.file("avatar_doc0001.png")));
		doctor.addProperty("qrCodeUrl", server.saveFile("song-qr.png", server.file("avatar_doc0001.png")));
		String id = doctor.get("id").getAsString();
		// Two rated advisories and one unread system message for this doctor supply the header's
		// score and unread badge, which are checked below.
		server.add("advisories", json("{doctorId:" + id + ",commentLevel:4}"));
		server.add("advisories", json("{doctorId:" + id + ",commentLevel:5}"));
		server.add("messages", json("{receiverId:" + id + ",receiveRole:doctor,messageType:system,readStatus:unread}"));
		MyCloudActivity my = logInAndOpenMy("myqr08", "pw0808");
		assertTrue(shown(my, R.id.mycloud_login_lay) && !shown(my, R.id.mycloud_unlogin_lay));
		assertTrue(AppRunner.texts(my).containsAll(Arrays.asList("宋明远", "主治医师")));
		assertTrue(shown(my, R.id.avatar_image_audit));
		// The score, the unread count and the avatar only appear after the screen has opened, so
		// each one is polled for up to 10 s.
		assertTrue(AppRunner.waitFor(() -> ((RatingBar) my.findViewById(R.id.evaluate_score)).getRating() == 5f, 10000));
		assertTrue(AppRunner.waitFor(() -> shown(my, R.id.multiple_unreadnum_textview), 10000));
		assertTrue(AppRunner.waitFor(() -> ((ImageView) my.findViewById(R.id.avatar_image)).getDrawable() != null, 10000));

		// Each row pairs a menu item with the activity class it must start. getNextStartedActivity
		// removes the intent from the queue, so each check sees only the launch caused by its own
		// row.
		Object[][] rows = {{R.id.mycloud_itemlayout_personal_data, BaseInfoActivity.class}, {R.id.mycloud_itemlayout_introduction, SpecialityEditActivity.class},
				{R.id.mycloud_itemlayout_message_center, MessageCenterActivity.class}, {R.id.mycloud_itemlayout_change_password, ChangePasswordActivity.class},
				{R.id.mycloud_itemlayout_my_service, TermsActivity.class}, {R.id.mycloud_itemlayout_system_settings, SystemSettingActivity.class}};
		for (Object[] row : rows) {
			my.findViewById((Integer) row[0]).performClick();
			assertEquals(((Class<?>) row[1]).getName(), shadowOf(AppRunner.app()).getNextStartedActivity().getComponent().getClassName());
		}
		// The title bar's right image button opens the QR code screen, whose image must end up as
		// a BitmapDrawable loaded from qrCodeUrl.
		my.findViewById(R.id.titlebar_right_imagebutton).performClick();
		QrCodeActivity qr = (QrCodeActivity) AppRunner.follow();
		assertTrue(AppRunner.waitFor(() -> ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable() instanceof BitmapDrawable, 10000));
		assertTrue(AppRunner.texts(qr).contains(qr.getString(R.string.txt_code)));
	}

	@Test
	public void settingsUpdateTheAppOpenAboutPagesAndLogOutOnTheServer() throws Exception {
		MyCloudActivity my = openMy("setl08", "pw1808");
		String id = server.doctor("setl08").get("id").getAsString();
		// The VoIP connection must be up before logout, so the isConnected false checked later
		// shows that logout closed it, not that it never opened.
		assertTrue(AppRunner.waitFor(VoipHelper::isConnected, 10000));
		my.findViewById(R.id.mycloud_itemlayout_system_settings).performClick();
		SystemSettingActivity settings = (SystemSettingActivity) AppRunner.follow();
		assertTrue(shown(settings, R.id.system_itemlay_logout));

		ConnectivityManager net = (ConnectivityManager) AppRunner.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadow ConnectivityManager reports a connected Wi-Fi network before the update is
		// downloaded.
		shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The test checks that these bytes come back byte for byte in the file the install intent
		// points at.
		byte[] apk = "PK-settings-package".getBytes("UTF-8");
		// Version 1.2 with its release note. The update dialog is found by that note, and its left
		// button starts the download.
		server.setLatestVersion("1.2", false, "新增消息中心", apk);
		try {
			settings.findViewById(R.id.system_itemlay_version).performClick();
			AppRunner.dialog("新增消息中心").findViewById(R.id.leftBtn).performClick();
			assertTrue(AppRunner.waitFor(() -> shadowOf(AppRunner.app()).peekNextStartedActivity() != null, 10000));
			Intent install = shadowOf(AppRunner.app()).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		} finally {
			server.setLatestVersion("1.0", false, "修复已知问题", server.file("xiaoyun_1.0.apk"));
		}

		settings.findViewById(R.id.system_itemlay_about).performClick();
		Activity about = AppRunner.follow();
		// Each about-page link must load its own page in the in-app WebView; pages and links are
		// paired by index.
		String[] pages = {"http://www.doctor-app.example", "http://weibo.com/u/1234567890"};
		int[] links = {R.id.textview1, R.id.textview2};
		for (int i = 0; i < 2; i++) {
			about.findViewById(links[i]).performClick();
			Activity web = AppRunner.follow();
			assertEquals(pages[i], shadowOf((WebView) web.findViewById(R.id.mPrivateWebView)).getLastLoadedUrl());
		}

		// Logout asks for confirmation, and the left button confirms, as in the update dialog.
		settings.findViewById(R.id.system_itemlay_logout).performClick();
		AppRunner.dialog(settings.getString(R.string.logout_current_user)).findViewById(R.id.leftBtn).performClick();
		// The store is copied before it is streamed, so the poll does not iterate the server's
		// live list.
		assertTrue(AppRunner.waitFor(() -> new ArrayList<>(server.store("logoutHistory")).stream().anyMatch(r -> id.equals(r.get("doctorId").getAsString())), 10000));
		// Logout must reach the server with the doctor's id as userId, close the VoIP connection
		// and clear the current user before the main screen shows the login and register buttons.
		assertEquals(id, server.lastRequest("doctor/logout").get("userId"));
		assertFalse(VoipHelper.isConnected());
		assertNull(DoctorApplication.getCurrentUser());
		IndexActivity index = (IndexActivity) AppRunner.follow();
		assertTrue(shown(index, R.id.login_btn) && shown(index, R.id.register_btn));
	}

	/**
	 * Sets all three password fields and taps the title bar's save button; every call replaces all
	 * three texts.
	 */
	private static void fill(Activity a, String old, String fresh, String again) {
		((EditText) a.findViewById(R.id.change_password_oldpassword)).setText(old);
		((EditText) a.findViewById(R.id.change_password_newpassword)).setText(fresh);
		((EditText) a.findViewById(R.id.change_password_newpassword_again)).setText(again);
		a.findViewById(R.id.titlebar_right_btn).performClick();
	}

	@Test
	public void loginPasswordIsCheckedOnScreenChangedOnTheServerAndNeededAtTheNextLogin() throws Exception {
		MyCloudActivity my = openMy("chpw08", "old808");
		my.findViewById(R.id.mycloud_itemlayout_change_password).performClick();
		ChangePasswordActivity change = (ChangePasswordActivity) AppRunner.follow();
		// Three characters are too short, and the screen rejects them with the length toast.
		fill(change, "old808", "abc", "abc");
		assertEquals(change.getString(R.string.password_lenght_un_right), ShadowToast.getTextOfLatestToast());
		// the password is sent trimmed, so trailing spaces do not make up the length
		int toasts = ShadowToast.shownToastCount();
		fill(change, "old808", "abc ", "abc ");
		// The toast count is checked because the latest toast text alone would still match the
		// toast from the previous attempt.
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(change.getString(R.string.password_lenght_un_right), ShadowToast.getTextOfLatestToast());
		// The lengths are valid, but the two new entries differ, so the mismatch toast is shown.
		fill(change, "old808", "new8080", "new8081");
		assertEquals(change.getString(R.string.password_is_not_same), ShadowToast.getTextOfLatestToast());
		// A wrong old password passes the on-screen checks, the server refuses it with its own
		// message, and the screen stays open.
		fill(change, "wrong808", "new8080", "new8080");
		assertTrue(AppRunner.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(change.isFinishing());
		// With valid input, the screen finishes only after the server accepts the change, hence
		// the wait.
		fill(change, "old808", "new8080", "new8080");
		assertTrue(AppRunner.waitFor(change::isFinishing, 10000));
		assertEquals(change.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());

		// A new process and a directly started login screen check the change on the server: the
		// old password now gets the wrong-password toast, and the new one logs in and reaches the
		// tab.
		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText("chpw08");
		((EditText) login.findViewById(R.id.login_password_edittext)).setText("old808");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(login.isFinishing());
		assertTrue(logInAndOpenMy("chpw08", "new8080").findViewById(R.id.mycloud_login_lay).isShown());
	}

	/** The shown rows of a message tab. */
	private static ListView rows(MessageCenterActivity center, Class<?> tab) {
		// Takes the first attached fragment of the given tab class; the rows live in the
		// nativeListView inside its side-slide list.
		Fragment fragment = center.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
		return ((SideSlideRefreshLoadListView) fragment.getView().findViewById(R.id.listview1)).nativeListView;
	}

	/** The row of the list showing this subject. */
	private static View row(ListView list, String subject) {
		// The subject doubles as the assertion message, so a timeout names the missing row; the
		// row is looked up again once it exists.
		assertTrue(subject, AppRunner.waitFor(() -> find(list, subject) != null, 10000));
		return find(list, subject);
	}

	private static View find(ListView list, String subject) {
		// The list is laid out at the window's width and 4000 px tall, so rows below the visible
		// screen are also created as children before the search.
		int width = list.getRootView().getWidth();
		list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, width, 4000);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(R.id.textview1);
			// A row counts only if its textview1 is shown and equal to the subject, so searching
			// for 通知1 does not match 通知12.
			if (text != null && text.isShown() && subject.equals(text.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * Searches a copy of the server's message store by id; null means the message has been deleted
	 * on the server.
	 */
	private static JsonObject message(String id) {
		return new ArrayList<>(server.store("messages")).stream().filter(m -> id.equals(m.get("id").getAsString())).findFirst().orElse(null);
	}

	/** Slides the row left, as a finger does, to show its delete button, and taps that. */
	private static void slideAndDelete(ListView list, View row) {
		// The drag runs along the row's vertical centre from x 300 to 60, one event every 20 ms: a
		// down, three moves and an up over 80 ms.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		float[] xs = {300, 260, 200, 120, 60};
		for (int i = 0; i < xs.length; i++) {
			// The first event is a down, the last an up, and every event in between a move.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0));
		}
		// 500 ms pass before delete_user is tapped, and the sure-delete dialog is then confirmed
		// with its left button.
		AppRunner.advance(500);
		row.findViewById(R.id.delete_user).performClick();
		AppRunner.dialog(list.getContext().getString(R.string.sure_delete_message)).findViewById(R.id.leftBtn).performClick();
	}

	@Test
	public void messageCentrePagesByDateAndReadsAndDeletesOnTheServer() throws Exception {
		JsonObject doctor = server.addDoctor("msgc08", null, "pw0888", "钟若溪", "audited");
		String id = doctor.get("id").getAsString();
		// Twelve system messages, of which only 11 and 12 are unread. The day is (i + 1) / 2, so
		// messages 11 and 12 share the sixth day and 1 and 2 the first; the minute is 10 + i, so i
		// = 11 gives 09:21.
		for (int i = 1; i <= 12; i++) {
			server.add("messages", json("{id:M08" + i + ",receiverId:" + id + ",messageType:system,receiveRole:doctor,readStatus:" + (i > 10 ? "unread" : "read")
					+ ",subject:通知" + i + ",content:内容" + i + ",senderName:系统,sendTime:'2016-06-0" + (i + 1) / 2 + " 09:" + (10 + i) + ":00'}"));
		}
		// One unread advisory message, so the advisory tab also has something to show.
		server.add("messages", json("{id:M08A,receiverId:" + id + ",messageType:advisory,receiveRole:doctor,readStatus:unread,subject:新的咨询,sendTime:'2016-06-07 10:00:00'}"));
		MyCloudActivity my = logInAndOpenMy("msgc08", "pw0888");
		assertTrue(AppRunner.waitFor(() -> shown(my, R.id.multiple_unreadnum_textview), 10000));
		my.findViewById(R.id.mycloud_itemlayout_message_center).performClick();
		MessageCenterActivity center = (MessageCenterActivity) AppRunner.follow();
		// Both tab markers show at first; later steps show that img_unread_msg2 follows the unread
		// system messages.
		assertTrue(shown(center, R.id.img_unread_msg) && shown(center, R.id.img_unread_msg2));
		ListView system = rows(center, MessageSystemFragment.class);
		row(system, "通知12");
		// The first page shows the newest rows under their day headings, and the oldest message,
		// 通知1, is not on it.
		assertTrue(AppRunner.texts(center).containsAll(Arrays.asList("2016-06-06", "2016-06-05", "09:21")));
		assertNull(find(system, "通知1"));

		row(system, "通知12").findViewById(R.id.itemview).performClick();
		Activity detail = AppRunner.follow();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(detail).containsAll(Arrays.asList("通知12", "内容12", "系统")), 10000));
		// Opening the detail must mark the message as read on the server.
		assertTrue(AppRunner.waitFor(() -> "read".equals(message("M0812").get("readStatus").getAsString()), 10000));
		detail.findViewById(R.id.titlebar_right_btn).performClick();
		AppRunner.dialog(detail.getString(R.string.sure_delete_message)).findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(() -> message("M0812") == null && detail.isFinishing(), 10000));
		// The detail's result is handed to the centre explicitly; only after that is the deleted
		// row expected to be gone from the list.
		shadowOf(center).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		assertNull(find(system, "通知12"));
		((View) system.findViewById(R.id.txt_load_more).getParent()).performClick();
		// Tapping the load-more footer brings in the oldest message, and the list request asks for
		// page 2.
		row(system, "通知1");
		assertEquals("2", server.lastRequest("message/list").get("currentPage"));
		assertNull(find(system, "通知12"));

		// Message 9 was already read, so deleting it must leave the system tab's unread marker
		// showing.
		slideAndDelete(system, row(system, "通知9"));
		assertTrue(AppRunner.waitFor(() -> message("M089") == null && find(system, "通知9") == null, 10000));
		assertTrue(shown(center, R.id.img_unread_msg2));
		// Message 11 is the last unread system message, since 12 was read and deleted, so deleting
		// it clears the marker.
		slideAndDelete(system, row(system, "通知11"));
		assertTrue(AppRunner.waitFor(() -> message("M0811") == null && find(system, "通知11") == null, 10000));
		assertFalse(shown(center, R.id.img_unread_msg2));

		// button1 switches to the advisory tab, whose list must hold the unread advisory.
		center.findViewById(R.id.button1).performClick();
		row(rows(center, MessageAdvisoryFragment.class), "新的咨询");
		// Tapping a push notification must bring up the message centre.
		PushManager.clickNotification(AppRunner.app(), "新消息", "您有一条新消息", null);
		assertTrue(AppRunner.next() instanceof MessageCenterActivity);
	}

	@Test
	public void payPasswordIsSetThenChangedAfterTheOldOneIsCheckedAndTooManyWrongTriesFreezeIt() throws Exception {
		MyCloudActivity my = openMy("payw08", "pw8888");
		String id = server.doctor("payw08").get("id").getAsString();
		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		Activity create = AppRunner.next();
		// After three digits the view draws three circles, the third with a paint that is not
		// fully transparent.
		type(create, "135");
		Canvas boxes = new Canvas();
		create.findViewById(R.id.pwd_view).draw(boxes);
		assertEquals(3, shadowOf(boxes).getCirclePaintHistoryCount());
		assertTrue(Color.alpha(shadowOf(boxes).getDrawnCircle(2).paint.getColor()) > 0);
		// The second call of the same six digits confirms the first one.
		type(create, "135790");
		type(create, "135790");
		create.findViewById(R.id.btn_sure).performClick();
		assertTrue(AppRunner.waitFor(create::isFinishing, 10000));
		// The server keeps the pay password in payPasswords as pswd. This same row object is read
		// again after the change, which shows the server updates it in place.
		JsonObject row = server.store("payPasswords").stream().filter(r -> id.equals(r.get("doctorId").getAsString())).findFirst().get();
		assertEquals("135790", row.get("pswd").getAsString());

		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		Activity update = AppRunner.next();
		// A wrong old password brings up a dialog saying four tries are left; its left button is
		// tapped to go on.
		type(update, "000000");
		update.findViewById(R.id.btn_sure).performClick();
		AppRunner.dialog("还可以输入4次").findViewById(R.id.leftBtn).performClick();
		// The right old password moves the prompt on to asking for the new six digits.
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
		Activity wrong = AppRunner.next();
		// The count is back at four after the successful change. Four wrong tries count down 4, 3,
		// 2 and 1 left.
		for (int left = 4; left > 0; left--) {
			type(wrong, "111111");
			wrong.findViewById(R.id.btn_sure).performClick();
			AppRunner.dialog("还可以输入" + left + "次").findViewById(R.id.leftBtn).performClick();
		}
		// The fifth wrong try freezes the account; the dialog's right button closes the screen.
		type(wrong, "111111");
		wrong.findViewById(R.id.btn_sure).performClick();
		AppRunner.dialog("账户已冻结").findViewById(R.id.rightBtn).performClick();
		assertTrue(wrong.isFinishing());
		// Opening the row again shows the frozen dialog straight away.
		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		AppRunner.dialog("账户已冻结");
	}

	@Test
	public void anExpiredFreezeLetsThePayPasswordChangeAndTheOldOneIsRefusedAsTheNew() throws Exception {
		MyCloudActivity my = openMy("payx08", "pw9808");
		// Two earlier wrong tries and a freeze that ended one second ago; the screen must treat
		// the account as no longer frozen.
		JsonObject row = server.add("payPasswords", json("{doctorId:" + server.doctor("payx08").get("id").getAsString()
				+ ",pswd:'112233',wrongNum:2,frozenUntil:" + (System.currentTimeMillis() - 1000) + "}"));
		my.findViewById(R.id.mycloud_itemlayout_account_protected).performClick();
		Activity update = AppRunner.next();
		// The old password is accepted despite frozenUntil, and the prompt moves on to the new
		// password.
		type(update, "112233");
		update.findViewById(R.id.btn_sure).performClick();
		TextView prompt = (TextView) update.findViewById(R.id.txt_toast);
		assertTrue(AppRunner.waitFor(() -> prompt.getText().toString().equals(update.getString(R.string.input_six_password)), 10000));
		type(update, "112233");
		type(update, "112233");
		update.findViewById(R.id.btn_sure).performClick();
		// Reusing the old password as the new one is refused with the server's toast.
		assertTrue(AppRunner.waitFor(() -> "新密码不能与原密码相同".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// After the refusal the prompt stays on the new password and the sure button is disabled
		// until new digits are typed.
		assertEquals(update.getString(R.string.input_six_password), prompt.getText().toString());
		assertFalse(update.findViewById(R.id.btn_sure).isEnabled());
		type(update, "445566");
		type(update, "445566");
		update.findViewById(R.id.btn_sure).performClick();
		assertTrue(AppRunner.waitFor(update::isFinishing, 10000));
		// The successful change stores the new value and resets wrongNum from 2 to 0 on the same
		// row.
		assertEquals("445566", row.get("pswd").getAsString());
		assertEquals(0, row.get("wrongNum").getAsInt());
	}
}
