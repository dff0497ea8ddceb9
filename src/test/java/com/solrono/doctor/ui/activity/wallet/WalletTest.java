/*
 * Robolectric tests drive the doctor app's wallet through its real screens against a replacement
 * server, which each test seeds before acting. The seeded stores are orders, payPasswords,
 * bindAccounts and withdrawals. Each test creates its own doctor account through openWallet, which
 * logs in and follows the wallet tab, so the tests share only the server. New screens are picked
 * up with AppRunner.next or follow. Asynchronous answers are awaited with AppRunner.waitFor,
 * either on the visible texts or on the requests the server recorded. The helpers pay, slideOpen,
 * save, pullDown and comeBack stand in for user gestures that several tests repeat.
 */
package com.solrono.doctor.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.dictionary.DictionaryTypeBean;
import com.solrono.doctor.ui.view.InputPasswordView;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.server.ReplacementServer;
import unnamed.DatabaseManager;
import unnamed.SlideDeleteView;

/** The wallet (XYWalletIndexActivity and the screens it opens), from the login screen on. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	/**
	 * Set once for the class in startServer and shared by every test; its records stay between
	 * tests, so each test uses its own account name.
	 */
	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	private static JsonObject json(String text) {
		// The lenient Gson parser accepts the unquoted keys and values used in the seeded records;
		// text that is not a JSON object makes getAsJsonObject throw.
		return JsonParser.parseString(text).getAsJsonObject();
	}

	/**
	 * A new audited doctor (with this pay password, or none, and an order of this credited income, if any),
	 * logged in on the login screen, on the wallet screen from the main screen.
	 */
	private static XYWalletIndexActivity openWallet(String account, String payPassword, int credited) {
		// The doctor gets a fixed login password that logIn below repeats; the returned record's
		// id keys every row added next.
		String id = server.addDoctor(account, null, "pw123456", "江远帆", "audited").get("id").getAsString();
		if (payPassword != null) {
			// wrongNum 0 means no failed entries yet; one test later raises it to bring the
			// account a single mistake from freezing.
			server.add("payPasswords", json("{doctorId:" + id + ",pswd:'" + payPassword + "',wrongNum:0}"));
		}
		if (credited > 0) {
			// Only incomeStatus '2' counts toward the balance: the first test's 300 under '2' and
			// 120 under '1', less 75.5 withdrawn, give 224.50.
			server.add("orders", json("{doctorId:" + id + ",totalAmount:" + credited + ",incomeStatus:'2'}"));
		}
		Activity index = AppRunner.logIn(account, "pw123456");
		// Lets the main screen finish its start-up work before its wallet tab is tapped.
		AppRunner.advance(1500);
		index.findViewById(R.id.rb_index_xy_wallet_radiobutton).performClick();
		return (XYWalletIndexActivity) AppRunner.follow();
	}

	/** The user's finger pulls the list down from its top and lets go. */
	static void pullDown(View list) {
		// All events share one timestamp; the finger goes down at y 100, passes 160 and 200, then
		// is dragged to 700 and lifted there, a 600-pixel pull.
		long t = SystemClock.uptimeMillis();
		int[][] moves = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 160}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}};
		for (int[] m : moves) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
		}
	}

	/** The user leaves the screen and comes back to it. */
	private static void comeBack(Activity a) {
		// Pausing and resuming through the instrumentation runs onPause and onResume, which the
		// screens use to reload their data. Tests rely on this for the balance, the account list
		// and the first page of records.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(a);
		host.callActivityOnResume(a);
	}

	private static String id(String account) {
		// Reads the id back from the server by account name, for tests that need it after
		// openWallet.
		return server.doctor(account).get("id").getAsString();
	}

	@Test
	public void overviewAsksForAPayPasswordThenShowsBalanceAndWithdrawnTotalAndOpensItsScreens() {
		// No pay password is seeded, so the wallet shows the not-set dialog. The orders and
		// withdrawal are added after opening, so the totals only appear once the screen reloads.
		XYWalletIndexActivity wallet = openWallet("wallet01", null, 0);
		String id = id("wallet01");
		server.add("orders", json("{doctorId:" + id + ",totalAmount:300,incomeStatus:'2'}"));
		server.add("orders", json("{doctorId:" + id + ",totalAmount:120,incomeStatus:'1'}"));
		server.add("withdrawals", json("{doctorId:" + id + ",amount:75.5,date:'2015-12-01 10:00:00',status:success}"));
		String notSet = wallet.getString(R.string.account_not_set_pay_pwd);
		// The right button dismisses the dialog, but the withdraw button then asks again; that
		// dialog's left button opens the password screen.
		AppRunner.dialog(notSet).findViewById(R.id.rightBtn).performClick();
		wallet.findViewById(R.id.btn_want_rechange).performClick();
		AppRunner.dialog(notSet).findViewById(R.id.leftBtn).performClick();
		Activity protect = AppRunner.next();
		// The same six digits go in twice, once as the new password and once as its confirmation.
		for (int i = 0; i < 2; i++) {
			((InputPasswordView) protect.findViewById(R.id.pwd_view)).setText("135790");
		}
		protect.findViewById(R.id.btn_sure).performClick();
		assertTrue(AppRunner.waitFor(protect::isFinishing, 10000));
		comeBack(wallet);
		// 300 credited less 75.5 withdrawn gives the 224.50 balance, and 75.50 is the withdrawn
		// total; the pending 120 is not counted.
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(wallet).containsAll(Arrays.asList("224.50元", "75.50元")), 10000));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Each pair is a clickable view and the screen class it must start, checked in order with
		// AppRunner.next.
		Object[][] links = {{R.id.titlebar_right_imagebutton, MentionCashAccountListActivity.class}, {R.id.mention_cash_layout, MentionCashRecordActivity.class},
				{R.id.yingshou_layout, TurnoverRecordActivity.class}, {R.id.btn_want_rechange, MentionCashActivity.class}};
		for (Object[] link : links) {
			wallet.findViewById((Integer) link[0]).performClick();
			assertEquals(link[1], AppRunner.next().getClass());
		}
		wallet.findViewById(R.id.titlebar_left_imagebutton).performClick();
		assertTrue(wallet.isFinishing());
	}

	@Test
	public void withdrawalNeedsAnAmountAndThePayPasswordStaysWithinLimitsAndLowersTheBalance() {
		// 600 of credited income and no withdrawals give a 0.00 withdrawn total and a 600.00
		// balance.
		XYWalletIndexActivity wallet = openWallet("wallet02", "135790", 600);
		String id = id("wallet02");
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(wallet).containsAll(Arrays.asList("0.00元", "600.00元")), 10000));
		server.add("bindAccounts", json("{doctorId:" + id + ",bindType:pay_bank,accountNum:'6222020200118888',accountName:江远帆,bankName:中国工商银行}"));
		wallet.findViewById(R.id.btn_want_rechange).performClick();
		MentionCashActivity cash = (MentionCashActivity) AppRunner.next();
		// The card number is masked to its first three and last four digits: 6222020200118888
		// shows as 622****8888.
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(cash).containsAll(Arrays.asList("账户余额：600.00元", "中国工商银行 622****8888")), 10000));
		ExpandableListView accounts = (ExpandableListView) cash.findViewById(R.id.expand_list_view);
		// Position 1 chooses the seeded card; with no amount typed, confirming gives the
		// must-be-above-zero toast.
		accounts.performItemClick(accounts.getChildAt(1), 1, 0);
		cash.findViewById(R.id.sure_mention_cash).performClick();
		assertEquals(cash.getString(R.string.mention_cash_must_more_than_0), ShadowToast.getTextOfLatestToast());
		// back from elsewhere the accounts are listed anew, none of them chosen
		comeBack(cash);
		AppRunner.settle();
		cash.findViewById(R.id.sure_mention_cash).performClick();
		assertEquals(cash.getString(R.string.please_select_mention_cash_account), ShadowToast.getTextOfLatestToast());
		accounts.performItemClick(accounts.getChildAt(1), 1, 0);

		// Each row holds the amount, the password typed and the toast expected. 700 exceeds the
		// 600 balance, and 6000 exceeds the 5000 single-withdrawal limit. 100 with a wrong
		// password shows no toast but a retry dialog.
		String[][] attempts = {{"700", "135790", "提现金额超过账户余额"}, {"6000", "135790", "单次提现金额不能超过5000元"}, {"100", "000000", null}};
		for (String[] attempt : attempts) {
			((EditText) cash.findViewById(R.id.txt_current_mention_num)).setText(attempt[0]);
			cash.findViewById(R.id.sure_mention_cash).performClick();
			pay(attempt[1]);
			// The amount is the assertion message, so a failure names the attempt.
			assertTrue(attempt[0], attempt[2] == null || AppRunner.waitFor(() -> attempt[2].equals(ShadowToast.getTextOfLatestToast()), 10000));
		}
		// One wrong entry leaves four more tries; the left button reopens the password dialog for
		// the correct entry.
		AppRunner.dialog("还可以输入4次").findViewById(R.id.leftBtn).performClick();
		pay("135790");
		MentionCashRecordActivity records = (MentionCashRecordActivity) AppRunner.next();
		assertTrue(cash.isFinishing());
		assertEquals(cash.getString(R.string.mention_cash_success), ShadowToast.getTextOfLatestToast());
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(records).containsAll(Arrays.asList("622****8888", "100.00元", "申请中")), 10000));
		// The amount typed as 100 reaches the server as the decimal string 100.0.
		assertEquals("100.0", server.lastRequest("account/cashOutAdd").get("amount"));
		comeBack(wallet);
		// After the 100 withdrawal, the withdrawn total reads 100.00 and the balance 500.00.
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(wallet).containsAll(Arrays.asList("100.00元", "500.00元")), 10000));
	}

	@Test
	public void withdrawingAllIsCappedAtTheLimitAndTheLastWrongPasswordFreezesTheAccount() {
		XYWalletIndexActivity wallet = openWallet("wallet06", "135790", 6000);
		String id = id("wallet06");
		// Four wrong entries already recorded leave one try, so the single wrong password below
		// freezes the account.
		server.store("payPasswords").stream().filter(r -> id.equals(r.get("doctorId").getAsString())).findFirst().get().addProperty("wrongNum", 4);
		server.add("bindAccounts", json("{doctorId:" + id + ",bindType:pay_ali,accountNum:'13900006666',accountName:江远帆}"));
		wallet.findViewById(R.id.btn_want_rechange).performClick();
		MentionCashActivity cash = (MentionCashActivity) AppRunner.next();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(cash).contains("139****6666"), 10000));
		// the withdrawal limit comes with the configuration, answered apart from the accounts
		AppRunner.settle();
		ExpandableListView accounts = (ExpandableListView) cash.findViewById(R.id.expand_list_view);
		accounts.performItemClick(accounts.getChildAt(1), 1, 0);
		cash.findViewById(R.id.btn_mention_all).performClick();
		// Withdraw-all fills in the whole 6000 balance, yet the request checked below asks for
		// 5000.0, the limit.
		assertEquals("6000.0", ((EditText) cash.findViewById(R.id.txt_current_mention_num)).getText().toString());
		pay("111111");
		AppRunner.dialog("账户已冻结").findViewById(R.id.rightBtn).performClick();
		assertEquals("5000.0", server.lastRequest("account/cashOutAdd").get("amount"));
		cash.findViewById(R.id.btn_mention_all).performClick();
		// Once frozen, asking to withdraw again shows the frozen dialog, whose left button offers
		// customer service and starts a phone call.
		TextView contact = (TextView) AppRunner.dialog("账户已冻结").findViewById(R.id.leftBtn);
		assertEquals(cash.getString(R.string.contact_customer_service), contact.getText().toString());
		contact.performClick();
		assertEquals(Intent.ACTION_CALL, shadowOf(AppRunner.app()).getNextStartedActivity().getAction());
		// No withdrawal row is stored for this doctor, so the request sent while freezing never
		// became a withdrawal.
		assertFalse(server.store("withdrawals").stream().anyMatch(w -> id.equals(w.get("doctorId").getAsString())));
	}

	/** Types the pay password into the dialog that asks for it and confirms. */
	private static void pay(String password) {
		// Waits until the newest dialog is showing and holds a password field, since that dialog
		// opens only after a server reply or a retry tap.
		assertTrue(AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view) != null, 10000));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((InputPasswordView) dialog.findViewById(R.id.pwd_view)).setText(password);
		// leftBtn2 is this dialog's confirm button.
		dialog.findViewById(R.id.leftBtn2).performClick();
	}

	@Test
	public void accountsAreAddedEditedAndDeletedOnTheirTabs() {
		XYWalletIndexActivity wallet = openWallet("wallet04", "135790", 0);
		// The fixed id BA0401 lets the edit below be checked on the same server row.
		server.add("bindAccounts", json("{id:BA0401,doctorId:" + id("wallet04") + ",bindType:pay_ali,accountNum:'13900004444',accountName:江远帆}"));
		wallet.findViewById(R.id.titlebar_right_imagebutton).performClick();
		MentionCashAccountListActivity list = (MentionCashAccountListActivity) AppRunner.next();
		// The bank tab opens first and shows its empty-list text, since the only seeded account is
		// of type pay_ali.
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains(list.getString(R.string.default_no_add_bank_toat)), 10000));

		list.findViewById(R.id.titlebar_right_imagebutton).performClick();
		// The title button opens a popup whose button1 starts the form for a new account.
		shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.button1).performClick();
		MentionCashAccountInfoActivity add = (MentionCashAccountInfoActivity) AppRunner.next();
		((EditText) add.findViewById(R.id.etxt_card_num)).setText("6228480012345678");
		add.findViewById(R.id.lay_bank_belong).performClick();
		// Advancing the clock 100 ms on each check lets the bank choices load before the alert
		// appears; item 1 picks the second of them.
		assertTrue(AppRunner.waitFor(() -> { AppRunner.advance(100); return ShadowAlertDialog.getLatestAlertDialog() != null; }, 10000));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		add.findViewById(R.id.lay_bank_address).performClick();
		// The address picker's defaults are confirmed unchanged; they are later found in the saved
		// row's prov and city.
		assertTrue(AppRunner.waitFor(() -> { AppRunner.advance(100); return ShadowDialog.getLatestDialog().findViewById(R.id.picker1) != null; }, 10000));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		// The bank choices were stored under the open_bank dictionary type as three entries in
		// order, and were not mixed into job_title.
		assertTrue(AppRunner.waitFor(() -> Arrays.asList("中国工商银行", "中国建设银行", "中国农业银行").equals(texts(DatabaseManager.getInstance().loadDictionaryList("open_bank"))), 10000));
		assertFalse(texts(DatabaseManager.getInstance().loadDictionaryList("job_title")).contains("中国工商银行"));
		save(list, add);
		// The new card shows masked as 622****5678, and the holder's name with its first character
		// replaced by an asterisk.
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).containsAll(Arrays.asList("中国建设银行 622****5678", "户名：*远帆")), 10000));
		JsonObject card = server.store("bindAccounts").stream().filter(r -> "6228480012345678".equals(r.get("accountNum").getAsString())).findFirst().get();
		assertEquals(Arrays.asList("江远帆", "中国建设银行", "云南省", "昆明市"), Arrays.asList(card.get("accountName").getAsString(),
				card.get("bankName").getAsString(), card.get("prov").getAsString(), card.get("city").getAsString()));

		list.findViewById(R.id.button3).performClick();
		// button3 switches to the second tab, whose list lives in fragment 1; getRefreshableView
		// reaches the ListView inside the pull-to-refresh wrapper.
		ListView alipay = ((SideSlideRefreshLoadListView) list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview1)).getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains("139****4444"), 10000));
		// Sliding the row open reveals its edit and delete buttons.
		slideOpen(alipay).findViewById(R.id.edit_user).performClick();
		MentionCashAccountInfoActivity edit = (MentionCashAccountInfoActivity) AppRunner.next();
		((EditText) edit.findViewById(R.id.etxt_card_num)).setText("13900005555");
		save(list, edit);
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains("139****5555"), 10000));
		// The edit changed the number on the same row, found by its fixed id.
		assertEquals("13900005555", server.store("bindAccounts").stream()
				.filter(r -> "BA0401".equals(r.get("id").getAsString())).findFirst().get().get("accountNum").getAsString());

		list.findViewById(R.id.button1).performClick();
		// Back on the bank tab, fragment 0 holds the card list.
		ListView banks = ((SideSlideRefreshLoadListView) list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview1)).getRefreshableView();
		slideOpen(banks).findViewById(R.id.delete_user).performClick();
		AppRunner.dialog("确定删除该卡号吗").findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains(list.getString(R.string.default_no_add_bank_toat)), 10000));
		// The card is removed from the server, and the empty-list text returns.
		assertFalse(server.store("bindAccounts").contains(card));
	}

	private static List<String> texts(List<DictionaryTypeBean> dictionary) {
		// Keeps only each entry's text, in the dictionary's order, so it can be compared with an
		// expected list.
		List<String> texts = new java.util.ArrayList<String>();
		dictionary.forEach(d -> texts.add(d.text));
		return texts;
	}

	/** The user taps the first account row, which slides its menu open; returns the row. */
	private static View slideOpen(ListView rows) {
		// Skipping the header views gives the first real account row.
		View row = rows.getChildAt(rows.getHeaderViewsCount());
		long t = SystemClock.uptimeMillis();
		// A tap at the row's centre, with down and up 50 ms apart, is what opens its menu.
		float x = row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Advancing the clock runs the slide. Drawing into an offscreen bitmap then runs a draw
		// pass, in which scrolling views advance their scroll, before isOpen2 is checked.
		AppRunner.advance(1000);
		rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)));
		assertTrue(((SlideDeleteView) row).isOpen2());
		return row;
	}

	/** Completes the account form, confirms, and hands its result to the account list. */
	private static void save(Activity list, Activity form) {
		// The right title button submits; the confirmation dialog's left button sends the form,
		// which finishes on success.
		form.findViewById(R.id.titlebar_right_btn).performClick();
		AppRunner.dialog("确定提交吗").findViewById(R.id.leftBtn).performClick();
		assertTrue(AppRunner.waitFor(form::isFinishing, 10000));
		// The finished form's result is not delivered to the list by itself here, so its result
		// code and data are passed to the list's onActivityResult.
		shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
	}

	@Test
	public void incomeRecordsListCreditedAndPendingOrdersPagedAndARowOpensItsOrder() {
		XYWalletIndexActivity wallet = openWallet("wallet05", "135790", 0);
		String id = id("wallet05");
		// Orders 10 to 20 make eleven credited text consultations whose totals equal their
		// numbers.
		for (int i = 10; i < 21; i++) {
			server.add("orders", json("{doctorId:" + id + ",orderNo:XYC" + i + ",buyerUserName:赵明川,mdseName:图文咨询,mdseType:text,totalAmount:" + i
					+ ",incomeStatus:'2',orderCreateDatetime:'2015-11-" + i + " 09:00:00',paySuccessDatetime:'2015-11-" + i + " 10:00:00'}"));
		}
		// The package order is the twelfth credited one and has the latest pay time; its service
		// list supplies the used and remaining counts shown on the detail screen.
		server.add("orders", json("{id:ORDP01,doctorId:" + id + ",orderNo:XYP01,buyerUserName:钱思雨,mdseName:慢病管理套餐,mdseType:package,pricing:300,"
				+ "validDuration:90,totalAmount:280,incomeStatus:'2',paySuccessDatetime:'2015-12-02 14:31:05',creditDatetime:'2015-12-03 02:00:00',"
				+ "expirationDate:'2016-03-01 14:31:05',spList:[{code:phone,name:电话咨询,times:3,hasNotUsedTimes:2,hasUsedTimes:1,desc:每次15分钟},"
				+ "{code:text,name:图文咨询,times:5,hasNotUsedTimes:4,hasUsedTimes:1,desc:每次24小时}]}"));
		// incomeStatus '1' puts this order on the pending tab only.
		server.add("orders", json("{doctorId:" + id + ",orderNo:XYW01,buyerUserName:孙海燕,mdseName:电话咨询,mdseType:phone,totalAmount:100,incomeStatus:'1',orderCreateDatetime:'2015-12-20 10:00:00'}"));
		wallet.findViewById(R.id.yingshou_layout).performClick();
		TurnoverRecordActivity income = (TurnoverRecordActivity) AppRunner.next();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(income).contains("订单号：XYP01"), 10000));
		List<Fragment> pages = income.getSupportFragmentManager().getFragments();
		ListView credited = ((RefreshLoadListView) pages.get(0).getView().findViewById(R.id.listview1)).getRefreshableView();
		// Counts exclude headers and footers: the first page holds 10 of the 12 credited orders,
		// and load more brings the other 2.
		assertEquals(10, credited.getAdapter().getCount() - credited.getHeaderViewsCount() - credited.getFooterViewsCount());
		((View) pages.get(0).getView().findViewById(R.id.txt_load_more).getParent()).performClick();
		assertTrue(AppRunner.waitFor(() -> credited.getAdapter().getCount() - credited.getHeaderViewsCount() - credited.getFooterViewsCount() == 12, 10000));
		// button3 switches to the pending tab.
		income.findViewById(R.id.button3).performClick();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(income).containsAll(Arrays.asList("订单号：XYW01", "待入账")), 10000));

		// Position 1 lands on the package order, and its detail request must carry the id ORDP01,
		// not the order number.
		credited.performItemClick(credited.getChildAt(1), 1, 0);
		ServiceStateInfoActivity order = (ServiceStateInfoActivity) AppRunner.next();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(order).containsAll(Arrays.asList("慢病管理套餐", "280.00元", "已入账", "付款人：钱思雨",
				"订单号：XYP01", "原价：300.00元", "到账金额：280.00元", "电话咨询", "已用1次", "剩余2次", "图文咨询", "剩余4次")), 10000));
		assertEquals("ORDP01", server.lastRequest("order/detail").get("orderId"));
		// The first row of the detail list is disabled.
		assertFalse(((ListView) order.findViewById(R.id.listview1)).getChildAt(0).isEnabled());
	}

	@Test
	public void withdrawalRecordsArePagedUnderMonthHeaders() {
		XYWalletIndexActivity wallet = openWallet("wallet03", "135790", 0);
		// Twelve withdrawals with amounts 1 to 12, even ones of type pay_ali and odd ones
		// pay_bank. The first four fall in one month and the other eight in the next.
		for (int i = 1; i <= 12; i++) {
			server.add("withdrawals", json("{doctorId:" + id("wallet03") + ",bindType:" + (i % 2 == 0 ? "pay_ali" : "pay_bank")
					+ ",accountNum:'6222000011112222',amount:" + i + ",date:'2015-" + (i <= 4 ? "11" : "12") + "-" + (10 + i)
					+ " 10:00:00',status:success,statusName:已到账}"));
		}
		wallet.findViewById(R.id.mention_cash_layout).performClick();
		MentionCashRecordActivity records = (MentionCashRecordActivity) AppRunner.follow();
		ListView list = ((PinnedSectionLoadListView) records.findViewById(R.id.expandable_list_view)).getRefreshableView();
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(records).contains("2015年12月"), 10000));
		assertTrue(AppRunner.texts(records).contains("622****2222"));
		ListAdapter rows = list.getAdapter();
		// Pages of ten records plus one header per month: page one holds records 3 to 12 under two
		// headers, 12 rows. Page two adds records 1 and 2 under the existing header, giving 14.
		assertEquals(12, rows.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		((View) records.findViewById(R.id.txt_load_more).getParent()).performClick();
		assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 14, 10000));
		// Loading more asks for page 2; coming back reloads page 1 only, which brings the list
		// back to 12 rows.
		assertEquals("2", server.lastRequest("account/cashOutList").get("currentPage"));
		comeBack(records);
		assertTrue(AppRunner.waitFor(() -> "1".equals(server.lastRequest("account/cashOutList").get("currentPage")), 10000));
		assertTrue(AppRunner.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 12, 10000));

		// A pending withdrawal in a later month than all the others.
		server.add("withdrawals", json("{doctorId:" + id("wallet03") + ",bindType:pay_ali,accountNum:'13900001234',amount:50,date:'2016-01-05 09:00:00',status:request,statusName:申请中}"));
		pullDown(records.findViewById(R.id.expandable_list_view));
		assertTrue(AppRunner.waitFor(() -> AppRunner.texts(records).contains("2016年01月"), 10000));
		assertTrue(AppRunner.texts(records).containsAll(Arrays.asList("139****1234", "申请中")));
		// After the pull, page one holds the new record and records 4 to 12, ten in all, under
		// three month headers: 13 rows.
		assertEquals(13, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}
}
