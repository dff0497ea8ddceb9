/*
 * Drives the main screen against the replacement server. Each test first adds records to the
 * server (doctors, unread messages, circle prompts, circles, a newer version), then logs in
 * through the login screen and checks what the screen shows and which screen each tap opens.
 * AppRunner supplies new processes, clock advances, polling and the next started activity. The
 * helpers read visibility, parse loose JSON and simulate leaving and returning. Tests that log in
 * as linzy01 expect that account to have the id DOC0001.
 */
package com.solrono.doctor.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.baidu.android.pushservice.PushManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;
import com.solrono.doctor.ui.activity.consultation.MyConsultationListActivity;
import com.solrono.doctor.ui.activity.history.HistoryConsultationActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.activity.login.RegisterActivity;
import com.solrono.doctor.ui.activity.login.TermsActivity;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;
import com.solrono.doctor.ui.activity.stat.StatWorkMainActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.activity.user.CheckResultActivity;
import com.solrono.doctor.ui.activity.user.RankingActivity;
import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;
import com.solrono.doctor.ui.view.AdvertiseBanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.ReplacementServer;

/** The main screen (IndexActivity): header and badges, entries, advert banner, app update, audit result. */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest {

	/**
	 * Set once before the tests, so every test uses the same server object and sees the records
	 * earlier tests added.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs in on the login screen (a new process) and returns the main screen the app opens. */
	public static IndexActivity logIn(String account, String password) {
		// The AppRunner result is cast because a login always lands on the main screen here.
		return (IndexActivity) AppRunner.logIn(account, password);
	}

	/**
	 * Gson parses this text leniently, so the keys and plain values in the test records can go
	 * unquoted. Text that is not a JSON object fails at getAsJsonObject.
	 */
	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	private static boolean shown(Activity a, int id) {
		// Only VISIBLE counts. INVISIBLE and GONE both read as not shown.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The user leaves the main screen and comes back to it. */
	private static void comeBack(Activity a) {
		// Runs onPause then onResume through the real Instrumentation, which is how the badge
		// refresh on return is triggered.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(a);
		host.callActivityOnResume(a);
	}

	@Test
	public void headerShowsLoginButtonsOrTheDoctorAndBadgesFollowTheServer() {
		AppRunner.newProcess();
		// With no login in this new process, the header offers login and register instead of the
		// doctor's details.
		IndexActivity guest = (IndexActivity) AppRunner.start(new Intent(AppRunner.app(), IndexActivity.class));
		assertTrue(shown(guest, R.id.login_btn) && shown(guest, R.id.register_btn));
		assertFalse(shown(guest, R.id.layout_login_avatar));
		guest.findViewById(R.id.login_btn).performClick();
		assertTrue(AppRunner.follow() instanceof LoginActivity);
		guest.findViewById(R.id.register_btn).performClick();
		assertTrue(AppRunner.follow() instanceof RegisterActivity);

		// A doctor whose audit status is update_audit, so the header is expected to mark the
		// avatar as being audited.
		JsonObject doctor = server.addDoctor("hexw05", null, "pw5555", "何晓文", "update_audit");
		doctor.addProperty("jobTitle", "副主任医师");
		doctor.addProperty("headUrl", server.saveFile("hexw.png", server.file("avatar_doc0001.png")));
		String id = doctor.get("id").getAsString();
		// One unread system message for this doctor and one circle prompt. These are meant to
		// raise the two unread badges.
		JsonObject message = server.add("messages", json("{receiverId:" + id + ",receiveRole:doctor,messageType:system,readStatus:unread}"));
		JsonObject prompt = server.add("circlePrompts", json("{doctorId:" + id + ",prompt:true}"));

		IndexActivity index = logIn("hexw05", "pw5555");
		assertTrue(AppRunner.texts(index).containsAll(Arrays.asList("何晓文", "副主任医师")));
		assertFalse(shown(index, R.id.login_btn) || shown(index, R.id.register_btn));
		assertTrue(shown(index, R.id.avatar_image_audit));
		assertEquals(R.drawable.avatar_image_auditing, shadowOf(((ImageView) index.findViewById(R.id.avatar_image_audit)).getDrawable()).getCreatedFromResId());
		assertTrue(AppRunner.waitFor(() -> ((ImageView) index.findViewById(R.id.avatar_image)).getDrawable() != null, 10000));
		assertTrue(AppRunner.waitFor(() -> shown(index, R.id.txt_mycloud_unread) && shown(index, R.id.txt_myzone_unread), 10000));
		assertEquals("doctor", server.lastRequest("message/countUnReadAmount").get("receiveRole"));

		// The test changes the records it added, marking the message read and turning the prompt
		// off, and expects both badges to hide once the screen resumes.
		message.addProperty("readStatus", "read");
		prompt.addProperty("prompt", false);
		comeBack(index);
		assertTrue(AppRunner.waitFor(() -> !shown(index, R.id.txt_mycloud_unread) && !shown(index, R.id.txt_myzone_unread), 10000));
	}

	@Test
	public void entriesOpenTheirScreens() {
		// A circle naming DOC0001, so the community entry has a circle name to show.
		server.add("circles", json("{name:心血管病友圈,memberName:林知远,doctorIds:[DOC0001]}"));
		IndexActivity index = logIn("linzy01", "pass1234");
		AppRunner.advance(1500);
		// Each row holds a view id, the exact activity class it opens, and a regular expression
		// that one of that screen's texts must match. Plain text matches itself, and \d+ accepts
		// any rank number.
		Object[][] entries = {
				{R.id.avatar_image, BaseInfoActivity.class, "linzy01"}, {R.id.index_ranking, RankingActivity.class, "脉象排名"},
				{R.id.layout_Statistics, StatWorkMainActivity.class, "好评排名第\\d+名"}, {R.id.layout_plan, ScheduleActivity.class, "08:00-12:00"},
				{R.id.rb_index_my_service_radiobutton, ServiceBagMainActivity.class, "我的服务"},
				{R.id.rb_index_xy_wallet_radiobutton, XYWalletIndexActivity.class, "我的钱包"},
				{R.id.rb_index_patient_advisory_radiobutton, MyConsultationListActivity.class, "暂无待呼叫的咨询"},
				{R.id.rb_index_advisory_history_radiobutton, HistoryConsultationActivity.class, "咨询日历"},
				{R.id.rb_index_xy_group_radiobutton, XYCommunityMainActivity.class, "心血管病友圈"},
				{R.id.rb_index_my_xy_radiobutton, MyCloudActivity.class, "林知远"}};
		for (Object[] entry : entries) {
			index.findViewById((Integer) entry[0]).performClick();
			Activity screen = AppRunner.follow();
			assertEquals(entry[1], screen.getClass());
			// Polls up to 5 s, because most screens load their text from the server. The failure
			// message lists the pattern and the texts that were found.
			assertTrue(entry[2] + " " + AppRunner.texts(screen), AppRunner.waitFor(() -> AppRunner.texts(screen).stream().anyMatch(t -> t.matches((String) entry[2])), 5000));
		}
		// The last three requests were sent with the logged-in doctor's id.
		assertEquals("DOC0001", server.lastRequest("mdse/mdseAndCircleList").get("doctorId"));
		assertEquals("DOC0001", server.lastRequest("advisory/listByDoctor_v220").get("doctorId"));
		assertEquals("DOC0001", server.lastRequest("account/overview").get("ownerId"));
	}

	@Test
	public void entriesAskGuestsToLogInAndOnlyAuditedDoctorsIntoServicesAndWallet() {
		AppRunner.newProcess();
		// As a guest, the statistics entry shows a login toast and opens the login screen, while
		// the my-cloud entry opens its own screen.
		IndexActivity guest = (IndexActivity) AppRunner.start(new Intent(AppRunner.app(), IndexActivity.class));
		AppRunner.advance(1500);
		guest.findViewById(R.id.layout_Statistics).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(AppRunner.follow() instanceof LoginActivity);
		guest.findViewById(R.id.rb_index_my_xy_radiobutton).performClick();
		assertTrue(AppRunner.follow() instanceof MyCloudActivity);

		// An unapproved doctor is let into the main screen, but not into services or the wallet.
		server.addDoctor("qianml07", null, "pw7777", "钱漫岭", "unapprove");
		IndexActivity index = logIn("qianml07", "pw7777");
		AppRunner.advance(1500);
		shadowOf(AppRunner.app()).clearNextStartedActivities();
		int toasts = ShadowToast.shownToastCount();
		index.findViewById(R.id.rb_index_my_service_radiobutton).performClick();
		index.findViewById(R.id.rb_index_xy_wallet_radiobutton).performClick();
		assertEquals(index.getString(R.string.check_info_failed_toast), ShadowToast.getTextOfLatestToast());
		// Two more toasts, one for each tap. The latest toast carries the audit-failed text.
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertNull(AppRunner.follow());
	}

	@Test
	public void bannerShowsTheStartUpAdvertsOpensOneAndCloses() {
		DoctorApplication app = (DoctorApplication) AppRunner.app();
		// The banner uses the adverts fetched at start-up, so the test waits for them before
		// logging in.
		assertTrue(AppRunner.waitFor(() -> app.getAdvertsByPosition("AD000004") != null
				&& !app.getAdvertsByPosition("AD000004").isEmpty(), 10000));
		IndexActivity index = logIn("linzy01", "pass1234");
		AdvertiseBanner banner = (AdvertiseBanner) index.findViewById(R.id.ad_banner);
		assertTrue(shown(index, R.id.layout4));
		assertEquals(2, banner.getDataSet().size());
		assertEquals("春季义诊活动", banner.getDataSet().get(0).name);

		// the environment mark shows, and the header still leaves the entries and the banner on screen
		AppRunner.advance(1500);
		assertTrue(AppRunner.texts(index).contains("开发环境"));
		// Each entry and the banner must end within the window height, which means the header does
		// not push them off screen.
		int bottom = index.getWindow().getDecorView().getHeight();
		for (int id : new int[]{R.id.rb_index_my_service_radiobutton, R.id.rb_index_my_xy_radiobutton, R.id.ad_banner}) {
			int[] at = new int[2];
			index.findViewById(id).getLocationOnScreen(at);
			assertTrue(at[1] + index.findViewById(id).getHeight() <= bottom);
		}
		// with two adverts the banner turns by itself
		ViewPager pages = AdvertiseBanner.getViewPager(banner);
		int page = pages.getCurrentItem();
		// After 10.5 s the banner has moved exactly one page.
		AppRunner.advance(10500);
		assertEquals(page + 1, pages.getCurrentItem());

		// Tapping an advert opens the terms screen with type "3" and the advert's page address as
		// its content.
		pages.getChildAt(0).performClick();
		Intent opened = shadowOf(index).getNextStartedActivity();
		assertEquals(TermsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("3", opened.getStringExtra("type"));
		assertTrue(opened.getStringExtra("content").startsWith("http://dev.api.cloudhub.example/page/"));
		assertTrue(AppRunner.start(opened) instanceof TermsActivity);

		AppRunner.advance(1000);
		// Closing the advert hides the layout that holds the banner.
		index.findViewById(R.id.img_close_ad).performClick();
		assertFalse(shown(index, R.id.layout4));
	}

	@Test
	public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
		logIn("linzy01", "pass1234");
		// The first login reports version 1.0. With no newer version on the server, no update
		// dialog shows once the app has settled.
		assertEquals("1.0", server.lastRequest("appVersion/checkUpdate").get("appCurrVersion"));
		AppRunner.settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		byte[] apk = "PK-new-package".getBytes("UTF-8");
		// Publishes version 1.1 with a known package body, so the downloaded file can be compared
		// byte for byte.
		server.setLatestVersion("1.1", false, "修复若干问题", apk);
		try {
			logIn("linzy01", "pass1234");
			assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
			Dialog offer = ShadowDialog.getLatestDialog();
			// The left button accepts the offer, and then the left button of the not-on-Wi-Fi
			// warning goes ahead with the download.
			offer.findViewById(R.id.leftBtn).performClick();
			Dialog notWifi = ShadowDialog.getLatestDialog();
			notWifi.findViewById(R.id.leftBtn).performClick();
			File file = new File(Environment.getExternalStorageDirectory(), "update/xiaoyun.apk");
			assertTrue(AppRunner.waitFor(() -> shadowOf(AppRunner.app()).peekNextStartedActivity() != null, 10000));
			Intent install = shadowOf(AppRunner.app()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The install intent opens the downloaded file under update/xiaoyun.apk on external
			// storage as a package archive.
			assertEquals(file.getAbsolutePath(), install.getData().getPath());
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		} finally {
			// Restores version 1.0 even if an assertion fails, so later logins are not offered an
			// update.
			server.setLatestVersion("1.0", false, "修复已知问题", server.file("xiaoyun_1.0.apk"));
		}
	}

	@Test
	public void auditResultShowsAtStartAndOnPushAndApprovalShowsOnce() {
		// A doctor under audit: 600 ms after login, the app opens the audit result screen showing
		// the under-audit text.
		JsonObject doctor = server.addDoctor("sunyh06", null, "pw6666", "孙雨禾", "update_audit");
		IndexActivity index = logIn("sunyh06", "pw6666");
		AppRunner.advance(600);
		Activity waiting = AppRunner.follow();
		assertTrue(waiting instanceof CheckResultActivity);
		assertTrue(AppRunner.texts(waiting).contains("审核中"));

		doctor.addProperty("auditStatus", "unapprove");
		// The server status is changed first, then an audit push arrives. The screen it opens
		// shows the failed state, and the avatar mark switches to the failed image.
		PushManager.deliverNotification(AppRunner.app(), "审核结果", "您的资料未通过审核", "{\"type\":\"audit\",\"result\":\"unapprove\"}");
		AppRunner.advance(10);
		assertTrue(AppRunner.texts(AppRunner.follow()).contains("审核未通过"));
		assertEquals(R.drawable.avatar_image_audit_failed, shadowOf(((ImageView) index.findViewById(R.id.avatar_image_audit)).getDrawable()).getCreatedFromResId());

		doctor.addProperty("auditStatus", "approve");
		// On approval, the result screen shows the passed text and the avatar mark hides.
		PushManager.deliverNotification(AppRunner.app(), "审核结果", "您的资料已通过审核", "{\"type\":\"audit\",\"result\":\"approve\"}");
		AppRunner.advance(10);
		Activity pass = AppRunner.follow();
		assertTrue(pass instanceof CheckResultActivity);
		assertTrue(AppRunner.texts(pass).contains("审核通过"));
		assertFalse(shown(index, R.id.avatar_image_audit));
		// The app reports back after the approval, and the server record becomes audited.
		assertTrue(AppRunner.waitFor(() -> "audited".equals(doctor.get("auditStatus").getAsString()), 10000));

		// A later login opens no audit screen, so the approval is shown only once.
		logIn("sunyh06", "pw6666");
		AppRunner.advance(600);
		assertNull(AppRunner.follow());
	}
}
