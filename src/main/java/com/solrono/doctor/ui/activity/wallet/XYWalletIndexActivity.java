/*
 * Wallet home screen: a pager of two report fragments with a circle indicator, links to the
 * cash-account list, cash record and turnover record screens, and a button that checks the
 * pay-password state before opening MentionCashActivity. The account review is requested again on
 * every resume, and its result goes to listener objects built from this activity. The public
 * static methods take the activity as an argument and forward to its private members, giving
 * outside code a way to call them.
 */
package com.solrono.doctor.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.wallet.AccountReviewResultBean;
import com.solrono.doctor.bean.wallet.PayPasswordStatusResultBean;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.adapter.wallet.ReportAdapter;
import com.solrono.doctor.ui.fragment.AccountMoneyReportFragment;
import com.solrono.doctor.ui.fragment.XiaoyunCoinReportFragment;
import com.solrono.doctor.ui.view.TitleBar;
import com.viewpagerindicator.CirclePageIndicator;

import unnamed.AccountReviewResponseListener;
import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.WalletPayPasswordStatusErrorListener;
import unnamed.PayPasswordStatusResponseListener;
import unnamed.WalletIndexBackListener;
import unnamed.WalletIndexCancelListener;
import unnamed.WalletIndexCloseListener;
import unnamed.WalletIndexDetailListener;
import unnamed.WalletIndexErrorListener;
import unnamed.WalletIndexSetPasswordListener;

public class XYWalletIndexActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private ViewPager viewPager = null;
	private CirclePageIndicator indicator = null;

	private ReportAdapter reportAdapter = null;
	private XiaoyunCoinReportFragment xiaoyunCoinFragment = null;
	private AccountMoneyReportFragment accountMoneyFragment = new AccountMoneyReportFragment();

	/**
	 * Created once per activity and reused for every account review request made from onResume.
	 */
	private Response.Listener<AccountReviewResultBean> accountReviewListener = new AccountReviewResponseListener(this);
	private Response.ErrorListener errorListener = new WalletIndexErrorListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_xy_wallet_index);
		// The adapter is built before initViews because initViews hands it to the pager.
		reportAdapter = new ReportAdapter(getSupportFragmentManager(),
				xiaoyunCoinFragment, accountMoneyFragment);

		initViews();
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		viewPager = (ViewPager) findView(R.id.viewpager);
		viewPager.setAdapter(reportAdapter);
		indicator = (CirclePageIndicator) findView(R.id.indicator);
		indicator.setViewPager(viewPager);

		// These three views and the title bar's right button share onClick, which picks the action
		// by view id.
		findView(R.id.btn_want_rechange).setOnClickListener(this);
		findView(R.id.mention_cash_layout).setOnClickListener(this);
		findView(R.id.yingshou_layout).setOnClickListener(this);
		setupTitleBar((TitleBar) findView(R.id.titlebar));
	}

	@Override
	protected void onResume() {
		// Running on every resume means the account data is reloaded after returning from any
		// screen opened here, not only on first display.
		requestAccountReview();
		super.onResume();
	}

	private void setupTitleBar(TitleBar titlebar) {
		titlebar.setCenterTitle(getString(R.string.xy_wallet));
		titlebar.setCenterTextColor(getResources().getColor(R.color.white));
		// The back button gets its own listener object instead of this activity, so it is not
		// handled in onClick.
		titlebar.setLeftImageButton(R.drawable.transparent,
				R.drawable.title_back, 0, new WalletIndexDetailListener(this));
		titlebar.setRightImageButton(R.drawable.bank_card,
				R.drawable.transparent, 0, this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_right_imagebutton:
			startActivity(new Intent(this,MentionCashAccountListActivity.class));
			break;
		case R.id.mention_cash_layout:
			startActivity(new Intent(this, MentionCashRecordActivity.class));
			break;
		case R.id.yingshou_layout:
			startActivity(new Intent(this, TurnoverRecordActivity.class));
			break;
		// The pay-password status decides: frozen, not set (dialog), or MentionCashActivity.
		case R.id.btn_want_rechange:
			loadAccountData();
			break;
		default:
			break;
		}
	}

	@Override
	public void showFragment(Fragment arg0, String arg1) {

	}

	/**
	 * Forwards to the private refreshAccount, which closes this activity.
	 */
	public static void refreshAccount(XYWalletIndexActivity activity) {
		activity.refreshAccount();
	}

	/**
	 * Exposes the adapter to outside code that holds the activity.
	 */
	public static ReportAdapter getReportAdapter(XYWalletIndexActivity activity) {
		return activity.reportAdapter;
	}

	private void refreshAccount() {
		finish();
	}

	/**
	 * Entry point for outside code holding a pay-password status result; the handling itself stays
	 * private.
	 */
	public static void dispatchPayPasswordStatus(
			XYWalletIndexActivity activity,
			PayPasswordStatusResultBean resultBean) {
		activity.handlePayPasswordStatus(resultBean);
	}

	private void handlePayPasswordStatus(PayPasswordStatusResultBean resultBean) {
		// Frozen is tested first, so a result with both frozen and initPswd true shows the frozen
		// dialog. Only when neither flag is set does the screen move on to MentionCashActivity.
		if (resultBean.data.frozen) {// 冻结
			DialogUtil.showDialog(this, null,
					getString(R.string.no_remain_input_time_toast),
					getString(R.string.retrieve_password),
					getString(R.string.cancel),
					new WalletIndexBackListener(this),
					new WalletIndexCloseListener(this), true);
		} else if (resultBean.data.initPswd) {// 初始化
			// Message-only dialog whose two actions come from the wallet set-password and cancel
			// listener objects.
			DialogUtil.showDialog(this, null,
					getString(R.string.account_not_set_pay_pwd),
					new WalletIndexSetPasswordListener(this),
					new WalletIndexCancelListener(this), false);
		} else {
			startActivity(new Intent(this, MentionCashActivity.class));
		}
	}

	private void requestAccountReview() {
		// The request is tied to the logged-in user id; its outcome goes to the shared
		// accountReviewListener or errorListener fields.
		DoctorApi.getInstance().getAccountReview(this, accountReviewListener,
				errorListener, DoctorApplication.getLoginUserId());
	}

	private void loadAccountData() {
		// The loading dialog is shown before the request is sent, and fresh listener objects are
		// made for each tap.
		DialogUtil.showLoading(this, getString(R.string.loading_data));
		DoctorApi.getInstance().getPayPasswordStatus(this,
				new PayPasswordStatusResponseListener(this),
				new WalletPayPasswordStatusErrorListener(this),
				DoctorApplication.getLoginUserId());
	}
}
