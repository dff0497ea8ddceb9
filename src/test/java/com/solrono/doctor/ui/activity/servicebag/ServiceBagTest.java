/*
 * Drives the doctor app's service-bag screens in Robolectric and checks two things: what the
 * screens show and what the server from AppRunner ends up storing. Each test gets a fresh audited
 * doctor from logIn, which stamps that doctor's id on the seeded bag rows and puts them in the
 * serviceBags store before login. Tests then move through screens by clicks, follow and next, and
 * hand results back with AppRunner.returnResult. The static server, the doctors counter and
 * doctorId are shared by the helpers, and bag looks up rows only for the doctor logged in last.
 * Asynchronous answers are awaited with AppRunner.waitFor polls of up to 10000 ms, and
 * AppRunner.offline runs a step while requests cannot reach the server.
 */
package com.solrono.doctor.ui.activity.servicebag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import stubs.server.ReplacementServer;
import unnamed.SlideDeleteView;

/** Service bags: the doctor's bags and circles, templates, circle bags, editing, single bags. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBagTest {

	/**
	 * Set once per class in startServer. Tests seed rows into its stores and read them back to
	 * check what the screens saved.
	 */
	private static ReplacementServer server;
	/**
	 * Appended to the login name and raised before each use, so each logIn call in a run signs up
	 * a distinct account: fw151, then fw152, and so on.
	 */
	private static int doctors;
	/**
	 * Id of the doctor from the most recent logIn. bag matches rows on it, so bags of the same
	 * name left by earlier doctors are skipped.
	 */
	private static String doctorId;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/**
	 * Gson's parser is lenient, so unquoted test literals such as {mdseType:phone,pricing:50}
	 * parse. Text that is not a JSON object throws here.
	 */
	private static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}

	/**
	 * isShown is true only when the view and all its ancestors are visible. An id the screen lacks
	 * gives a NullPointerException.
	 */
	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).isShown();
	}

	/** A new audited doctor with these bags logs in on the login screen; returns the main screen. */
	private static IndexActivity logIn(String... bags) {
		String login = "fw15" + (++doctors);
		// The doctor row is created first so its id can be stamped on every seeded bag before the
		// app ever asks for the list.
		doctorId = server.addDoctor(login, null, "pw1515", "沈一帆", "audited").get("id").getAsString();
		for (String bag : bags) {
			JsonObject row = json(bag);
			row.addProperty("doctorId", doctorId);
			server.add("serviceBags", row);
		}
		// The 1500 ms let the main screen finish setting up its tabs. Clearing the queued started
		// activities means the next one read is the one the test's own tap asks for.
		IndexActivity index = (IndexActivity) AppRunner.logIn(login, "pw1515");
		AppRunner.advance(1500);
		shadowOf(AppRunner.app()).clearNextStartedActivities();
		return index;
	}

	/** Logs in (see logIn) and opens the service entry of the main screen. */
	private static ServiceBagMainActivity services(String... bags) {
		logIn(bags).findViewById(R.id.rb_index_my_service_radiobutton).performClick();
		ServiceBagMainActivity main = (ServiceBagMainActivity) AppRunner.follow();
		// The first page holds at most 10 rows, so with 12 seeded bags this waits for 10 and with
		// none for 0. A showing dialog counts as still loading.
		assertTrue(AppRunner.waitFor(() -> count(main) == Math.min(bags.length, 10) && !loading(), 10000));
		// the screen asks for its first page twice (onCreate and onResume): let the second answer land too
		AppRunner.settle();
		return main;
	}

	/**
	 * Any showing dialog counts, so a confirmation left open also reads as loading.
	 */
	private static boolean loading() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing();
	}

	private static ListView list(ServiceBagMainActivity main) {
		// The refresh view wraps a plain ListView in its nativeListView field, and rows and the
		// adapter are read from that list.
		return ((SideSlideRefreshLoadListView) main.findViewById(R.id.listview)).nativeListView;
	}

	private static int count(ServiceBagMainActivity main) {
		// The list's adapter is a HeaderViewListAdapter, so the wrapped adapter's count gives the
		// bag rows alone, without header or footer views.
		return ((HeaderViewListAdapter) list(main).getAdapter()).getWrappedAdapter().getCount();
	}

	/** The current doctor's bag of this name on the server. */
	private static JsonObject bag(String name) {
		// Returns the server's own row object, so changing it changes what the store sends next.
		// Returns null once the bag is deleted, which the deletion checks rely on.
		for (JsonObject row : server.store("serviceBags")) {
			if (row.has("doctorId") && doctorId.equals(row.get("doctorId").getAsString()) && name.equals(row.get("mdseName").getAsString())) {
				return row;
			}
		}
		return null;
	}

	@Test
	public void myBagsAndCirclesArePagedRefreshedLoadedMoreOrEmpty() {
		// With no bags the list stays empty and the empty view shows.
		ServiceBagMainActivity none = services();
		assertTrue(shown(none, R.id.emptyview));

		String[] bags = new String[12];
		for (int i = 0; i < bags.length; i++) {
			// Builds twelve bags, one more than fits in two pages' worth of ten minus eight;
			// concretely, two more than the page size. The first is a circle and the rest are
			// phone bags, named 电话咨询1 to 电话咨询12 and priced 1 to 12, so the second bag shows as
			// 2.00元.
			bags[i] = "{mdseType:" + (i == 0 ? "doctor_circle" : "phone") + ",mdseName:电话咨询" + (i + 1) + ",mdseDesc:回电15分钟,pricing:" + (i + 1) + ",status:true}";
		}
		ServiceBagMainActivity main = services(bags);
		assertFalse(shown(main, R.id.emptyview));
		assertTrue(AppRunner.texts(main).containsAll(Arrays.asList("我的服务", "电话咨询1", "回电15分钟", "2.00元")));
		// Request parameters are read back as strings, and the first load asks for page 1.
		assertEquals("1", server.lastRequest("mdse/mdseAndCircleList").get("currentPage"));
		View more = main.findViewById(R.id.txt_load_more);
		// Twelve bags are more than the first 10 rows, so the load-more footer is offered.
		assertEquals(View.VISIBLE, more.getVisibility());

		((View) more.getParent()).performClick();
		assertTrue(AppRunner.waitFor(() -> count(main) == 12 && !loading(), 10000));
		assertEquals("2", server.lastRequest("mdse/mdseAndCircleList").get("currentPage"));
		// Page 2 adds the remaining 2 rows to make 12, and with nothing left the footer goes away.
		assertEquals(View.GONE, more.getVisibility());

		// Renaming the live server row, then dragging down from y 20 to y 900, refreshes the list.
		// It drops back to the first 10 rows, shows the new name and asks for page 1 again.
		bag("电话咨询1").addProperty("mdseName", "病友交流圈");
		drag(main.findViewById(R.id.listview), 100, 20, 100, 900);
		assertTrue(AppRunner.waitFor(() -> count(main) == 10 && AppRunner.texts(main).contains("病友交流圈"), 10000));
		assertEquals("1", server.lastRequest("mdse/mdseAndCircleList").get("currentPage"));
	}

	@Test
	public void aFailedLoadMoreGivesItsPageBackAndCanBeTriedAgain() throws Exception {
		// Eleven bags make a full first page and a single row on page 2.
		String[] bags = new String[11];
		Arrays.fill(bags, "{mdseType:text,mdseName:图文咨询,pricing:20,status:true}");
		ServiceBagMainActivity main = services(bags);
		View more = (View) main.findViewById(R.id.txt_load_more).getParent();
		// While offline the load-more tap fails. The wait ends once loading is over and the footer
		// is offered again.
		AppRunner.offline(() -> {
			more.performClick();
			return AppRunner.waitFor(() -> !loading() && main.findViewById(R.id.txt_load_more).getVisibility() == View.VISIBLE, 10000);
		});
		// The failed request leaves currentPage at 1 rather than 2, so the next tap asks for page
		// 2 again and brings the count to 11.
		assertEquals(1, main.currentPage);
		more.performClick();
		assertTrue(AppRunner.waitFor(() -> count(main) == 11, 10000));
		assertEquals("2", server.lastRequest("mdse/mdseAndCircleList").get("currentPage"));
	}

	@Test
	public void aBagIsOpenedOrClosedByItsSwitchAndDeletedBySwipeAfterConfirming() throws Exception {
		// One bag starts open and one closed, so each switch tap turns its bag the other way.
		ServiceBagMainActivity main = services("{mdseType:phone,mdseName:电话咨询,pricing:50,status:true}",
				"{mdseType:text,mdseName:图文咨询,pricing:20,status:false}");
		((CheckBox) item(list(main), "电话咨询").findViewById(R.id.checkbox)).performClick();
		// The toast comes after the server answers, and the stored status follows the switch.
		assertTrue(AppRunner.waitFor(() -> "服务已关闭".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(bag("电话咨询").get("status").getAsBoolean());
		((CheckBox) item(list(main), "图文咨询").findViewById(R.id.checkbox)).performClick();
		assertTrue(AppRunner.waitFor(() -> "服务已开启".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(bag("图文咨询").get("status").getAsBoolean());
		// a switch that cannot reach the server says so
		AppRunner.offline(() -> {
			((CheckBox) item(list(main), "图文咨询").findViewById(R.id.checkbox)).performClick();
			return AppRunner.toldToRetry(main);
		});
		// The failed switch leaves the stored status open.
		assertTrue(bag("图文咨询").get("status").getAsBoolean());

		SlideDeleteView row = (SlideDeleteView) item(list(main), "图文咨询");
		// Drags right to left inside the row, from x 300 to x 20 at 20 px below its top, in the
		// list's coordinates.
		drag(list(main), 300, row.getTop() + 20, 20, row.getTop() + 20);
		// The 1000 ms let the row finish sliding. A positive scrollX means it slid open on its
		// delete button.
		AppRunner.advance(1000);
		assertTrue(row.getScrollX() > 0);
		row.findViewById(R.id.delete_user).performClick();
		// The confirm dialog names the bag being deleted.
		confirm("确定删除图文咨询吗？");
		// The list drops to one row while the other bag is left untouched on the server.
		assertTrue(AppRunner.waitFor(() -> count(main) == 1 && "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertNull(bag("图文咨询"));
		assertEquals("电话咨询", bag("电话咨询").get("mdseName").getAsString());
	}

	/** A finger drags across the view from one point to the other. */
	private static void drag(View view, int x0, int y0, int x1, int y1) {
		// Sends a down, 20 evenly spaced moves 20 ms apart and an up at 500 ms, all in the view's
		// own coordinates. Each move point is x0 + (x1 - x0) * i / 20 in integer arithmetic. From
		// x 300 to x 20 the first move lands at 300 - 280 / 20 = 286 and the twentieth at 20.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 20; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** The row of a list (or a layout) whose title_textview shows this text. */
	private static View item(ViewGroup list, String name) {
		// Only rows attached to the list are searched, so a row scrolled out of view is not found
		// and null comes back; openRow scrolls for this reason. Children without a title_textview
		// are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title_textview);
			if (title != null && name.equals(title.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The activity the app asked for last, started; its intent stays readable in started. */
	private static Activity next(Intent[] started) {
		// getNextStartedActivity takes the intent off the queue, so each call sees the next one.
		// The intent goes into started[0] so the test can later hand a result back for it.
		started[0] = shadowOf(AppRunner.app()).getNextStartedActivity();
		return AppRunner.start(started[0]);
	}

	@Test
	public void aTemplateIsPickedAndABagCreatedFromItWithinTheServersPriceLimit() {
		ServiceBagMainActivity main = services();
		main.findViewById(R.id.add_service_bag_layout).performClick();
		Intent[] toTemplates = new Intent[1];
		ServiceBagAddActivity templates = (ServiceBagAddActivity) next(toTemplates);
		ListView list = (ListView) templates.findViewById(R.id.listview);
		// The template list holds four entries from the server.
		assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() == 4, 10000));
		assertTrue(AppRunner.texts(templates).containsAll(Arrays.asList("电话咨询", "图文咨询", "门诊预约")));
		// The fourth template may lie below the shown rows. Selecting position 3 scrolls it into
		// the attached children that item searches.
		list.setSelection(3);
		AppRunner.advance(10);
		item(list, "家庭医生套餐").findViewById(R.id.item_layout).performClick();
		AppRunner.advance(10);
		// Tapping a template marks only that template with the right icon.
		assertTrue(item(list, "家庭医生套餐").findViewById(R.id.right_icon).isShown());
		assertFalse(item(list, "门诊预约").findViewById(R.id.right_icon).isShown());
		templates.findViewById(R.id.saveview).performClick();

		Intent[] toAdd = new Intent[1];
		AddServiceBagActivity add = (AddServiceBagActivity) next(toAdd);
		// The chosen template's id travels to the add screen in the id extra.
		assertEquals("TPL004", toAdd[0].getStringExtra("id"));
		EditText price = (EditText) add.findViewById(R.id.service_bag_price_et);
		// The screen loads the server's price limit into the hint and the template's price, 300,
		// into the field.
		assertTrue(AppRunner.waitFor(() -> "价格上限2000.00元".equals(String.valueOf(price.getHint())) && "300.00".equals(price.getText().toString()), 10000));
		ViewGroup counts = (ViewGroup) add.findViewById(R.id.service_bag_num_setting);
		// Two count rows: the first stays at the template's value and the second is edited below.
		assertEquals(2, counts.getChildCount());
		// 2500 is over the 2000 limit, so saving stops with a toast.
		price.setText("2500");
		add.findViewById(R.id.saveview).performClick();
		assertEquals("价格不能超过2000.00元", ShadowToast.getTextOfLatestToast());
		price.setText("280");
		((EditText) counts.getChildAt(1).findViewById(R.id.txt_num)).setText("");
		// Saving with the second count emptied is refused next.
		add.findViewById(R.id.saveview).performClick();
		assertEquals("请输入服务次数", ShadowToast.getTextOfLatestToast());
		((EditText) counts.getChildAt(1).findViewById(R.id.txt_num)).setText("8");
		add.findViewById(R.id.service_bag_set_time).performClick();
		// The second duration item sets 6 months.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("6个月", ((TextView) add.findViewById(R.id.service_bag_time_tv)).getText().toString());
		// This save passes every check: price 280, second count 8, 6 months.
		add.findViewById(R.id.saveview).performClick();

		assertTrue(AppRunner.waitFor(add::isFinishing, 10000));
		JsonObject created = bag("家庭医生套餐");
		assertEquals(280f, created.get("pricing").getAsFloat(), 0);
		assertEquals(6, created.get("validDuration").getAsInt());
		// The first count kept the template's 3 while the second took the typed 8.
		assertEquals(JsonParser.parseString("[{code:phone,times:3,name:电话咨询},{code:text,times:8,name:图文咨询}]"), created.get("spList"));
		// Returning results back down the chain closes the template screen and makes the main
		// screen reload and show the new bag.
		AppRunner.returnResult(add, templates, toAdd[0]);
		assertTrue(templates.isFinishing());
		AppRunner.returnResult(templates, main, toTemplates[0]);
		assertTrue(AppRunner.waitFor(() -> count(main) == 1 && AppRunner.texts(main).contains("家庭医生套餐"), 10000));
	}

	/**
	 * A price over the server's limit is refused on the screen (tapped until the screen has loaded
	 * its limit); one within it is saved and the screen closes.
	 */
	private static void saveWithinLimit(Activity screen, EditText price, int save, String within) {
		// 2500 is above the 2000 limit that each screen in these tests shows.
		price.setText("2500");
		// The toast count before the first tap tells a fresh refusal apart from an older toast
		// with the same text.
		int toasts = ShadowToast.shownToastCount();
		// Save is tapped again on each poll while no dialog shows, until a new toast carries the
		// limit message.
		assertTrue(AppRunner.waitFor(() -> {
			if (!loading()) {
				screen.findViewById(save).performClick();
			}
			return ShadowToast.shownToastCount() > toasts && "价格不能超过2000.00元".equals(ShadowToast.getTextOfLatestToast());
		}, 10000));
		// A price within the limit is then saved, and the screen must close.
		price.setText(within);
		screen.findViewById(save).performClick();
		assertTrue(AppRunner.waitFor(screen::isFinishing, 10000));
	}

	/** Picks the avatar from the gallery and crops it; true once its upload ends with this toast. */
	private static boolean pickAvatar(Activity screen, String toast) throws ReflectiveOperationException {
		// Tapping the avatar opens a PopupWindow kept in the screen's popupWindow field, which is
		// read by reflection. getDeclaredField searches only the screen's own class, so the field
		// must be declared there.
		screen.findViewById(R.id.avatar_image).performClick();
		Field popup = screen.getClass().getDeclaredField("popupWindow");
		popup.setAccessible(true);
		// The popup content's view with this fixed id is tapped, and the screen must then ask to
		// pick an image.
		View gallery = ((PopupWindow) popup.get(screen)).getContentView().findViewById(0x2015);
		gallery.performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri photo = Uri.parse("content://media/external/images/media/7");
		// Answering the pick with a content Uri makes the screen ask to crop that same Uri at an
		// output width of 180.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(photo, crop.getData());
		assertEquals(180, crop.getIntExtra("outputX", 0));
		// The crop answer carries a 180 by 180 bitmap in the data extra. The helper then reports
		// whether the given toast shows and loading ends within 10 s.
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888)));
		return AppRunner.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()) && !loading(), 10000);
	}

	@Test
	public void aCircleBagIsCreatedWithAvatarSummaryMembersValidityAndPrice() throws Exception {
		// From the circle tab, the title bar button leads to a template list holding two circle
		// templates.
		logIn().findViewById(R.id.rb_index_xy_group_radiobutton).performClick();
		Activity community = AppRunner.follow();
		AppRunner.advance(100);
		((TitleBar) community.findViewById(R.id.titlebar)).getRightImageButton().performClick();
		Intent[] toTemplates = new Intent[1];
		ServiceBagAddActivity templates = (ServiceBagAddActivity) next(toTemplates);
		ListView list = (ListView) templates.findViewById(R.id.listview);
		assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() == 2, 10000));
		assertTrue(AppRunner.texts(templates).containsAll(Arrays.asList("病友交流圈", "会员健康圈")));
		item(list, "会员健康圈").findViewById(R.id.item_layout).performClick();
		templates.findViewById(R.id.saveview).performClick();

		Intent[] toZone = new Intent[1];
		ServiceBagZoonActivity zone = (ServiceBagZoonActivity) next(toZone);
		EditText price = (EditText) zone.findViewById(R.id.zoon_price_et);
		// The charged template fills the price with 99.00 and keeps the free label hidden.
		assertTrue(AppRunner.waitFor(() -> "99.00".equals(price.getText().toString()) && !loading(), 10000));
		assertFalse(shown(zone, R.id.zoon_price_free_tx));
		((EditText) zone.findViewById(R.id.zoon_name_edit)).setText("高血压会员圈");
		((EditText) zone.findViewById(R.id.zoon_summary_edit)).setText("每周答疑");
		// The summary counter shows 4 characters used of 100.
		assertEquals("4/100", ((TextView) zone.findViewById(R.id.zoon_summary_num_tv)).getText().toString());
		zone.findViewById(R.id.saveview).performClick();
		// Saving without an avatar is refused first.
		assertEquals("请上传专区头像", ShadowToast.getTextOfLatestToast());
		// The avatar upload must succeed before the remaining settings.
		assertTrue(pickAvatar(zone, "保存成功"));
		zone.findViewById(R.id.zoon_member_setting).performClick();
		// The third member item gives 100 people, and the third duration item gives 12 months.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		zone.findViewById(R.id.zoon_service_time_setting).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(AppRunner.texts(zone).containsAll(Arrays.asList("100人", "12个月")));
		saveWithinLimit(zone, price, R.id.saveview, "199");
		// The saved bag is a charged circle with the saved price and duration.
		JsonObject created = bag("高血压会员圈");
		assertEquals("doctor_charge_circle", created.get("mdseType").getAsString());
		assertEquals(199f, created.get("pricing").getAsFloat(), 0);
		assertEquals(12, created.get("validDuration").getAsInt());
		JsonObject circle = null;
		// The loop keeps the last circle whose id is the bag's circleId.
		for (JsonObject c : server.store("circles")) {
			circle = created.get("circleId").getAsString().equals(c.get("id").getAsString()) ? c : circle;
		}
		assertEquals("每周答疑", circle.get("description").getAsString());
		assertEquals(100, circle.get("memberMaxCount").getAsInt());
		// The creating doctor is the circle's only doctor.
		assertEquals("[\"" + doctorId + "\"]", circle.get("doctorIds").toString());
		String head = circle.get("headUrl").getAsString();
		// headUrl ends with the stored file's name, and that file is not empty.
		assertTrue(server.file(head.substring(head.lastIndexOf('/') + 1)).length > 0);
		AppRunner.returnResult(zone, templates, toZone[0]);
		// Handing the zone's result back leaves the template screen with result code 1001.
		assertEquals(1001, shadowOf(templates).getResultCode());
	}

	/** Taps the row of this bag, scrolling to it, and returns the screen it opens. */
	private static Activity openRow(ServiceBagMainActivity main, String name) {
		// Scrolls one position at a time until the row is attached or every position was tried. A
		// bag that never appears makes the tap below throw a NullPointerException.
		for (int i = 0; item(list(main), name) == null && i < count(main); i++) {
			list(main).setSelection(i);
			AppRunner.advance(10);
		}
		item(list(main), name).findViewById(R.id.item_layout).performClick();
		// Returns the screen that the row's tap started.
		return AppRunner.follow();
	}

	/** Confirms the shown dialog after checking its message. */
	private static void confirm(String message) {
		// The latest dialog must be showing with exactly this message. Its leftBtn is the
		// confirming button on these screens.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, ((TextView) dialog.findViewById(R.id.yes_no_text)).getText().toString());
		dialog.findViewById(R.id.leftBtn).performClick();
	}

	@Test
	public void bagsAndCirclesAreEditedOrDeleted() throws Exception {
		// Seeds four bags, one of each type: a package, a phone bag, a free circle and a charged
		// circle.
		ServiceBagMainActivity main = services("{mdseType:package,mdseName:家庭医生套餐,pricing:300,validDuration:6,status:true,spList:[{code:phone,name:电话咨询,times:3}]}",
				"{mdseType:phone,mdseName:电话咨询,mdseDesc:回电,pricing:50,status:true}",
				"{mdseType:doctor_circle,mdseName:病友交流圈,mdseDesc:免费加入,pricing:0,validDuration:12,status:true}",
				"{mdseType:doctor_charge_circle,mdseName:会员健康圈,mdseDesc:付费,pricing:99,validDuration:6,status:true}");
		for (String name : new String[]{"病友交流圈", "会员健康圈"}) {
			// Each circle is linked to its bag through mdseId, set to the bag's server id.
			JsonObject circle = server.add("circles", json("{name:" + name + ",description:旧简介,memberMaxCount:50,memberCount:3,doctorIds:[" + doctorId + "]}"));
			circle.add("mdseId", bag(name).get("id"));
		}

		Activity pack = openRow(main, "家庭医生套餐");
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(pack).containsAll(Arrays.asList("家庭医生套餐", "电话咨询", "3", "6个月")) && !loading(), 10000));
		// A package opens read-only: price and count are disabled and there is no save button.
		assertFalse(pack.findViewById(R.id.service_bag_price_et).isEnabled() || pack.findViewById(R.id.txt_num).isEnabled() || shown(pack, R.id.savebtn));
		pack.findViewById(R.id.deleteview).performClick();
		confirm("确定删除吗？");
		assertTrue(AppRunner.waitFor(pack::isFinishing, 10000));
		assertNull(bag("家庭医生套餐"));

		Activity phone = openRow(main, "电话咨询");
		EditText price = (EditText) phone.findViewById(R.id.service_bag_price_et);
		// The phone bag loads its price 50 and the server's limit.
		assertTrue(AppRunner.waitFor(() -> "50.00".equals(price.getText().toString()) && "价格上限2000.00元".equals(String.valueOf(price.getHint())), 10000));
		saveWithinLimit(phone, price, R.id.savebtn, "60");
		assertEquals(60f, bag("电话咨询").get("pricing").getAsFloat(), 0);

		// The free circle opens on EditZoneActivity.
		EditZoneActivity free = (EditZoneActivity) openRow(main, "病友交流圈");
		EditText summary = (EditText) free.findViewById(R.id.zoon_summary_edit);
		assertTrue(AppRunner.waitFor(() -> "旧简介".equals(summary.getText().toString()) && !loading(), 10000));
		// A free circle shows the free label and keeps its name fixed.
		assertTrue(shown(free, R.id.zoon_price_free_tx) && !free.findViewById(R.id.zoon_name_edit).isEnabled());
		summary.setText("新简介");
		assertTrue(pickAvatar(free, "保存成功"));
		free.findViewById(R.id.saveview).performClick();
		assertTrue(AppRunner.waitFor(free::isFinishing, 10000));
		// Saving the zone hands back 1010.
		assertEquals(1010, shadowOf(free).getResultCode());
		// The free circle was added first of the two, so it is second to last in the store.
		JsonObject circle = server.store("circles").get(server.store("circles").size() - 2);
		assertEquals("新简介", circle.get("description").getAsString());
		// The new avatar is served from the server's files path.
		assertTrue(circle.get("headUrl").getAsString().startsWith(ReplacementServer.API_BASE + "files/"));

		EditZoneActivity again = (EditZoneActivity) openRow(main, "病友交流圈");
		assertTrue(AppRunner.waitFor(() -> !loading() && AppRunner.texts(again).contains("新简介"), 10000));
		// Deleting after confirming hands back 1011 and removes both the circle and its bag.
		again.findViewById(R.id.deleteview).performClick();
		confirm("确定删除该专区吗？");
		assertTrue(AppRunner.waitFor(again::isFinishing, 10000));
		assertEquals(1011, shadowOf(again).getResultCode());
		assertFalse(server.store("circles").contains(circle));
		assertNull(bag("病友交流圈"));

		EditZoneActivity charged = (EditZoneActivity) openRow(main, "会员健康圈");
		assertTrue(AppRunner.waitFor(() -> !loading() && AppRunner.texts(charged).contains("6个月"), 10000));
		charged.findViewById(R.id.deleteview).performClick();
		// A charged circle is not deleted from the app. Confirming starts a phone call, and the
		// bag stays on the server.
		confirm("收费专区需联系客服删除，是否拨打客服电话？");
		Intent call = shadowOf(AppRunner.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
		assertEquals("会员健康圈", bag("会员健康圈").get("mdseName").getAsString());
	}

	@Test
	public void singleBagsAreAddedEditedPricedAndDeleted() throws Exception {
		ServiceBagMainActivity main = services();
		// The add screen is started directly with type text.
		Activity add = AppRunner.start(new Intent(main, AddSingleServiceBagActivity.class).putExtra("type", "text"));
		EditText price = (EditText) add.findViewById(R.id.service_bag_price_ev);
		((EditText) add.findViewById(R.id.service_bag_name_et)).setText("夜间图文咨询");
		// Both 0 and a lone dot are refused as prices.
		for (String wrong : new String[] {"0", "."}) {
			price.setText(wrong);
			add.findViewById(R.id.saveview).performClick();
			assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
		}
		saveWithinLimit(add, price, R.id.saveview, "35");
		// Adding hands back 1001, and the row is stored as a text bag of this doctor.
		assertEquals(1001, shadowOf(add).getResultCode());
		JsonObject created = bag("夜间图文咨询");
		assertEquals("text", created.get("mdseType").getAsString());
		assertEquals(doctorId, created.get("doctorId").getAsString());
		String id = created.get("id").getAsString();

		Activity edit = AppRunner.start(new Intent(main, EditSingleServiceBagActivity.class).putExtra("mdseId", id));
		EditText editPrice = (EditText) edit.findViewById(R.id.service_bag_price_ev);
		// The edit screen shows the price as 35.0, unlike the 40.00 form used on the query screen.
		assertTrue(AppRunner.waitFor(() -> "35.0".equals(editPrice.getText().toString()) && !loading(), 10000));
		assertTrue(AppRunner.texts(edit).contains("夜间图文咨询"));
		editPrice.setText("40");
		// textview2 saves, and the edit screen hands back 1004.
		edit.findViewById(R.id.textview2).performClick();
		assertTrue(AppRunner.waitFor(edit::isFinishing, 10000));
		assertEquals(1004, shadowOf(edit).getResultCode());
		// created is the server's own row, so its price already reads 40.
		assertEquals(40f, created.get("pricing").getAsFloat(), 0);

		Activity query = AppRunner.start(new Intent(main, QueryServiceBagActivity.class).putExtra("mdseId", id).putExtra("type", "text"));
		EditText queryPrice = (EditText) query.findViewById(R.id.service_bag_price_ev);
		assertTrue(AppRunner.waitFor(() -> "40.00".equals(queryPrice.getText().toString()) && !loading(), 10000));
		// A text bag has no duration row.
		assertFalse(shown(query, R.id.service_bag_time));
		queryPrice.setText(".");
		query.findViewById(R.id.saveview).performClick();
		assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
		// a price that cannot be saved says so and ends the loading
		AppRunner.settle();
		queryPrice.setText("45");
		AppRunner.offline(() -> {
			query.findViewById(R.id.saveview).performClick();
			return AppRunner.toldToRetry(query) && !query.isFinishing();
		});
		// Back online, the limit check and the save of 45 pass, and the query screen hands back
		// 1003.
		saveWithinLimit(query, queryPrice, R.id.saveview, "45");
		assertEquals(1003, shadowOf(query).getResultCode());
		assertEquals(45f, created.get("pricing").getAsFloat(), 0);

		Activity delete = AppRunner.start(new Intent(main, EditSingleServiceBagActivity.class).putExtra("mdseId", id));
		assertTrue(AppRunner.waitFor(() -> !loading() && AppRunner.texts(delete).contains("夜间图文咨询"), 10000));
		// textview1 deletes the bag.
		delete.findViewById(R.id.textview1).performClick();
		// the screen waits for the server's answer, then hands 1004 back
		assertFalse(delete.isFinishing());
		assertTrue(AppRunner.waitFor(() -> bag("夜间图文咨询") == null, 10000));
		assertTrue(AppRunner.waitFor(delete::isFinishing, 10000));
		assertEquals(1004, shadowOf(delete).getResultCode());
	}

	@Test
	public void aZoneThatCannotBeLoadedSaysSoAndAFailedAvatarUploadKeepsTheAvatar() throws Exception {
		ServiceBagMainActivity main = services("{mdseType:doctor_circle,mdseName:病友交流圈,pricing:0,validDuration:12,status:true}");
		// The circle starts with avatar old.png and is linked to the bag.
		JsonObject circle = server.add("circles", json("{name:病友交流圈,headUrl:old.png,description:旧简介,doctorIds:[" + doctorId + "]}"));
		circle.add("mdseId", bag("病友交流圈").get("id"));
		EditZoneActivity zone = (EditZoneActivity) openRow(main, "病友交流圈");
		assertTrue(AppRunner.waitFor(() -> !loading() && AppRunner.texts(zone).contains("旧简介"), 10000));
		// A second copy of the zone screen, started from the same intent while offline, must tell
		// the user to retry.
		AppRunner.offline(() -> AppRunner.toldToRetry(AppRunner.start(new Intent(zone.getIntent()))));
		// An offline avatar pick ends with the failure toast.
		AppRunner.offline(() -> pickAvatar(zone, "头像保存失败"));
		zone.findViewById(R.id.saveview).performClick();
		assertTrue(AppRunner.waitFor(zone::isFinishing, 10000));
		// Saving still closes the screen, and the stored avatar stays old.png.
		assertEquals("old.png", circle.get("headUrl").getAsString());
	}
}
