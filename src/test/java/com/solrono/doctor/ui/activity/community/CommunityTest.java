package com.solrono.doctor.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityListViewItemInfo;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

import stubs.server.ReplacementServer;

/** The doctor community: my circles, a circle's home and tabs, articles, broadcasts, members and chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs in on the login screen and opens the community entry of the main screen. */
	private static XYCommunityMainActivity openCommunity(String account, String password) {
		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText(account);
		((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		IndexActivity index = (IndexActivity) AppRunner.follow();
		AppRunner.advance(1500);
		shadowOf(AppRunner.app()).clearNextStartedActivities();
		index.findViewById(R.id.rb_index_xy_group_radiobutton).performClick();
		return (XYCommunityMainActivity) AppRunner.follow();
	}

	/** Logs in as the seed's doctor and opens the circle CIR1601 from my circles. */
	private static XYCommunityDetailActivity openCircle() {
		XYCommunityMainActivity main = openCommunity("linzy01", "pass1234");
		ListView list = ((SideSlideRefreshLoadListView) main.findViewById(R.id.slider_listview)).getRefreshableView();
		assertTrue(shows(main, "糖友互助圈"));
		int position = 0;
		while (!"CIR1601".equals(((CommunityListViewItemInfo) XYCommunityMainActivity.getItems(main).get(position)).id)) {
			position++;
		}
		list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list).findViewById(R.id.item_layout).performClick();
		return (XYCommunityDetailActivity) AppRunner.follow();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static boolean shows(Activity a, String text) {
		return AppRunner.waitFor(() -> AppRunner.texts(a).contains(text), 10000);
	}

	private static View row(ListView list, int position) {
		shadowOf(list).populateItems();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The user's finger pulls the list down from its top and lets go. */
	static void pull(View view) {
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
		for (int y = 60; y <= 620; y += 40) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 620, 0));
		AppRunner.advance(1000);
	}

	static void snap(Activity a, String name) throws Exception {
		View root = a.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	@Test
	public void myCirclesPageRefreshAndLeadToServiceBagScreens() throws Exception {
		String id = server.addDoctor("wuqs16", null, "pw1616", "吴青松", "audited").get("id").getAsString();
		for (int i = 1; i <= 12; i++) {
			server.add("circles", json("{name:'圈子" + i + "',recentDynamic:'动态" + i + "',memberName:吴青松,updateDatetime:'2016-05-" + (10 + i) + " 08:00:00',doctorIds:[" + id + "]}"));
		}
		XYCommunityMainActivity main = openCommunity("wuqs16", "pw1616");
		SideSlideRefreshLoadListView slider = (SideSlideRefreshLoadListView) main.findViewById(R.id.slider_listview);
		ListView list = slider.getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> XYCommunityMainActivity.getItems(main).size() == 10, 10000));
		assertTrue(shows(main, "圈子1"));
		snap(main, "community-main");
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		assertTrue(AppRunner.waitFor(() -> XYCommunityMainActivity.getItems(main).size() == 12, 10000));
		assertEquals("2", server.lastRequest("circle/doctor/list").get("currentPage"));

		server.add("circles", json("{name:新圈子,doctorIds:[" + id + "]}"));
		pull(slider);
		assertTrue(AppRunner.waitFor(() -> "1".equals(server.lastRequest("circle/doctor/list").get("currentPage")) && XYCommunityMainActivity.getItems(main).size() == 10, 10000));

		((TitleBar) main.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		Intent add = shadowOf(main).getNextStartedActivity();
		assertEquals(ServiceBagAddActivity.class.getName(), add.getComponent().getClassName());
		assertTrue(add.getBooleanExtra("isCircle", false));
		View first = row(list, 1);
		Button edit = null;
		for (View v : first.getTouchables()) {
			if (v instanceof Button && "编辑".equals(((Button) v).getText().toString())) {
				edit = (Button) v;
			}
		}
		edit.performClick();
		Intent editing = shadowOf(main).getNextStartedActivity();
		assertEquals(EditZoneActivity.class.getName(), editing.getComponent().getClassName());
		assertEquals(server.store("circles").get(server.store("circles").size() - 13).get("id").getAsString(), editing.getStringExtra("zone_id"));
	}

	@Test
	public void circleHomeShowsItsHeaderTabsAndEachTabsAction() throws Exception {
		XYCommunityDetailActivity home = openCircle();
		assertTrue(shows(home, "收藏 4"));
		assertTrue(AppRunner.texts(home).containsAll(Arrays.asList("成员 3", "粉丝 2", "文章 2")));
		assertEquals(View.VISIBLE, home.findViewById(R.id.img_unread_msg).getVisibility());
		snap(home, "community-home");
		home.findViewById(R.id.img_arrow).performClick();
		assertTrue(shows(home, "糖尿病患者的交流与随访\n成员上限 200 人，现有 3 人\n免费"));
		snap(home, "community-home-desc");
		home.findViewById(R.id.img_arrow).performClick();
		home.findViewById(R.id.extra_btn).performClick();
		Intent members = next(home);
		assertEquals(MemberListActivity.class.getName(), members.getComponent().getClassName());
		assertEquals("CIR1601", members.getStringExtra("zone_id"));

		((RadioButton) home.findViewById(R.id.rediobutton1)).setChecked(true);
		assertEquals(View.GONE, home.findViewById(R.id.img_unread_msg).getVisibility());
		home.findViewById(R.id.extra_btn).performClick();
		Intent article = next(home);
		assertEquals(AddArticalActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("add", article.getStringExtra("open_mode"));

		((RadioButton) home.findViewById(R.id.rediobutton3)).setChecked(true);
		home.findViewById(R.id.extra_btn).performClick();
		Intent broadcast = next(home);
		assertEquals(AddBroadcastActivity.class.getName(), broadcast.getComponent().getClassName());
		assertEquals("g80010000160001", broadcast.getStringExtra("group_chat_id"));
		assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
	}
}
