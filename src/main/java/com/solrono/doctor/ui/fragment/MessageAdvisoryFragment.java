/*
 * Shows the consultation ("advisory") message list in a pull-to-refresh list with a custom empty
 * view. onAttach keeps the host activity and creates the adapter; onCreateView wires the list and
 * immediately fetches page 1. refreshMessages and loadMoreMessages share the inherited pageIndex,
 * pageSize and flushState fields and send the same request, differing only in the page and
 * flushState they set. Replies go to the shared listeners, which reach messages and the adapter
 * through the static accessors.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.MessageListBean;
import com.solrono.doctor.bean.MessageListBean.MessageContent;
import com.solrono.doctor.ui.activity.account.MessageCenterActivity;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.MessageAdvisoryErrorListener;
import unnamed.MessageAdvisoryLoadMoreListener;
import unnamed.MessageAdvisoryRefreshListener;
import unnamed.MessageAdvisoryResponseListener;
import unnamed.MessageListAdapter;
import unnamed.StringUtils;

/**
 * 会诊消息tab
 */
public class MessageAdvisoryFragment extends BasePullToFlushFragment implements View.OnClickListener{
	
	private Activity hostActivity;
	
	private Context appContext;
	private RelativeLayout emptyView;
	private MessageListAdapter messageAdapter;
	
	private TextView emptyTextView;
	private ImageView emptyImageView;
	
	/**
	 * The listeners read this list through getMessages and may swap in a different list object
	 * through setMessages.
	 */
	private List<MessageContent> messages = new ArrayList<MessageContent>();

	/**
	 * Refresh and load-more requests both reply to this single listener pair.
	 */
	private Listener<MessageListBean> messageResponseListener = new MessageAdvisoryResponseListener(this);
	private ErrorListener messageErrorListener = new MessageAdvisoryErrorListener(this);

	//供监听器调用
	public static List getMessages(MessageAdvisoryFragment fragment) {
		return fragment.messages;
	}

	public static List setMessages(MessageAdvisoryFragment fragment, List messages) {
		fragment.messages = messages;
		return messages;
	}

	public static MessageListAdapter getMessageAdapter(MessageAdvisoryFragment fragment) {
		return fragment.messageAdapter;
	}

	public static Activity getHostActivity(MessageAdvisoryFragment fragment) {
		return fragment.hostActivity;
	}

	public MessageAdvisoryFragment() {
		setPageName("MessageAdvisoryFragment");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_messagelistview, container, false);
		
		SideSlideRefreshLoadListView lv = (SideSlideRefreshLoadListView) view.findViewById(R.id.listview1);
		flushHelper = lv;
		// Only pull-from-start is enabled; further pages are requested through the separate
		// loading listener set below.
		lv.setMode(Mode.PULL_FROM_START);
		// The guard skips the last-updated label when the fragment is not added, since getString
		// needs an attached host. The time is formatted as yyyy-MM-dd HH:mm.
		if (isAdded()) {
			lv.getLoadingLayoutProxy().setLastUpdatedLabel(
					getString(R.string.last_refresh_time) + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
		}
		// 设置上拉刷新下拉加载监听
		lv.setOnRefreshListener(new MessageAdvisoryRefreshListener(this));
		lv.setLoadingListener(new MessageAdvisoryLoadMoreListener(this));
		
		//设置空view,在数据加载完后没有数据的时候显示
		emptyView = (RelativeLayout) view.findViewById(R.id.emptyview);
		lv.nativeListView.setFooterDividersEnabled(false);		//禁掉 底分割线
		lv.setEmptyView(emptyView);
		//给listView设置适配器
		lv.setAdapter(getMyAdapter());
		
		emptyTextView = (TextView) view.findViewById(R.id.empty_textview);
		emptyTextView.setText(R.string.no_consulting_message);
		
		emptyImageView = (ImageView) view.findViewById(R.id.empty_imageview);
		emptyImageView.setImageResource(R.drawable.message_null);
		
		// Every view creation starts a fresh page-1 fetch, so a recreated view reloads the list.
		refreshMessages();
		return view;
	}

	/**
	 * onAttach has normally created the adapter already, so this only builds one if it is still
	 * null.
	 */
	private MessageListAdapter getMyAdapter() {
		if (messageAdapter == null) {
			messageAdapter = new MessageListAdapter(hostActivity);
		}
		return messageAdapter;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onAttach(Activity activity) {
		hostActivity = activity;
		super.onAttach(activity);
		// getActivity is read after super.onAttach. Each attach replaces the adapter with a new
		// one.
		appContext = getActivity();
		messageAdapter = new MessageListAdapter(activity);
	}

	/**
	 * 按钮的单击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}

	}
	
	/**
	 * 加载更多消息
	 */
	public void loadMoreMessages() {
		// Example: after a refresh pageIndex is 1, and two load-mores send "2" then "3". Page
		// numbers go out as strings with message type "advisory" and role "user".
		pageIndex ++;
		// flushState 1 marks a load-more in flight; refreshMessages sets 0.
		flushState = 1;
		DialogUtil.showLoading(appContext);
		// The host must be a MessageCenterActivity, or the cast throws.
		DoctorApi.getInstance().getMessageList((MessageCenterActivity)getActivity(), 
				 this.messageResponseListener, this.messageErrorListener, "advisory", "" + pageSize, "" + pageIndex, DoctorApplication.getLoginUserId(), "user");
	}

	/**
	 * 刷新消息
	 */
	public void refreshMessages() {
		// Resetting to page 1 before the request means a refresh always restarts paging.
		pageIndex = 1;
		flushState = 0;
		DialogUtil.showLoading(appContext);
		DoctorApi.getInstance().getMessageList((MessageCenterActivity)getActivity(), 
				 this.messageResponseListener, this.messageErrorListener, "advisory", "" + pageSize, "" + pageIndex, DoctorApplication.getLoginUserId(), "user");
	}
	

	/**
	 * 在详情界面，给服务器已读完成以后，更新Adapter的数据
	 * @param position
	 * @param isRead
	 */
	public void updateAdapterItem(int position, boolean isRead, boolean isDelete){
		// Both flags go straight to the adapter for the row at position.
		messageAdapter.markReadAndRemove(position, isRead, isDelete);
		
	}
	
}
