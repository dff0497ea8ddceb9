/*
 * Walks a doctor's profile screens in Robolectric against the server from AppRunner. It checks
 * what reaches the server rows and the local user held by DoctorApplication. Each test seeds its
 * doctor with server.addDoctor, sometimes with profile fields or a pay password, then logs in and
 * moves between screens with open and AppRunner.follow, passing results back by hand through
 * giveBack. Photos come from takePhoto, which writes a JPEG where the camera intent asks, or from
 * gallery files added to the media store. Dialog choices go through choose, bind covers the
 * pay-password step, and touch and pullUp send raw touch events.
 */
package com.solrono.doctor.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.MediaStoreStandIn;
import com.solrono.doctor.ui.activity.PhotoDetailActivity;
import com.solrono.doctor.ui.activity.PhotoFolderListActivity;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;
import com.solrono.doctor.ui.activity.login.ProblemLoginTest;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Arrays;
import java.util.Map;

import stubs.server.ReplacementServer;

/** The doctor's profile: completing and editing it, binding, hospitals, photos, speciality. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/**
	 * Set once per class. Tests seed doctors and read their rows back.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	@Before
	public void mediaStore() {
		// Installed before every test, ahead of the media queries and inserts made by takePhoto
		// and gallery.
		MediaStoreStandIn.install();
	}

	/** Logs in on the login screen (a new process) and returns the main screen the app opens. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T logIn(String account, String password) {
		// The cast is unchecked, so a caller expecting the wrong screen gets a ClassCastException
		// where the result is used.
		return (T) AppRunner.logIn(account, password);
	}

	/** Clicks the view and starts the screen it asks for; its intent is kept for the result. */
	private static Activity open(Activity from, int id) {
		from.findViewById(id).performClick();
		return AppRunner.follow();
	}

	/** Opens "my" from the main screen once its tabs are set up. */
	private static MyCloudActivity my(IndexActivity index) {
		// The 1500 ms let the main screen set up its tabs before the tab is tapped.
		AppRunner.advance(1500);
		return (MyCloudActivity) open(index, R.id.rb_index_my_xy_radiobutton);
	}

	/** Taps a button of the photo-source popup. */
	private static void popupButton(int id) {
		// Uses the popup the app showed last, and the id must be in its content.
		shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}

	/** Answers the camera the screen opened with a picture where it asked; returns what the screen asks next. */
	private static Intent takePhoto(Activity screen) throws Exception {
		// The camera request is the next started activity. Its EXTRA_OUTPUT Uri names a media row.
		Intent camera = shadowOf(AppRunner.app()).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The row's DATA column gives the file path, and a 120 by 90 JPEG is written there.
		// Without a row the path is empty and opening the stream throws FileNotFoundException.
		try (Cursor row = AppRunner.app().getContentResolver().query((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null, null, null);
				FileOutputStream out = new FileOutputStream(row.moveToFirst() ? row.getString(row.getColumnIndex(MediaStore.Images.Media.DATA)) : "")) {
			picture(120, 90).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		// The camera answers RESULT_OK with no data, since the picture is already in place. What
		// the screen starts next, such as a crop, is returned, or null if nothing is started.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		return shadowOf(AppRunner.app()).getNextStartedActivity();
	}

	private static Bitmap picture(int width, int height) {
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A solid colour fill gives the JPEG real content.
		picture.eraseColor(Color.rgb(200, 120, 40));
		return picture;
	}

	/** Writes a picture file and adds it to the device's media store, as the camera app would. */
	private static void gallery(File file) throws Exception {
		// Parent folders are created first so the stream can open.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture(64, 48).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		// The media row holds only the DATA path. The folder list groups pictures by their folder,
		// as the Camera (10) and Screenshots (1) checks show.
		AppRunner.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	/** Opens a row's select dialog and picks an item. */
	private static void choose(Activity screen, int row, int item) {
		screen.findViewById(row).performClick();
		// The select dialog may open only after a request, so the helper waits for a showing
		// AlertDialog.
		assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// getChildAt reaches only attached rows, so the item index must fall within the shown part
		// of the list.
		items.performItemClick(items.getChildAt(item), item, item);
	}

	/** The user leaves the screen and comes back to it. */
	private static void comeBack(Activity a) {
		// Pausing and then resuming through the instrumentation runs the screen's onPause and
		// onResume, as when the user comes back.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(a);
		host.callActivityOnResume(a);
	}

	/** Taps a bind row, gives the pay passwords (all but the last wrong) and types the new value on the screen it opens. */
	private static BaseInfoItemUpdateActivity bind(BaseInfoActivity info, int row, String value, String... passwords) {
		info.findViewById(row).performClick();
		// Waits for the pay dialog, which is recognised by its pwd_view field.
		assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view) != null, 10000));
		Dialog pay = ShadowDialog.getLatestDialog();
		for (String password : passwords) {
			assertTrue(pay.isShowing());
			((EditText) pay.findViewById(R.id.pwd_view)).setText(password);
			Dialog before = ShadowDialog.getLatestDialog();
			// leftBtn2 submits. The wait ends when either an update screen is queued or a new
			// dialog replaces the latest one.
			pay.findViewById(R.id.leftBtn2).performClick();
			assertTrue(AppRunner.waitFor(() -> shadowOf(AppRunner.app()).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != before, 10000));
			// A new dialog is the wrong-password warning. It must mention 还可以输入4次, and its leftBtn
			// dismisses it before the next password.
			if (ShadowDialog.getLatestDialog() != before) {
				assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.yes_no_text)).getText().toString().contains("还可以输入4次"));
				ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
			}
		}
		// The right password closes the pay dialog and queues the update screen.
		assertTrue(!pay.isShowing());
		BaseInfoItemUpdateActivity update = (BaseInfoItemUpdateActivity) AppRunner.follow();
		((EditText) update.findViewById(R.id.etxt_base_info_update_info)).setText(value);
		return update;
	}

	/** Hands the finished screen's result back to the screen that started it. */
	private static void giveBack(Activity parent, Activity child) {
		// The child must have finished. Its own starting intent matches the parent's request, and
		// its result code and intent are handed over.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void touch(View v) {
		// Sends a down and an up at (1, 1), 50 ms apart. The second touch of the search box is
		// followed by reading its history popup.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Drags the list up from its end, as a finger asking for more. */
	private static void pullUp(View list) {
		// Starts 10 px above the list's bottom and moves up 40 px every 10 ms for 10 steps, ending
		// 400 px higher at 200 ms. With a height of 800 the finger goes from y 790 to y 390.
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		float y = list.getHeight() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
	}

	/** A new audited doctor whose profile is complete, with one certificate at this URL. */
	private static JsonObject profiledDoctor(String account, String phone, String password, String name, String certificate) {
		JsonObject doctor = server.addDoctor(account, phone, password, name, "audited");
		// The profile fields are merged into the doctor row. certificateInfo is a JSON string, not
		// an array, holding one certificate whose image and thumbnail share the URL.
		JsonParser.parseString("{gender:male,hospitalCode:H0001,hospitalName:昆明翠湖医院,departmentId:D01,departmentName:内科,jobTitleCode:JT01,"
				+ "jobTitle:主任医师,certificateInfo:'[{\"id\":\"IMG0\",\"imageUrl\":\"" + certificate + "\",\"thumbnailUrl\":\"" + certificate + "\",\"docType\":-1}]'}")
				.getAsJsonObject().entrySet().forEach(e -> doctor.add(e.getKey(), e.getValue()));
		return doctor;
	}

	@Test
	public void hospitalIsChosenFromTheListFoundByPagedSearchOrAddedWithItsRegion() {
		JsonObject doctor = profiledDoctor("hosp11", "13900000011", "pw1111", "周海宁", server.saveFile("cert_h11.jpg", new byte[] {1, 2, 3}));
		IndexActivity index = logIn("hosp11", "pw1111");
		// Tapping the avatar on the main screen opens the profile editor.
		BaseInfoActivity info = (BaseInfoActivity) open(index, R.id.avatar_image);
		Activity list = open(info, R.id.lay_hospital);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains("曲靖市第一人民医院"), 10000));
		ListView hospitals = (ListView) list.findViewById(R.id.listview);
		// Row 3 of the hospital list is chosen and confirmed with the title bar button.
		hospitals.performItemClick(hospitals.getChildAt(3), 3, 3);
		list.findViewById(R.id.titlebar_right_btn).performClick();
		giveBack(info, list);
		assertTrue(AppRunner.texts(info).toString(), AppRunner.texts(info).contains("曲靖市第一人民医院"));

		Activity list2 = open(info, R.id.lay_hospital);
		// The search screen opens from the search field and lists hospitals before any search.
		Activity search = open(list2, R.id.et_search);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(search).contains("玉溪市第一人民医院"), 10000));
		EditText box = ((com.solrono.doctor.ui.view.SearchDeleteEdittext) search.findViewById(R.id.etxt_search)).getEditText();
		touch(box);
		box.setText("人民医院");
		search.findViewById(R.id.search).performClick();
		// Searching 人民医院 drops hospitals without it and asks for page 1.
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(search).contains("普洱市第一人民医院") && !AppRunner.texts(search).contains("昆明翠湖医院"), 10000));
		assertEquals("1", server.lastRequest("hospital/findHospital").get("currentPage"));
		View results = search.findViewById(R.id.lv_search_content);
		// Pulling up asks for page 2, bringing the result list to 12.
		pullUp(results);
		assertTrue(AppRunner.waitFor(() -> "2".equals(server.lastRequest("hospital/findHospital").get("currentPage")), 10000));
		ListView found = ((com.solrono.doctor.ui.view.ext.RefreshLoadListView) results).getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> BelongHospitalSearchActivity.getHospitals((BelongHospitalSearchActivity) search).size() == 12, 10000));
		touch(box);
		// Touching the box again shows the search history. Its first entry runs the same search
		// from page 1, which brings the list back to 10 results.
		ListView history = (ListView) shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_search_result);
		history.performItemClick(null, 0, 0);
		assertTrue(AppRunner.waitFor(() -> "1".equals(server.lastRequest("hospital/findHospital").get("currentPage")), 10000));
		assertEquals("人民医院", server.lastRequest("hospital/findHospital").get("name"));
		assertTrue(AppRunner.waitFor(() -> BelongHospitalSearchActivity.getHospitals((BelongHospitalSearchActivity) search).size() == 10, 10000));
		// Picking result position 10 selects 蒙自市第一人民医院 and returns it through both screens.
		found.performItemClick(null, 10, 0);
		giveBack(list2, search);
		giveBack(info, list2);
		assertTrue(AppRunner.texts(info).toString(), AppRunner.texts(info).contains("蒙自市第一人民医院"));

		Activity list3 = open(info, R.id.lay_hospital);
		BelongHospitalAddActivity add = (BelongHospitalAddActivity) open(list3, R.id.layout1);
		((EditText) add.findViewById(R.id.etxt_hospital_name)).setText("五华社区卫生服务中心");
		// The address choice waits until the region map has loaded. The region dialog is confirmed
		// as it opens, which gives the county 五华区.
		assertTrue(AppRunner.waitFor(() -> BelongHospitalAddActivity.getRegionMap(add) != null, 10000));
		add.findViewById(R.id.hospital_address).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		add.findViewById(R.id.titlebar_right_btn).performClick();
		giveBack(list3, add);
		giveBack(info, list3);
		assertTrue(AppRunner.texts(info).toString(), AppRunner.texts(info).contains("五华社区卫生服务中心"));
		assertEquals("五华区", info.getEditedUserInfo().county);
		// Saving asks for confirmation. The server then keeps the typed hospital name and no
		// longer has a hospitalCode.
		info.findViewById(R.id.titlebar_right_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(info::isFinishing, 10000));
		assertEquals("五华社区卫生服务中心", doctor.get("hospitalName").getAsString());
		assertFalse(doctor.has("hospitalCode"));
	}

	@Test
	public void specialityAndIntroductionAreSavedOnTheServerAndInTheLocalUser() {
		JsonObject doctor = server.addDoctor("sunqy11", null, "pw1111", "孙清远", "audited");
		doctor.addProperty("speciality", "心内科");
		doctor.addProperty("profile", "从事心血管内科临床工作二十年。");
		Activity my = my(logIn("sunqy11", "pw1111"));
		// The introduction screen shows the seeded speciality and profile.
		Activity edit = open(my, R.id.mycloud_itemlayout_introduction);
		assertTrue(AppRunner.texts(edit).containsAll(Arrays.asList("心内科", "从事心血管内科临床工作二十年。")));
		((EditText) edit.findViewById(R.id.etxt_speciality)).setText("高血压、冠心病");
		((EditText) edit.findViewById(R.id.etxt_short_introduce)).setText("心内科主任，擅长介入治疗。");
		// a save the server refuses keeps the screen open and the local user as it was
		server.store("doctors").remove(doctor);
		edit.findViewById(R.id.btn_submit).performClick();
		// With the row gone, the server answers 用户不存在.
		assertTrue(AppRunner.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(edit.isFinishing());
		assertEquals("心内科", DoctorApplication.getCurrentUser().speciality);
		// Putting the row back lets the same save go through.
		server.store("doctors").add(doctor);
		edit.findViewById(R.id.btn_submit).performClick();
		assertTrue(AppRunner.waitFor(edit::isFinishing, 10000));
		assertEquals("高血压、冠心病", doctor.get("speciality").getAsString());
		assertEquals("心内科主任，擅长介入治疗。", doctor.get("profile").getAsString());
		// The local user takes the new values only after the server accepts them.
		assertEquals("高血压、冠心病", DoctorApplication.getCurrentUser().speciality);
		assertEquals("心内科主任，擅长介入治疗。", DoctorApplication.getCurrentUser().profile);
	}

	@Test
	public void profileIsCompletedAfterRegistrationAndVerifiedWithACertificate() throws Exception {
		// A doctor still in add_audit logs in straight to the profile editor.
		server.addDoctor("wangjk09", "13900000009", "pw9999", null, "add_audit");
		BaseInfoActivity info = (BaseInfoActivity) logIn("wangjk09", "pw9999");
		// Next without an avatar is refused first, with the avatar toast.
		info.findViewById(R.id.btn_register_next).performClick();
		assertEquals(info.getString(R.string.text_base_info_complete_url_toast), ShadowToast.getTextOfLatestToast());

		info.findViewById(R.id.lay_user_avatar).performClick();
		// button1 of the popup takes a photo. The screen then asks for a crop, which is answered
		// with a 180 by 180 bitmap.
		popupButton(R.id.button1);
		Intent crop = takePhoto(info);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture(180, 180)));
		((UserInfoElemLayout) info.findViewById(R.id.lay_user_name)).getEditText().setText("王建康");
		info.findViewById(R.id.btn_register_next).performClick();
		// With avatar and name set, the hospital is the next field refused.
		assertEquals(info.getString(R.string.hospital_empty_toast), ShadowToast.getTextOfLatestToast());
		Activity list = open(info, R.id.lay_hospital);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains("玉溪市第一人民医院"), 10000));
		ListView hospitals = (ListView) list.findViewById(R.id.listview);
		// Row 4 is 玉溪市第一人民医院, stored under code H0005 on the server.
		hospitals.performItemClick(hospitals.getChildAt(4), 4, 4);
		list.findViewById(R.id.titlebar_right_btn).performClick();
		giveBack(info, list);
		choose(info, R.id.lay_department, 1);
		choose(info, R.id.lay_job_title, 2);
		info.findViewById(R.id.btn_register_next).performClick();

		// Complete fields lead to the verify screen, which refuses to submit without a
		// certificate.
		BaseInfoVerifyActivity verify = (BaseInfoVerifyActivity) AppRunner.follow();
		verify.findViewById(R.id.btn_submit_check).performClick();
		assertEquals(info.getString(R.string.credentials_empty_toast), ShadowToast.getTextOfLatestToast());
		GridView grid = (GridView) verify.findViewById(R.id.grid_view);
		// Its first grid cell opens the photo source popup for a camera certificate.
		grid.getChildAt(0).findViewById(R.id.img_grid_view_item_pic).performClick();
		popupButton(R.id.button1);
		takePhoto(verify);
		verify.findViewById(R.id.btn_submit_check).performClick();
		// Submitting opens the main screen. The server now holds the profile in update_audit with
		// an uploaded certificate and avatar.
		IndexActivity index = (IndexActivity) AppRunner.next();
		JsonObject doctor = server.doctor("wangjk09");
		assertEquals("王建康", doctor.get("name").getAsString());
		assertEquals("玉溪市第一人民医院", doctor.get("hospitalName").getAsString());
		assertEquals("H0005", doctor.get("hospitalCode").getAsString());
		assertEquals("update_audit", doctor.get("auditStatus").getAsString());
		String certificate = JsonParser.parseString(doctor.get("certificateInfo").getAsString()).getAsJsonArray().get(0).getAsJsonObject().get("imageUrl").getAsString();
		assertTrue(server.file(certificate.substring(certificate.lastIndexOf('/') + 1)).length > 0);
		assertTrue(doctor.get("headUrl").getAsString().startsWith(ReplacementServer.API_BASE + "files/"));
		assertTrue(AppRunner.texts(index).contains("王建康"));
		// The main screen shows the name and the audit mark on the avatar.
		assertTrue(index.findViewById(R.id.avatar_image_audit).getVisibility() == View.VISIBLE);
	}

	@Test
	public void profileIsEditedWithItsCertificatesAndTheAvatarChangesFromMy() throws Exception {
		// The old certificate is a stored file, so its URL can be told apart from the new one.
		String old = server.saveFile("cert_old.jpg", new byte[] {1, 2, 3});
		JsonObject doctor = profiledDoctor("zhaomy10", "13900000010", "pw1010", "赵明宇", old);
		IndexActivity index = logIn("zhaomy10", "pw1010");
		BaseInfoActivity info = (BaseInfoActivity) open(index, R.id.avatar_image);
		((UserInfoElemLayout) info.findViewById(R.id.lay_user_name)).getEditText().setText("赵明玉");
		// The gender box flips the seeded male to female.
		info.findViewById(R.id.lay_sex).findViewById(R.id.multiple_checkbox).performClick();
		// Department item 2 and job title item 1 end up on the server as 中医科 and 副主任医师.
		choose(info, R.id.lay_department, 2);
		choose(info, R.id.lay_job_title, 1);
		Activity list = open(info, R.id.lay_hospital);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains("昆明市第一人民医院"), 10000));
		ListView hospitals = (ListView) list.findViewById(R.id.listview);
		// Hospital row 2 is 昆明市第一人民医院.
		hospitals.performItemClick(hospitals.getChildAt(2), 2, 2);
		list.findViewById(R.id.titlebar_right_btn).performClick();
		giveBack(info, list);

		GridView grid = (GridView) info.findViewById(R.id.grid_view);
		// Tapping the first certificate opens its preview, and deleting there hides the preview
		// and removes the old certificate.
		grid.getChildAt(0).findViewById(R.id.img_grid_view_item_pic).performClick();
		View preview = info.findViewById(R.id.layout_photo_preview);
		assertEquals(View.VISIBLE, preview.getVisibility());
		preview.findViewById(R.id.img_photo_select_preview_delete).performClick();
		assertEquals(View.GONE, preview.getVisibility());
		// A camera photo adds the new certificate, so after saving one certificate remains and it
		// is not the old one.
		info.findViewById(R.id.lay_doctor_certificate).performClick();
		popupButton(R.id.button1);
		takePhoto(info);
		info.findViewById(R.id.titlebar_right_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(info::isFinishing, 10000));
		assertEquals("赵明玉", doctor.get("name").getAsString());
		assertEquals("female", doctor.get("gender").getAsString());
		assertEquals("中医科", doctor.get("departmentName").getAsString());
		assertEquals("副主任医师", doctor.get("jobTitle").getAsString());
		assertEquals("昆明市第一人民医院", doctor.get("hospitalName").getAsString());
		// Editing a verified profile sends it back to update_audit.
		assertEquals("update_audit", doctor.get("auditStatus").getAsString());
		JsonArray certificates = JsonParser.parseString(doctor.get("certificateInfo").getAsString()).getAsJsonArray();
		assertEquals(1, certificates.size());
		assertTrue(!old.equals(certificates.get(0).getAsJsonObject().get("imageUrl").getAsString()));

		// Coming back to the main screen refreshes it with the new name and title.
		comeBack(index);
		assertTrue(AppRunner.texts(index).containsAll(Arrays.asList("赵明玉", "副主任医师")));
		MyCloudActivity my = my(index);
		assertTrue(AppRunner.texts(my).containsAll(Arrays.asList("赵明玉", "副主任医师")));
		my.findViewById(R.id.avatar_image).performClick();
		popupButton(8212); // its camera button, by the id MyCloudActivity gives it
		Intent crop = takePhoto(my);
		// The cropped bitmap is uploaded. The local user's headUrl must equal the server's, and
		// the file behind it must be stored.
		shadowOf(my).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture(180, 180)));
		assertTrue(AppRunner.waitFor(() -> DoctorApplication.getCurrentUser().headUrl != null
				&& DoctorApplication.getCurrentUser().headUrl.equals(doctor.get("headUrl").getAsString()), 10000));
		assertTrue(server.file(doctor.get("headUrl").getAsString().replace(ReplacementServer.API_BASE + "files/", "")).length > 0);
	}

	@Test
	public void phoneAndEmailAreBoundAfterThePayPasswordAndACode() {
		JsonObject doctor = server.addDoctor("liyf12", null, "pw1212", "李逸飞", "audited");
		// The pay password starts with no wrong tries. The phone bind gives one wrong password
		// before the right one.
		server.add("payPasswords", JsonParser.parseString("{doctorId:" + doctor.get("id").getAsString() + ",pswd:'135790',wrongNum:0}").getAsJsonObject());
		BaseInfoActivity info = (BaseInfoActivity) open(logIn("liyf12", "pw1212"), R.id.avatar_image);
		BaseInfoItemUpdateActivity phone = bind(info, R.id.lay_bind_phone, "13900000012", "000000", "135790");
		// Asking for a code makes the server store one for the phone.
		phone.findViewById(R.id.txt_base_info_get_verify).performClick();
		assertTrue(AppRunner.waitFor(() -> server.verifyCode("13900000012") != null, 10000));
		// An SMS broadcast carrying the code fills the verify field without typing.
		AppRunner.app().sendOrderedBroadcast(ProblemLoginTest.sms("1069000", "【医生】您的验证码是：" + server.verifyCode("13900000012") + "，十分钟内有效。"), null);
		AppRunner.advance(0);
		assertEquals(server.verifyCode("13900000012"), ((EditText) phone.findViewById(R.id.etxt_base_info_verify)).getText().toString());
		// Saving binds the phone on the server, and after the result is handed back the profile
		// screen shows it too.
		phone.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(phone::isFinishing, 10000));
		giveBack(info, phone);
		assertEquals("13900000012", doctor.get("cellphone").getAsString());
		assertTrue(AppRunner.texts(info).contains("13900000012"));

		BaseInfoItemUpdateActivity email = bind(info, R.id.lay_bind_email, "liyf@example.com", "135790");
		email.findViewById(R.id.txt_base_info_get_verify).performClick();
		// Once the server holds the email code, the typed code is chosen to differ from it:
		// 000000, unless that is the code, in which case 111111.
		assertTrue(AppRunner.waitFor(() -> server.verifyCode("liyf@example.com") != null, 10000));
		((EditText) email.findViewById(R.id.etxt_base_info_verify)).setText("000000".equals(server.verifyCode("liyf@example.com")) ? "111111" : "000000");
		email.findViewById(R.id.titlebar_right_btn).performClick();
		// A wrong code is refused with a toast and the screen stays open. The right code then
		// binds the email.
		assertTrue(AppRunner.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 10000));
		((EditText) email.findViewById(R.id.etxt_base_info_verify)).setText(server.verifyCode("liyf@example.com"));
		email.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.waitFor(email::isFinishing, 10000));
		giveBack(info, email);
		assertEquals("liyf@example.com", doctor.get("email").getAsString());
		assertTrue(AppRunner.texts(info).contains("liyf@example.com"));
	}

	@Test
	public void certificatesArePickedFromGalleryFoldersAtMostNineAndPreviewed() throws Exception {
		File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		// Creates ten camera pictures, one more than may be picked, and one screenshot in a second
		// folder.
		for (int i = 0; i < 10; i++) {
			gallery(new File(camera, "IMG_" + i + ".jpg"));
		}
		gallery(new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/shot.jpg"));
		server.addDoctor("qianly13", "13900000013", "pw1313", "钱丽雅", "audited");
		BaseInfoActivity info = (BaseInfoActivity) open(logIn("qianly13", "pw1313"), R.id.avatar_image);
		info.findViewById(R.id.lay_doctor_certificate).performClick();
		popupButton(R.id.button2);
		PhotoFolderListActivity folders = (PhotoFolderListActivity) AppRunner.follow();
		AppRunner.advance(100);
		assertTrue(AppRunner.texts(folders).containsAll(Arrays.asList("Camera (10)", "Screenshots (1)")));
		ListView rows = (ListView) folders.findViewById(R.id.lv_photo_list);
		// Folder order is not fixed, so the Camera row is found by its name.
		int row = ((TextView) rows.getChildAt(0).findViewById(R.id.txt_photo_list_item_name)).getText().toString().startsWith("Camera") ? 0 : 1;
		rows.performItemClick(rows.getChildAt(row), row, row);
		PhotoDetailActivity detail = (PhotoDetailActivity) AppRunner.follow();
		AppRunner.advance(100);
		GridView grid = (GridView) detail.findViewById(R.id.gv_photo_detail_file);
		// Nine pictures are checked. The tenth brings a toast and stays unchecked.
		for (int i = 0; i < 9; i++) {
			grid.getChildAt(i).findViewById(R.id.cb_photo_detail_item_checkbox).performClick();
		}
		int toasts = ShadowToast.shownToastCount();
		grid.getChildAt(9).findViewById(R.id.cb_photo_detail_item_checkbox).performClick();
		AppRunner.advance(100);
		assertTrue(ShadowToast.shownToastCount() > toasts);
		assertFalse(((CheckBox) grid.getChildAt(9).findViewById(R.id.cb_photo_detail_item_checkbox)).isChecked());
		Button complete = (Button) detail.findViewById(R.id.btn_photo_select_complete);
		// The complete button counts the selected pictures out of at most 9.
		assertEquals("完成(9/9)", complete.getText().toString());

		Activity preview = open(detail, R.id.btn_photo_preview);
		AppRunner.advance(100);
		ImageView check = (ImageView) preview.findViewById(R.id.titlebar_right_imagebutton);
		// The preview's check icon starts selected. Tapping it unselects the shown picture, and
		// going back shows 8 of 9.
		assertEquals(R.drawable.photo_checkbox_selected, shadowOf(check.getDrawable()).getCreatedFromResId());
		check.performClick();
		assertEquals(R.drawable.photo_checkbox_normal, shadowOf(check.getDrawable()).getCreatedFromResId());
		preview.onBackPressed();
		giveBack(detail, preview);
		assertEquals("完成(8/9)", complete.getText().toString());
		// Completing returns the 8 pictures through the folder list to the profile, whose grid
		// then holds 8.
		complete.performClick();
		giveBack(folders, detail);
		giveBack(info, folders);
		AppRunner.advance(100);
		assertEquals(8, ((GridView) info.findViewById(R.id.grid_view)).getAdapter().getCount());
	}

	@Test
	public void verificationStepTwoUsesCachedDictionariesUploadsAndOpensTheSpeciality() throws Exception {
		JsonObject doctor = server.addDoctor("zhengwl14", "13900000014", "pw1414", "郑文力", "audited");
		JsonParser.parseString("{identityType:id_card,identityName:身份证,identityCode:'530102198502020022',province:云南省,city:昆明市,county:盘龙区,"
				+ "hospitalCode:H0001,hospitalName:昆明翠湖医院,departmentId:D01,departmentName:内科,jobTitleCode:JT01,jobTitle:主任医师}")
				.getAsJsonObject().entrySet().forEach(e -> doctor.add(e.getKey(), e.getValue()));
		BaseInfoActivity info = (BaseInfoActivity) open(logIn("zhengwl14", "pw1414"), R.id.avatar_image);
		// The profile screen loads job titles and credential types, and the last dictionary
		// request is kept.
		assertTrue(AppRunner.waitFor(() -> info.getJobTitleNames() != null && info.getCredentialsTypeNames() != null, 10000));
		Map<String, String> dictionaryAsked = server.lastRequest("dict/list");
		BaseInfoNextActivity next = (BaseInfoNextActivity) open(info, R.id.layout_bottom_button);
		assertTrue(AppRunner.waitFor(() -> BaseInfoNextActivity.getJobTitleNames(next) != null && BaseInfoNextActivity.getDepartmentNames(next) != null
				&& BaseInfoNextActivity.getCredentialsTypeNames(next) != null && BaseInfoNextActivity.getRegionMap(next) != null, 10000));
		// The next screen has its dictionaries without a new dict/list request, because the last
		// recorded request is still the same map.
		assertSame(dictionaryAsked, server.lastRequest("dict/list"));
		next.findViewById(R.id.btn_submit_check).performClick();
		// Submitting with fields empty is refused first, with the working-time toast.
		assertEquals(next.getString(R.string.workingtime_empty_toast), ShadowToast.getTextOfLatestToast());
		// Credential item 1, department item 2 and job title item 3 end up on the server as
		// passport, 中医科 and 住院医师.
		choose(next, R.id.lay_credentials_type, 1);
		choose(next, R.id.lay_department, 2);
		choose(next, R.id.lay_job_title, 3);
		next.findViewById(R.id.lay_became_time).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 6 is July and workingTime starts with 2010-07.
		date.updateDate(2010, 6, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// advance(0) lets queued work run before the next step.
		AppRunner.advance(0);
		((UserInfoElemLayout) next.findViewById(R.id.lay_verify_phone)).getEditText().setText("0871-6500099");
		next.findViewById(R.id.lay_doctor_certificate).performClick();
		popupButton(R.id.button1);
		takePhoto(next);
		next.findViewById(R.id.btn_submit_check).performClick();
		SpecialityEditActivity speciality = (SpecialityEditActivity) AppRunner.next();
		// Submitting opens the speciality screen and closes both profile screens.
		assertTrue(next.isFinishing() && info.isFinishing());
		assertEquals("passport", doctor.get("identityType").getAsString());
		assertEquals("中医科", doctor.get("departmentName").getAsString());
		assertEquals("住院医师", doctor.get("jobTitle").getAsString());
		assertTrue(doctor.get("workingTime").getAsString().startsWith("2010-07"));
		assertEquals("0871-6500099", doctor.get("backgroundCheckPhone").getAsString());
		assertEquals(1, JsonParser.parseString(doctor.get("certificateInfo").getAsString()).getAsJsonArray().size());
		// Saving the speciality leads to the main screen.
		speciality.findViewById(R.id.titlebar_right_btn).performClick();
		assertTrue(AppRunner.follow() instanceof IndexActivity);
	}
}
