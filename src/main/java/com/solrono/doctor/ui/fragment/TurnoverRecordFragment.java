/*
 * Lists wallet turnover records of the type given in the arguments, loading from DoctorApi the
 * first time the page becomes visible and on refresh or load-more through listener objects. Those
 * listeners, the response and error listeners and the adapter are built with this fragment. They
 * share recordList, the inflater, the type and the host activity through the static accessors at
 * the end. Tapping a row opens ServiceStateInfoActivity for that record.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.wallet.TurnoverRecordBean;
import com.solrono.doctor.bean.wallet.TurnoverRecordResultBean;
import com.solrono.doctor.ui.activity.wallet.ServiceStateInfoActivity;
import com.solrono.doctor.ui.activity.wallet.TurnoverRecordActivity;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;

import java.util.ArrayList;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.Logger;
import unnamed.TurnoverRecordAdapter;
import unnamed.TurnoverRecordErrorListener;
import unnamed.TurnoverRecordLoadMoreListener;
import unnamed.TurnoverRecordRefreshListener;
import unnamed.TurnoverRecordResponseListener;

/**
 * 交易记录
 * 
 */
public class TurnoverRecordFragment extends BasePullToFlushFragment implements
		OnItemClickListener {

	private Activity hostActivity = null;

	/**
	 * Read from the argument "show_turnover_type" in onAttach. It selects the empty-page text, is
	 * sent with each request and is forwarded to the detail page.
	 */
	private String showTurnoverType = "";

	/**
	 * Created in onCreate. onItemClick indexes into it, and outside listeners reach it through
	 * getRecordList.
	 */
	private ArrayList<TurnoverRecordBean> recordList = null;

	private LayoutInflater layoutInflater = null;

	// 接口请求返回结果监听
	private Listener<TurnoverRecordResultBean> resultListener = new TurnoverRecordResponseListener(this);

	// 接口请求返回错误结果监听
	private ErrorListener errorListener = new TurnoverRecordErrorListener(this);

	/**
	 * Built at field initialization with this fragment, so it exists before onCreate creates
	 * recordList.
	 */
	private BaseAdapter recordAdapter = new TurnoverRecordAdapter(this);

	public TurnoverRecordFragment() {
		super();
		setPageName("TurnoverRecordFragment");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		recordList = new ArrayList<TurnoverRecordBean>();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		this.hostActivity = activity;
		layoutInflater = hostActivity.getLayoutInflater();
		// getArguments() must already be set when the fragment attaches; a missing Bundle throws
		// here.
		showTurnoverType = getArguments().getString("show_turnover_type");
		Logger.verbose("TAG", "showType=" + showTurnoverType);
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View emptyView = hostActivity.getLayoutInflater().inflate(R.layout.layout_default_page_emptyview, null);
		ImageView imgView = (ImageView) emptyView.findViewById(R.id.empty_imageview);
		TextView txtView = (TextView) emptyView.findViewById(R.id.empty_textview);
		imgView.setImageResource(R.drawable.turnover_record_default_icon);
		// Type "1" selects the should-turnover empty text. Any other value, including an empty or
		// null type, selects the has-turnover text.
		txtView.setText("1".equals(showTurnoverType) ? R.string.should_turnover_record_is_empty
				: R.string.has_turnover_record_is_empty);

		View view = hostActivity.getLayoutInflater().inflate(
				R.layout.layout_turnover_record_page, null);
		RefreshLoadListView listView = (RefreshLoadListView) (view.findViewById(R.id.listview1));
		// Hands the list to the inherited flushHelper field.
		flushHelper = listView;
		listView.setOnItemClickListener(this);
		listView.setEmptyView(emptyView);
		listView.setAdapter(recordAdapter);
		// Refresh and load-more listeners receive this fragment; requestRecordOf is the accessor
		// through which outside code reaches getRecord.
		listView.setOnRefreshListener(new TurnoverRecordRefreshListener(this));
		listView.setLoadingListener(new TurnoverRecordLoadMoreListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Loads only the first time the page becomes visible. The inherited firstLoad flag is
		// cleared before the request, so later visibility changes send nothing.
		if (isVisibleToUser && firstLoad) {
			firstLoad = false;
			getRecord();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are offset by one: position 1 maps to recordList index 0, and position 2 to index
		// 1.
		int index = position - 1;
		TurnoverRecordBean bean = recordList.get(index);
		Intent intent = new Intent(hostActivity, ServiceStateInfoActivity.class);
		intent.putExtra("service_package_info", bean);
		intent.putExtra("show_turnover_type", showTurnoverType);
		startActivity(intent);
	}

	/**
	 * Shows a loading dialog, then requests with the logged-in user id, the type, and the
	 * inherited pageSize and pageIndex. getActivity() is cast to TurnoverRecordActivity, so that
	 * activity must host the fragment. Results go to resultListener and failures to errorListener.
	 */
	private void getRecord() {
		String userId = DoctorApplication.getLoginUserId();
		DialogUtil.showLoading(hostActivity, getString(R.string.loading_data));
		DoctorApi.getInstance().getTurnoverRecord((TurnoverRecordActivity) getActivity(), resultListener, errorListener, userId, showTurnoverType, pageSize, pageIndex);
	}

	//供监听器及适配器调用
	public static ArrayList<TurnoverRecordBean> getRecordList(TurnoverRecordFragment fragment) {
		return fragment.recordList;
	}

	public static BaseAdapter getRecordAdapter(TurnoverRecordFragment fragment) {
		return fragment.recordAdapter;
	}

	public static LayoutInflater getInflaterOf(TurnoverRecordFragment fragment) {
		return fragment.layoutInflater;
	}

	public static String getShowTypeOf(TurnoverRecordFragment fragment) {
		return fragment.showTurnoverType;
	}

	public static Activity getHostActivityOf(TurnoverRecordFragment fragment) {
		return fragment.hostActivity;
	}

	public static void requestRecordOf(TurnoverRecordFragment fragment) {
		fragment.getRecord();
	}
}
