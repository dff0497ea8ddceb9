/*
 * Drives the doctor community against the replacement server. It covers the list of my circles
 * with paging, pull-to-refresh and its add and edit entries, and a circle's home with its header,
 * three tabs and each tab's extra button. It also covers articles posted, edited and deleted with
 * and without a picture, broadcasts sent and read, the members tab's last messages, unread marks
 * and paging, and the chat with earlier messages, uploads, the health card and records. Finally it
 * covers what an unaudited doctor is refused. openCircle logs in as the seeded doctor, finds the
 * circle's position in the screen's item list and taps that row; follow and AppRunner.returnResult
 * pass screens and results between activities step by step.
 */
package com.solrono.doctor.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonParser;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityListViewItemInfo;
import com.solrono.doctor.bean.community.CommunityMemberListItem;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.IndexHomeTest;
import com.solrono.doctor.ui.activity.report.PersonalTabActivity;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;
import com.solrono.doctor.ui.view.PullAddMoreListView;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubs.server.ReplacementServer;
import unnamed.NetworkHelper;

/** The doctor community: my circles, a circle's home and tabs, articles, broadcasts, members and chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest {

	/**
	 * Set once for the class; circles, members and messages from earlier tests stay in its store,
	 * so tests pick their rows by id or by the last index.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs in on the login screen and opens the community entry of the main screen. */
	private static XYCommunityMainActivity openCommunity(String account, String password) {
		IndexActivity index = IndexHomeTest.logIn(account, password);
		AppRunner.advance(1500);
		// Launch requests left over from the login are cleared, so the follow after the tab tap
		// starts the community screen.
		shadowOf(AppRunner.app()).clearNextStartedActivities();
		index.findViewById(R.id.rb_index_xy_group_radiobutton).performClick();
		return (XYCommunityMainActivity) AppRunner.follow();
	}

	/** Logs in as the seed's doctor and opens the circle CIR1601 from my circles. */
	private static XYCommunityDetailActivity openCircle() {
		return openCircle("CIR1601");
	}

	private static XYCommunityDetailActivity openCircle(String id) {
		XYCommunityMainActivity main = openCommunity("linzy01", "pass1234");
		// The rows live in the refreshable ListView inside the side-slide view.
		ListView list = ((SideSlideRefreshLoadListView) main.findViewById(R.id.slider_listview)).getRefreshableView();
		// Waits for a seeded circle's name, so the item list is loaded before it is searched.
		assertTrue(shows(main, "糖友互助圈"));
		// The position is searched in the screen's item list, not in the ListView; if the id is
		// absent, get runs past the end and throws.
		int position = 0;
		while (!id.equals(((CommunityListViewItemInfo) XYCommunityMainActivity.getItems(main).get(position)).id)) {
			position++;
		}
		// The header count turns the item position into an adapter index. getView builds that row
		// fresh, so its item_layout can be tapped even when the row is off screen.
		list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list).findViewById(R.id.item_layout).performClick();
		return (XYCommunityDetailActivity) AppRunner.follow();
	}

	/**
	 * Removes the next launch intent of the activity from the queue without starting it.
	 */
	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Polls the activity's visible texts for up to 10 s, since most of this screen's content comes
	 * from the server.
	 */
	private static boolean shows(Activity a, String text) {
		return AppRunner.waitFor(() -> AppRunner.texts(a).contains(text), 10000);
	}

	private static View row(ListView list, int position) {
		// populateItems makes the shadow create the visible rows; subtracting the first visible
		// position turns the adapter position into a child index.
		shadowOf(list).populateItems();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}



	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	@Test
	public void myCirclesPageRefreshAndLeadToServiceBagScreens() throws Exception {
		String id = server.addDoctor("wuqs16", null, "pw1616", "吴青松", "audited").get("id").getAsString();
		// Twelve circles for the new doctor, more than the ten that fit on one page.
		for (int i = 1; i <= 12; i++) {
			server.add("circles", json("{name:'圈子" + i + "',recentDynamic:'动态" + i + "',memberName:吴青松,updateDatetime:'2016-05-" + (10 + i) + " 08:00:00',doctorIds:[" + id + "]}"));
		}
		XYCommunityMainActivity main = openCommunity("wuqs16", "pw1616");
		SideSlideRefreshLoadListView slider = (SideSlideRefreshLoadListView) main.findViewById(R.id.slider_listview);
		ListView list = slider.getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> XYCommunityMainActivity.getItems(main).size() == 10, 10000));
		assertTrue(shows(main, "圈子1"));
		// the screen asks for its first page twice (onCreate and onResume): let the second answer land too
		AppRunner.settle();
		// The last adapter row is the load-more footer. Tapping it fetches page 2, which raises
		// the count from 10 to 12.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		assertTrue(AppRunner.waitFor(() -> XYCommunityMainActivity.getItems(main).size() == 12, 10000));
		assertEquals("2", server.lastRequest("circle/doctor/list").get("currentPage"));

		// A thirteenth circle is added before the refresh, so the refresh must go back to page 1
		// and hold ten items again.
		server.add("circles", json("{name:新圈子,doctorIds:[" + id + "]}"));
		// Dragging the list down 600 px triggers pull-to-refresh.
		AppRunner.drag(main, slider, 0, 600);
		AppRunner.advance(1000);
		assertTrue(AppRunner.waitFor(() -> "1".equals(server.lastRequest("circle/doctor/list").get("currentPage")) && XYCommunityMainActivity.getItems(main).size() == 10, 10000));

		((TitleBar) main.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		// The title bar's add button opens the service-bag add screen with isCircle set.
		Intent add = shadowOf(main).getNextStartedActivity();
		assertEquals(ServiceBagAddActivity.class.getName(), add.getComponent().getClassName());
		assertTrue(add.getBooleanExtra("isCircle", false));
		// Adapter position 1 is the first circle row; its edit button is found among its
		// touchables by the label 编辑.
		View first = row(list, 1);
		Button edit = null;
		// Every touchable is checked; if several Buttons carry the label, the last one found is
		// kept.
		for (View v : first.getTouchables()) {
			if (v instanceof Button && "编辑".equals(((Button) v).getText().toString())) {
				edit = (Button) v;
			}
		}
		edit.performClick();
		Intent editing = shadowOf(main).getNextStartedActivity();
		assertEquals(EditZoneActivity.class.getName(), editing.getComponent().getClassName());
		// size() - 13 is the first of the thirteen circles this test added (圈子1), and the first
		// row's editor must receive its id as zone_id.
		assertEquals(server.store("circles").get(server.store("circles").size() - 13).get("id").getAsString(), editing.getStringExtra("zone_id"));
	}

	@Test
	public void circleHomeShowsItsHeaderTabsAndEachTabsAction() throws Exception {
		XYCommunityDetailActivity home = openCircle();
		// Waits for the header's favourite count before the rest of the seeded header is read.
		assertTrue(shows(home, "收藏 4"));
		TitleBar bar = (TitleBar) home.findViewById(R.id.titlebar);
		// Both title bar buttons must be on screen and drawn with some opacity.
		for (View button : new View[] {bar.getLeftImageButton(), bar.getRightView()}) {
			float alpha = 1;
			// The button's alpha is multiplied by the alpha of every ancestor, because a fully
			// transparent parent hides the button even while isShown is true.
			for (View v = button; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
				alpha *= v.getAlpha();
			}
			assertTrue(button.isShown() && alpha > 0);
		}
		assertTrue(AppRunner.texts(home).containsAll(Arrays.asList("成员 3", "粉丝 2", "文章 2")));
		// On the tab first shown, extra_btn opens the member list, and the unread marker is
		// visible.
		assertEquals(View.VISIBLE, home.findViewById(R.id.img_unread_msg).getVisibility());
		home.findViewById(R.id.img_arrow).performClick();
		// img_arrow expands the circle's description, member limit with the current count, and
		// price into one text; the second tap folds it again.
		assertTrue(shows(home, "糖尿病患者的交流与随访\n成员上限 200 人，现有 3 人\n免费"));
		home.findViewById(R.id.img_arrow).performClick();
		home.findViewById(R.id.extra_btn).performClick();
		Intent members = next(home);
		assertEquals(MemberListActivity.class.getName(), members.getComponent().getClassName());
		// The member list is opened with the circle's id as zone_id.
		assertEquals("CIR1601", members.getStringExtra("zone_id"));

		((RadioButton) home.findViewById(R.id.rediobutton1)).setChecked(true);
		// Switching to the first radio button hides the unread marker.
		assertEquals(View.GONE, home.findViewById(R.id.img_unread_msg).getVisibility());
		home.findViewById(R.id.extra_btn).performClick();
		Intent article = next(home);
		assertEquals(AddArticalActivity.class.getName(), article.getComponent().getClassName());
		// On this tab extra_btn opens the article screen in "add" mode.
		assertEquals("add", article.getStringExtra("open_mode"));

		((RadioButton) home.findViewById(R.id.rediobutton3)).setChecked(true);
		home.findViewById(R.id.extra_btn).performClick();
		Intent broadcast = next(home);
		assertEquals(AddBroadcastActivity.class.getName(), broadcast.getComponent().getClassName());
		// The broadcast screen receives the circle's group chat id, and the pager sits on its
		// third page, index 2.
		assertEquals("g80010000160001", broadcast.getStringExtra("group_chat_id"));
		assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
	}

	/** Starts the screen the activity asked for last, checking it is of the given type. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T follow(Class<T> type) {
		// Fails straight away, with both classes in the message, when a screen of the wrong type
		// starts.
		Activity next = AppRunner.follow();
		assertEquals(type, next.getClass());
		return (T) next;
	}

	@Test
	public void articlesListReadPostWithAndWithoutPictureEditAndDelete() throws Exception {
		// A circle of the seeded doctor DOC0001 with one article whose picture list is empty.
		String id = server.add("circles", json("{name:控糖课堂,description:控糖,memberMaxCount:20,groupChatId:g80010000160006,doctorIds:[DOC0001]}")).get("id").getAsString();
		server.add("circleArticles", json("{circleId:" + id + ",authorId:DOC0001,articleTitle:如何自测血糖,articleContent:空腹和餐后各测一次。,pictureList:'',readCount:5,favoriteCount:1,updateDatetime:'2026-12-01 09:00:00'}"));
		XYCommunityDetailActivity home = openCircle(id);
		((RadioButton) home.findViewById(R.id.rediobutton1)).setChecked(true);
		assertTrue(shows(home, "如何自测血糖"));
		// an article or a circle that cannot be loaded says so and ends the loading
		AppRunner.offline(() -> {
			// While offline, tapping the article opens its detail screen, which must ask the user
			// to retry; the lambda's boolean is handed to offline.
			tapRow(home, 0, "如何自测血糖");
			return AppRunner.toldToRetry(follow(ArticalDetailsActivity.class));
		});
		// The toast record is cleared between the two offline checks.
		ShadowToast.reset();
		// The circle home is started again from its own intent while offline and must also ask the
		// user to retry.
		AppRunner.offline(() -> AppRunner.toldToRetry(AppRunner.start(new Intent(home.getIntent()))));
		home.findViewById(R.id.extra_btn).performClick();
		// peek leaves the intent queued for follow, and the saved copy is the request that
		// returnResult answers.
		Intent adding = shadowOf(home).peekNextStartedActivity();
		AddArticalActivity add = follow(AddArticalActivity.class);
		((EditText) add.findViewById(R.id.artical_title_et)).setText("运动与血糖");
		((EditText) add.findViewById(R.id.artical_main_et)).setText("饭后半小时散步有助于控糖。");
		((TitleBar) add.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		// returnResult hands the add screen's result to home for the intent that started it; after
		// that, the new title must show.
		AppRunner.returnResult(add, home, adding);
		assertTrue(shows(home, "运动与血糖"));
		JsonObject posted = server.store("circleArticles").get(server.store("circleArticles").size() - 1);
		assertEquals(id, posted.get("circleId").getAsString());
		// Without a picture, the article is stored with an empty pictureList.
		assertEquals("", posted.get("pictureList").getAsString());

		home.findViewById(R.id.extra_btn).performClick();
		adding = shadowOf(home).peekNextStartedActivity();
		add = follow(AddArticalActivity.class);
		((EditText) add.findViewById(R.id.artical_title_et)).setText("低糖食谱");
		((EditText) add.findViewById(R.id.artical_main_et)).setText("燕麦粥配鸡蛋。");
		// The add-image row opens a popup window.
		add.findViewById(R.id.artical_add_image_layout).performClick();
		// A view in the popup, found by its fixed id, is tapped; it starts the activity whose
		// result is supplied below.
		shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(0x2015).performClick();
		// A 320×240 orange JPEG is written with AWT into the app's external files directory, so
		// the picked file is a real image.
		File picture = new File(AppRunner.app().getExternalFilesDir(null), "oats.jpg");
		java.awt.image.BufferedImage oats = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics pen = oats.getGraphics();
		pen.setColor(java.awt.Color.ORANGE);
		pen.fillRect(0, 0, 320, 240);
		javax.imageio.ImageIO.write(oats, "jpg", picture);
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		((TitleBar) add.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		AppRunner.returnResult(add, home, adding);
		assertTrue(shows(home, "低糖食谱"));
		posted = server.store("circleArticles").get(server.store("circleArticles").size() - 1);
		// The stored pictureList is the uploaded image's url, which must end in .jpg.
		String url = posted.get("pictureList").getAsString();
		assertTrue(url, url.endsWith(".jpg"));


		tapRow(home, 0, "低糖食谱");
		// Kept so that the detail's result can later be returned to home.
		Intent reading = shadowOf(home).peekNextStartedActivity();
		ArticalDetailsActivity detail = follow(ArticalDetailsActivity.class);
		assertTrue(shows(detail, "燕麦粥配鸡蛋。"));
		// The detail counts this visit as one read and shows no favourites.
		assertTrue(AppRunner.texts(detail).containsAll(Arrays.asList("低糖食谱", "阅读 1", "收藏 0")));
		assertTrue(AppRunner.waitFor(() -> ((ImageView) detail.findViewById(R.id.artical_image)).getDrawable() != null, 10000));
		// The server must also hold a thumbnail named after the upload, with .160X160 before .jpg;
		// for example, a.jpg gives a.160X160.jpg.
		assertTrue(server.file(url.substring(url.lastIndexOf('/') + 1).replace(".jpg", ".160X160.jpg")) != null);
		// Tapping the picture shows the preview layer, and back is pressed next.
		detail.findViewById(R.id.artical_image).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_photo_preview).getVisibility());
		detail.onBackPressed();

		((TitleBar) detail.findViewById(R.id.titlebar)).getRightView().performClick();
		Intent editing = shadowOf(detail).peekNextStartedActivity();
		// an article that cannot be loaded or saved says so, ends the loading and can be sent again
		Intent editOffline = new Intent(editing);
		ShadowToast.reset();
		AppRunner.offline(() -> {
			AddArticalActivity cut = (AddArticalActivity) AppRunner.start(editOffline);
			boolean told = AppRunner.toldToRetry(cut);
			// Cleared again, so the second toldToRetry judges the failed save and not the failed
			// load.
			ShadowToast.reset();
			((EditText) cut.findViewById(R.id.artical_title_et)).setText("低糖早餐");
			((EditText) cut.findViewById(R.id.artical_main_et)).setText("燕麦粥配鸡蛋。");
			View send = ((TitleBar) cut.findViewById(R.id.titlebar)).getRightImageButton();
			send.performClick();
			// The offline run passes only if both the load and the save asked the user to retry
			// and the send button is enabled again.
			return told && AppRunner.toldToRetry(cut) && send.isEnabled();
		});
		AddArticalActivity edit = follow(AddArticalActivity.class);
		EditText title = (EditText) edit.findViewById(R.id.artical_title_et);
		// The online editor must be loaded with the current title before it is changed.
		assertTrue(AppRunner.waitFor(() -> "低糖食谱".equals(title.getText().toString()), 10000));
		title.setText("低糖早餐");
		((TitleBar) edit.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		// Results go back in order, editor to detail and then detail to home, each with the intent
		// that started it.
		AppRunner.returnResult(edit, detail, editing);
		AppRunner.returnResult(detail, home, reading);
		assertTrue(shows(home, "低糖早餐"));
		// posted is the same store object, so the edit changed it in place and kept its picture
		// url.
		assertEquals("低糖早餐", posted.get("articleTitle").getAsString());
		assertEquals(url, posted.get("pictureList").getAsString());

		tapRow(home, 0, "低糖早餐");
		reading = shadowOf(home).peekNextStartedActivity();
		ArticalDetailsActivity again = follow(ArticalDetailsActivity.class);
		((TitleBar) again.findViewById(R.id.titlebar)).getRightView().performClick();
		editing = shadowOf(again).peekNextStartedActivity();
		AddArticalActivity deleting = follow(AddArticalActivity.class);
		// deleteview on the editor deletes the article; the results are then passed back to home
		// in the same order as for the edit.
		deleting.findViewById(R.id.deleteview).performClick();
		AppRunner.returnResult(deleting, again, editing);
		AppRunner.returnResult(again, home, reading);
		assertTrue(AppRunner.waitFor(() -> !AppRunner.texts(home).contains("低糖早餐"), 10000));
		// The server's store no longer holds the posted object.
		assertFalse(server.store("circleArticles").contains(posted));
	}

	/** Taps the row of the tab (0 articles, 1 members, 2 broadcasts) whose texts hold this text. */
	private static void tapRow(XYCommunityDetailActivity home, int tab, String text) {
		// Takes the list of the tab's fragment from the home's pager adapter.
		ListView list = ((PullToRefreshListView) XYCommunityDetailActivity.getPagerAdapter(home).getItem(tab).getView().findViewById(R.id.list_view)).getRefreshableView();
		// Each row is built fresh from the adapter, skipping the header rows, and the first row
		// whose texts hold the text is tapped.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row != null && AppRunner.texts(row).contains(text)) {
				row.findViewById(R.id.item_layout).performClick();
				return;
			}
		}
		// With no matching row, the test fails with the text as the message.
		throw new AssertionError(text);
	}


	@Test
	public void broadcastsSentToTheCircleGroupAreReportedListedAndRead() throws Exception {
		// A new circle of DOC0001 with its own group chat id.
		JsonObject circle = server.add("circles", json("{name:高血压随访圈,description:随访,memberMaxCount:50,groupChatId:g80010000160002,doctorIds:[DOC0001]}"));
		XYCommunityDetailActivity home = openCircle(circle.get("id").getAsString());
		((RadioButton) home.findViewById(R.id.rediobutton3)).setChecked(true);
		View send = XYCommunityDetailActivity.getPagerAdapter(home).getItem(2).getView().findViewById(R.id.community_send);
		// send is only tapped once it is shown and the home has loaded the group chat id.
		assertTrue(AppRunner.waitFor(() -> send.isShown() && XYCommunityDetailActivity.getGroupChatId(home) != null, 10000));
		send.performClick();
		AddBroadcastActivity add = follow(AddBroadcastActivity.class);
		((EditText) add.findViewById(R.id.broadcast_main_et)).setText("下周一门诊停诊一天。");
		((TitleBar) add.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		// The latest dialog's left button confirms sending.
		ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(add::isFinishing, 10000));
		// Waits for the upload request whose message holds the text; the null check covers the
		// time before any such request arrives.
		assertTrue(AppRunner.waitFor(() -> server.lastRequest("circle/uploadBroadcastMessagge") != null
				&& server.lastRequest("circle/uploadBroadcastMessagge").get("message").contains("下周一门诊停诊一天。"), 10000));
		// The newest broadcast in the store must belong to this circle and hold the text.
		JsonObject broadcast = server.store("circleBroadcasts").get(server.store("circleBroadcasts").size() - 1);
		assertEquals(circle.get("id").getAsString(), broadcast.get("circleId").getAsString());
		assertEquals("下周一门诊停诊一天。", broadcast.get("broadcastContent").getAsString());
		JsonObject report = server.store("broadcastMessages").get(server.store("broadcastMessages").size() - 1);
		assertEquals(circle.get("id").getAsString(), report.get("circleId").getAsString());
		// The message report must name this circle and the doctor's VoIP account as sender.
		assertEquals("80010000000001", report.get("senderVoip").getAsString());

		// Pausing and resuming home through the instrumentation runs its resume again, after which
		// the new broadcast must be listed.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(home);
		host.callActivityOnResume(home);
		assertTrue(shows(home, "下周一门诊停诊一天。"));
		tapRow(home, 2, "下周一门诊停诊一天。");
		Activity detail = follow(BroadcastDetailsActivity.class);
		assertTrue(AppRunner.texts(detail).contains("下周一门诊停诊一天。"));
	}

	@Test
	public void membersShowLastMessageAndUnreadMarkPageAndOpenTheChat() throws Exception {
		String id = server.add("circles", json("{name:护心俱乐部,description:护心,memberMaxCount:30,groupChatId:g80010000160003,doctorIds:[DOC0001]}")).get("id").getAsString();
		// 21 members with userId USR17 plus (10 + i) and VoIP account 80020000017 plus (10 + i); i
		// = 5 gives USR1715 and 8002000001715, member 成员5.
		for (int i = 1; i <= 21; i++) {
			server.add("circleMembers", json("{circleId:" + id + ",userId:USR17" + (10 + i) + ",memberName:'成员" + i + "',userSubName:'成员" + i
					+ "',voipAccount:'80020000017" + (10 + i) + "',userCreateDateTime:'2026-09-" + (5 + i) + " 09:00:00'}"));
		}
		// The message sender 8002000001715 is member 成员5, and received is false, so the message is
		// unread.
		server.add("circleMessages", json("{msgId:M17000001,circleId:" + id + ",senderVoip:'8002000001715',receiverVoip:'80010000000001',content:'林医生，心口有点闷。',sendTime:'20261215080000',received:false}"));
		XYCommunityDetailActivity home = openCircle(id);
		// Waits until the message text has reached the members tab.
		assertTrue(shows(home, "林医生，心口有点闷。"));
		ListView tab = ((PullToRefreshListView) XYCommunityDetailActivity.getPagerAdapter(home).getItem(1).getView().findViewById(R.id.list_view)).getRefreshableView();
		// The first row after the headers must be the member with the message, showing its text.
		View first = tab.getAdapter().getView(tab.getHeaderViewsCount(), null, tab);
		assertTrue(AppRunner.texts(first).containsAll(Arrays.asList("成员5", "林医生，心口有点闷。")));
		assertEquals(View.VISIBLE, first.findViewById(R.id.right_icon).getVisibility());
		// The second row has no unread message, so its icon is hidden.
		assertEquals(View.GONE, tab.getAdapter().getView(tab.getHeaderViewsCount() + 1, null, tab).findViewById(R.id.right_icon).getVisibility());
		AppRunner.settle();
		// Each tap on the footer, the last adapter row, loads one more page: 10 rows become 20,
		// then 21.
		for (int rows = 20; rows <= 21; rows++) {
			int count = rows;
			tab.getAdapter().getView(tab.getAdapter().getCount() - 1, null, tab).performClick();
			assertTrue(AppRunner.waitFor(() -> tab.getAdapter().getCount() - tab.getHeaderViewsCount() - tab.getFooterViewsCount() == count, 10000));
		}
		// The third page was the last one requested.
		assertEquals("3", server.lastRequest("circle/doctor/messageList").get("currentPage"));

		tapRow(home, 1, "林医生，心口有点闷。");
		// The chat is opened with the member's VoIP id and the circle id.
		Intent chatting = shadowOf(home).peekNextStartedActivity();
		assertEquals("8002000001715", chatting.getStringExtra("voipId"));
		assertEquals(id, chatting.getStringExtra("circleId"));
		IMActivity chat = follow(IMActivity.class);
		assertTrue(shows(chat, "林医生，心口有点闷。"));
		chat.onBackPressed();
		AppRunner.returnResult(chat, home, chatting);
		// Back from the chat, the first row's unread icon is gone.
		assertEquals(View.GONE, tab.getAdapter().getView(tab.getHeaderViewsCount(), null, tab).findViewById(R.id.right_icon).getVisibility());
		// Pause and resume run the home's resume again before the members list is checked.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(home);
		host.callActivityOnResume(home);
		AppRunner.settle();
		// Counting distinct userIds against the number of rows shows that no member appears twice
		// after the reload.
		Set<String> shown = new HashSet<String>();
		int rows = tab.getAdapter().getCount() - tab.getHeaderViewsCount() - tab.getFooterViewsCount();
		for (int i = 0; i < rows; i++) {
			shown.add(((CommunityMemberListItem) tab.getAdapter().getItem(tab.getHeaderViewsCount() + i)).userId);
		}
		// The row count and the set size match only when every userId is listed once.
		assertEquals(rows, shown.size());

		home.findViewById(R.id.extra_btn).performClick();
		MemberListActivity all = follow(MemberListActivity.class);
		assertTrue(shows(all, "成员5"));
		ListView list = ((PullToRefreshListView) all.findViewById(R.id.listview)).getRefreshableView();
		AppRunner.settle();
		// The full member list starts with one page of ten.
		assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// The footer tap loads page 2, for twenty rows.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 20, 10000));
		assertEquals("2", server.lastRequest("circle/doctor/circleMemberList").get("currentPage"));
		// Tapping the first member starts the chat screen.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.item_layout).performClick();
		assertEquals(IMActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chatShowsEarlierMessagesSendsAndUploadsAndOpensHealthAndRecords() throws Exception {
		// A new circle of DOC0001 with one member.
		String id = server.add("circles", json("{name:慢病管理圈,description:慢病,memberMaxCount:30,groupChatId:g80010000160004,doctorIds:[DOC0001]}")).get("id").getAsString();
		server.add("circleMembers", json("{circleId:" + id + ",userId:USR0001,memberName:王秀兰,userSubName:王秀兰,voipAccount:'80020000000001',userCreateDateTime:'2026-08-03 10:15:00'}"));
		// Nine messages from the member, one second apart.
		for (int i = 1; i <= 9; i++) {
			server.add("circleMessages", json("{msgId:M1800000" + i + ",circleId:" + id + ",senderVoip:'80020000000001',receiverVoip:'80010000000001',content:'消息" + i
					+ "',sendTime:'2026121509000" + i + "',received:false}"));
		}
		XYCommunityDetailActivity home = openCircle(id);
		assertTrue(shows(home, "王秀兰"));
		tapRow(home, 1, "王秀兰");
		IMActivity chat = follow(IMActivity.class);
		assertTrue(shows(chat, "消息9"));
		// Only the newest messages show at first, so 消息2 is absent.
		assertFalse(AppRunner.texts(chat).contains("消息2"));
		PullAddMoreListView list = (PullAddMoreListView) chat.findViewById(R.id.chat_list);
		// what the list does when a pull past its header is let go
		list.startLoading();
		list.notifyRefresh();
		// Each poll advances the clock 20 ms, so the list's loading can run until the two oldest
		// messages appear.
		assertTrue(AppRunner.waitFor(() -> {
			AppRunner.advance(20);
			return AppRunner.texts(chat).containsAll(Arrays.asList("消息1", "消息2"));
		}, 10000));
		// After the earlier messages are loaded, the list holds all nine.
		assertEquals(9, IMActivity.getMessageList(chat).size());

		((EditText) chat.findViewById(R.id.et_content)).setText("好的，注意饮食。");
		chat.findViewById(R.id.send).performClick();
		assertTrue(shows(chat, "好的，注意饮食。"));
		// Thirty seconds pass after sending, and the server must then hold the message addressed
		// to the member in this circle.
		AppRunner.advance(30000);
		assertTrue(AppRunner.waitFor(() -> server.store("circleMessages").stream().anyMatch(m -> "好的，注意饮食。".equals(m.get("content").getAsString())
				&& "80020000000001".equals(m.get("receiverVoip").getAsString()) && id.equals(m.get("circleId").getAsString())), 10000));
		// Every message of this circle in the store is either marked received or was sent from the
		// doctor's account 80010000000001.
		assertTrue(server.store("circleMessages").stream().filter(m -> id.equals(m.get("circleId").getAsString())).allMatch(m -> m.get("received").getAsBoolean()
				|| "80010000000001".equals(m.get("senderVoip").getAsString())));
		// a message sent while an upload is on its way (held in the stopped queue) is uploaded with the next one
		((EditText) chat.findViewById(R.id.et_content)).setText("明早空腹再测一次。");
		// The first message is sent and the request queue is stopped before 30 s pass, so its
		// upload is held.
		chat.findViewById(R.id.send).performClick();
		// Stopping the queue holds the upload that is already on its way.
		NetworkHelper.getRequestQueue().stop();
		AppRunner.advance(30000);
		((EditText) chat.findViewById(R.id.et_content)).setText("记得按时吃药。");
		// The second message is sent while the queue is stopped.
		chat.findViewById(R.id.send).performClick();
		AppRunner.advance(10);
		// The queue is restarted and settled, and another 30 s pass.
		NetworkHelper.getRequestQueue().start();
		AppRunner.settle();
		AppRunner.advance(30000);
		// The second message must be stored exactly once.
		assertTrue(AppRunner.waitFor(() -> server.store("circleMessages").stream().filter(m -> "记得按时吃药。".equals(m.get("content").getAsString())).count() == 1, 10000));

		((TitleBar) chat.findViewById(R.id.titlebar)).getCenterTextView().performClick();
		// Tapping the title shows the member's health card with age, sex, height, weight,
		// illnesses and medicine; a second tap hides it.
		assertTrue(shows(chat, "58岁"));
		assertTrue(AppRunner.texts(chat).containsAll(Arrays.asList("女", "158cm", "62kg", "糖尿病，高血压", "二甲双胍")));
		((TitleBar) chat.findViewById(R.id.titlebar)).getCenterTextView().performClick();

		// The avatar in the first message row opens the member's records screen.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.voice_chat_avatar_l).performClick();
		assertTrue(AppRunner.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null, 10000));
		Intent records = shadowOf(chat).getNextStartedActivity();
		assertEquals(PersonalTabActivity.class.getName(), records.getComponent().getClassName());
		// The records screen receives the member's userId.
		assertEquals("USR0001", records.getStringExtra("id"));
	}

	@Test
	public void unauditedDoctorsMayNotCreateOrPostAndRecordsNeedTheMembersGrant() throws Exception {
		// "unapprove" is the audit state under test; the circle and one member with a message
		// belong to this doctor.
		String doctor = server.addDoctor("zhengyl16", null, "pw1617", "郑雨林", "unapprove").get("id").getAsString();
		String id = server.add("circles", json("{name:新手圈,description:新手,memberMaxCount:10,groupChatId:g80010000160005,doctorIds:[" + doctor + "]}")).get("id").getAsString();
		server.add("circleMembers", json("{circleId:" + id + ",userId:USR0002,memberName:李建国,userSubName:李建国,voipAccount:'80020000000002',userCreateDateTime:'2026-10-20 08:40:00'}"));
		// The doctor's VoIP account is read from the server store, because the member's message
		// must be addressed to it.
		String voip = server.store("voipAccounts").stream().filter(v -> doctor.equals(v.get("doctorId").getAsString())).findFirst().get().get("voipAccount").getAsString();
		server.add("circleMessages", json("{msgId:M19000001,circleId:" + id + ",senderVoip:'80020000000002',receiverVoip:'" + voip + "',content:'血压又高了。',sendTime:'20261215100000',received:false}"));
		XYCommunityMainActivity main = openCommunity("zhengyl16", "pw1617");
		assertTrue(shows(main, "新手圈"));
		((TitleBar) main.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		// Creating a circle is refused with the check-info toast.
		assertEquals(main.getString(R.string.check_info_failed_toast), ShadowToast.getTextOfLatestToast());
		ListView list = ((SideSlideRefreshLoadListView) main.findViewById(R.id.slider_listview)).getRefreshableView();
		// The circle's row is tapped directly at the first adapter position after the headers.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.item_layout).performClick();
		XYCommunityDetailActivity home = follow(XYCommunityDetailActivity.class);
		((RadioButton) home.findViewById(R.id.rediobutton1)).setChecked(true);
		home.findViewById(R.id.extra_btn).performClick();
		// Posting an article is refused with the same toast, and no screen is started.
		assertEquals(home.getString(R.string.check_info_failed_toast), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(home).getNextStartedActivity());

		((RadioButton) home.findViewById(R.id.rediobutton2)).setChecked(true);
		assertTrue(shows(home, "血压又高了。"));
		tapRow(home, 1, "李建国");
		IMActivity chat = follow(IMActivity.class);
		assertTrue(shows(chat, "血压又高了。"));
		ListView messages = (ListView) chat.findViewById(R.id.chat_list);
		messages.getAdapter().getView(messages.getHeaderViewsCount(), null, messages).findViewById(R.id.voice_chat_avatar_l).performClick();
		assertTrue(AppRunner.waitFor(() -> chat.getString(R.string.no_has_limit_view_health_record).equals(ShadowToast.getTextOfLatestToast()), 10000));
		// Opening records from the chat asks the server for the member's privacy setting with
		// authType "circle".
		assertEquals("circle", server.lastRequest("user/queryPrivacySetting").get("authType"));
		// Without the member's grant, the no-permission toast shows and no records screen is
		// started.
		assertEquals(null, shadowOf(chat).getNextStartedActivity());
	}
}
