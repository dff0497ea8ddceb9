package com.solrono.doctor.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.account.MyCloudActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.ReplacementServer;

/** The doctor's profile: completing and editing it, binding, hospitals, photos, speciality. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs in on the login screen (a new process) and returns the main screen the app opens. */
	private static IndexActivity logIn(String account, String password) {
		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText(account);
		((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		return (IndexActivity) AppRunner.follow();
	}

	/** Clicks the view and starts the screen it asks for; its intent is kept for the result. */
	private static Activity open(Activity from, int id) {
		from.findViewById(id).performClick();
		return AppRunner.follow();
	}

	/** Opens "my" from the main screen once its tabs are set up. */
	private static MyCloudActivity my(IndexActivity index) {
		AppRunner.advance(1500);
		return (MyCloudActivity) open(index, R.id.rb_index_my_xy_radiobutton);
	}

	/** Hands the finished screen's result back to the screen that started it. */
	private static void giveBack(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Drags the list up from its end, as a finger asking for more. */
	private static void pullUp(View list) {
		long t = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		float y = list.getHeight() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
	}

	@Test
	public void hospitalIsChosenFromTheListFoundByPagedSearchOrAddedWithItsRegion() {
		IndexActivity index = logIn("linzy01", "pass1234");
		BaseInfoActivity info = (BaseInfoActivity) open(index, R.id.avatar_image);
		Activity list = open(info, R.id.lay_hospital);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains("曲靖市第一人民医院"), 10000));
		ListView hospitals = (ListView) list.findViewById(R.id.listview);
		hospitals.performItemClick(hospitals.getChildAt(3), 3, 3);
		list.findViewById(R.id.titlebar_right_btn).performClick();
		giveBack(info, list);
		assertTrue(AppRunner.texts(info).toString(), AppRunner.texts(info).contains("曲靖市第一人民医院"));

		Activity list2 = open(info, R.id.lay_hospital);
		Activity search = open(list2, R.id.et_search);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(search).contains("玉溪市第一人民医院"), 10000));
		EditText box = ((com.solrono.doctor.ui.view.SearchDeleteEdittext) search.findViewById(R.id.etxt_search)).getEditText();
		touch(box);
		box.setText("人民医院");
		search.findViewById(R.id.search).performClick();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(search).contains("普洱市第一人民医院") && !AppRunner.texts(search).contains("昆明翠湖医院"), 10000));
		assertEquals("1", server.lastRequest("hospital/findHospital").get("currentPage"));
		View results = search.findViewById(R.id.lv_search_content);
		pullUp(results);
		assertTrue(AppRunner.waitFor(() -> "2".equals(server.lastRequest("hospital/findHospital").get("currentPage")), 10000));
		ListView found = ((com.solrono.doctor.ui.view.ext.RefreshLoadListView) results).getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> BelongHospitalSearchActivity.getHospitals((BelongHospitalSearchActivity) search).size() == 12, 10000));
		touch(box);
		ListView history = (ListView) shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_search_result);
		history.performItemClick(null, 0, 0);
		assertTrue(AppRunner.waitFor(() -> "1".equals(server.lastRequest("hospital/findHospital").get("currentPage")), 10000));
		assertEquals("人民医院", server.lastRequest("hospital/findHospital").get("name"));
		assertTrue(AppRunner.waitFor(() -> BelongHospitalSearchActivity.getHospitals((BelongHospitalSearchActivity) search).size() == 10, 10000));
		found.performItemClick(null, 10, 0);
		giveBack(list2, search);
		giveBack(info, list2);
		assertTrue(AppRunner.texts(info).toString(), AppRunner.texts(info).contains("蒙自市第一人民医院"));

		Activity list3 = open(info, R.id.lay_hospital);
		BelongHospitalAddActivity add = (BelongHospitalAddActivity) open(list3, R.id.layout1);
		((EditText) add.findViewById(R.id.etxt_hospital_name)).setText("五华社区卫生服务中心");
		assertTrue(AppRunner.waitFor(() -> BelongHospitalAddActivity.getRegionMap(add) != null, 10000));
		add.findViewById(R.id.hospital_address).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		add.findViewById(R.id.titlebar_right_btn).performClick();
		giveBack(list3, add);
		giveBack(info, list3);
		assertTrue(AppRunner.texts(info).toString(), AppRunner.texts(info).contains("五华社区卫生服务中心"));
		assertEquals("五华区", info.getEditedUserInfo().county);
	}

	@Test
	public void specialityAndIntroductionAreSavedOnTheServerAndInTheLocalUser() {
		Activity my = my(logIn("linzy01", "pass1234"));
		Activity edit = open(my, R.id.mycloud_itemlayout_introduction);
		assertTrue(AppRunner.texts(edit).containsAll(Arrays.asList("心内科", "从事心血管内科临床工作二十年。")));
		((EditText) edit.findViewById(R.id.etxt_speciality)).setText("高血压、冠心病");
		((EditText) edit.findViewById(R.id.etxt_short_introduce)).setText("心内科主任，擅长介入治疗。");
		edit.findViewById(R.id.btn_submit).performClick();
		assertTrue(AppRunner.waitFor(edit::isFinishing, 10000));
		assertEquals("高血压、冠心病", server.doctor("DOC0001").get("speciality").getAsString());
		assertEquals("心内科主任，擅长介入治疗。", server.doctor("DOC0001").get("profile").getAsString());
		assertEquals("高血压、冠心病", DoctorApplication.getCurrentUser().speciality);
		assertEquals("心内科主任，擅长介入治疗。", DoctorApplication.getCurrentUser().profile);
	}
}
