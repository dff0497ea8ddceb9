/*
 * Shows the withdrawal accounts of one type, bank card or Alipay, in a side-slide list with
 * pull-to-refresh; the type comes from the "mention_cash_accoun_type" argument. onAttach must run
 * first, because it sets the inflater, host activity, empty item list and type that every later
 * step reads. The list is fetched once when the tab first becomes visible, then again on
 * pull-to-refresh or reloadAccountList. Replies go to the shared response and error listeners,
 * which reach back into this fragment through the static accessors. openAccountInfo and
 * confirmDeleteAccount take a row index, and deleteAccount removes the server binding for that
 * same index.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.wallet.BindAccountListResultBean;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountInfoActivity;
import com.solrono.doctor.ui.activity.wallet.MentionCashAccountListActivity;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import java.util.ArrayList;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.Logger;
import unnamed.MentionCashAccountAdapter;
import unnamed.MentionCashAccountDeleteResponseListener;
import unnamed.MentionCashAccountDismissClickListener;
import unnamed.MentionCashAccountItem;
import unnamed.MentionCashAccountItemClickListener;
import unnamed.MentionCashAccountListErrorListener;
import unnamed.MentionCashAccountListResponseListener;
import unnamed.MentionCashAccountRefreshListener;
import unnamed.SlideDeleteView;

/**
 * 可用提现 Fragment, 用于管理
 */
public class MentionCashAccountFragment extends BasePullToFlushFragment 
									implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	/**
	 * Created empty in onAttach and handed to the listeners and adapter through getAccountItems.
	 * The row indexes used by openAccountInfo and deleteAccount refer to this list.
	 */
	private ArrayList<MentionCashAccountItem> accountItems = null;				//账户列表Item
	private Activity hostActivity = null;										//宿主活动
	/**
	 * Null when the fragment has no arguments. Every branch compares it with "pay_bank", so null
	 * falls into the Alipay case.
	 */
	private String accountType = null;											//账号类型（银行卡，支付宝）
	/**
	 * Taken from the host activity in onAttach. onCreateView inflates with this field rather than
	 * its own parameter, and the adapter reads it through getInflater.
	 */
	private LayoutInflater inflater = null;										//视图膨胀器
	
	/**
	 * This one listener receives the reply of both the bank-card list request and the Alipay
	 * status request in getAccountList.
	 */
	private Listener<BindAccountListResultBean> accountListResponseListener
											= new MentionCashAccountListResponseListener(this);					//账户列表响应监听
	/**
	 * Also passed as the error listener of deleteAccount, so delete failures reach the same
	 * handler as list failures.
	 */
	private ErrorListener accountListErrorListener = new MentionCashAccountListErrorListener(this);				//账户列表错误监听
	private BaseAdapter accountAdapter = new MentionCashAccountAdapter(this);							//提现账户的列表适配器
	
	//供监听器及适配器调用
	public static void loadAccountList(MentionCashAccountFragment fragment) {
		fragment.getAccountList();
	}
	
	public static void requestDeleteAccount(MentionCashAccountFragment fragment, int i) {
		fragment.deleteAccount(i);
	}
	
	public static Activity getHostActivity(MentionCashAccountFragment fragment) {
		return fragment.hostActivity;
	}
	
	public static ArrayList getAccountItems(MentionCashAccountFragment fragment) {
		return fragment.accountItems;
	}
	
	public static BaseAdapter getAccountAdapter(MentionCashAccountFragment fragment) {
		return fragment.accountAdapter;
	}
	
	public static LayoutInflater getInflater(MentionCashAccountFragment fragment) {
		return fragment.inflater;
	}
	
	@Override
	public void onAttach(Activity activity) {
		// All fields are set before super.onAttach, and each attach replaces the item list with a
		// fresh empty one.
		inflater = activity.getLayoutInflater();
		hostActivity = activity;
		accountItems = new ArrayList<MentionCashAccountItem>();
		if(getArguments() != null) {
			accountType = getArguments().getString("mention_cash_accoun_type");
		}
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View emptyPage = this.inflater.inflate(R.layout.layout_default_page_emptyview, null);
		ImageView iv = (ImageView) emptyPage.findViewById(R.id.empty_imageview);
		TextView tv = (TextView) emptyPage.findViewById(R.id.empty_textview);
		
		// Example: a type of "pay_bank" shows the bank icon and the no-bank text; any other value,
		// or null, shows the Alipay icon and text.
		if("pay_bank".equals(accountType)) {
			iv.setImageResource(R.drawable.default_bank_icon);
			tv.setText(R.string.default_no_add_bank_toat);
		}else {
			iv.setImageResource(R.drawable.default_alipay_icon);
			tv.setText(R.string.default_no_add_alipay_toat);
		}
		
		View view = this.inflater.inflate(R.layout.layout_mention_cash_account_page, null);
		SideSlideRefreshLoadListView lv = (SideSlideRefreshLoadListView) view.findViewById(R.id.listview1);
		// Reassigned on every view creation, so the inherited flushHelper always points at the
		// current view's list.
		flushHelper = lv;
		lv.nativeListView.setFooterDividersEnabled(false);		//禁掉 底分割线
		lv.setEmptyView(emptyPage);			//设置空view
		lv.setAdapter(accountAdapter);
		lv.setOnRefreshListener(new MentionCashAccountRefreshListener(this));
		lv.setOnItemClickListener(this);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Logger.verbose("MentionCashAccountFragment setUserVisibleHint");
		super.setUserVisibleHint(isVisibleToUser);
		// firstLoad is cleared before fetching, so later visibility changes do not refetch.
		// Further loads then come only from pull-to-refresh or reloadAccountList.
		if(isVisibleToUser && firstLoad) {
			firstLoad = false;
			getAccountList();
		}
	}
	
	/**
	 * 重载账户列表
	 */
	public void reloadAccountList() {
		getAccountList();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every row view is assumed to be a SlideDeleteView, and the cast throws for any other row
		// type. A tap opens the row's slide menu instead of navigating.
		Logger.verbose("TAG", "onItemClick ,position=" + position);
		((SlideDeleteView) view).open();			//打开Menu视图
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
	/**
	 * 打开账户详情
	 */
	public void openAccountInfo(int i) {
		// i must be a valid index into accountItems. The row's account object and the account type
		// travel in the extras.
		Intent intent = new Intent(hostActivity, MentionCashAccountInfoActivity.class);
		intent.putExtra("content", accountItems.get(i).account);
		intent.putExtra("mention_cash_accoun_type", accountType);
		// the list's request code: its onActivityResult reloads this tab
		hostActivity.startActivityForResult(intent, 1000);
	}
	
	/**
	 * 确认删除账户
	 */
	public void confirmDeleteAccount(int i) {
		// Picks the noun for the prompt: card number for "pay_bank", account otherwise. It is
		// formatted into the delete confirmation text.
		int type = ("pay_bank".equals(accountType)) ? R.string.card_num : R.string.account;
		// The confirm listener carries index i, so the delete that follows targets the same row
		// the dialog was opened for.
		DialogUtil.showConfirmDialog(hostActivity, null, getString(R.string.delete_account_or_card_toast, 
				getString(type)), new MentionCashAccountItemClickListener(this, i),
				new MentionCashAccountDismissClickListener(this));
	}
	
	private void deleteAccount(int i) {
		// Assumes the host is a MentionCashAccountListActivity, otherwise the cast throws. The
		// server call is keyed by the account id of row i.
		DoctorApi.getInstance().deleteBindAccount((MentionCashAccountListActivity) getActivity(), 
				new MentionCashAccountDeleteResponseListener(this, i), accountListErrorListener, 
				accountItems.get(i).account.id);
	}
	
	private void getAccountList() {
		String userId = DoctorApplication.getLoginUserId();
		// The loading dialog opens before either request is sent.
		DialogUtil.showLoading(hostActivity, getString(R.string.loading_data));
		// Both branches reply to the same listener pair, so the response listener receives either
		// reply as a BindAccountListResultBean.
		if("pay_bank".equals(accountType)) {
			//获取绑定的银行卡列表
			DoctorApi.getInstance().getBindAccountList((MentionCashAccountListActivity) getActivity(), 
					accountListResponseListener, accountListErrorListener, userId);
		}else {
			//获取绑定的支付宝状态、及账号信息
			DoctorApi.getInstance().getBindAccountStatus((MentionCashAccountListActivity) getActivity(), 
					accountListResponseListener, accountListErrorListener, userId);
		}
	}
	
}
