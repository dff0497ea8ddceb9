/*
 * Shows the system message list in a pull-to-refresh list with an empty-state text. Its requests
 * use message type "system" for role "doctor". The adapter is made in onAttach and again in
 * onCreate, which runs later, so the list uses the one from onCreate. onCreateView wires the list
 * and fetches page 1. refreshMessages and loadMoreMessages set the inherited pageIndex and
 * flushState before sending the same request, and the shared listeners reach messages and the
 * adapter through the static accessors.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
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
import unnamed.MessageListAdapter;
import unnamed.MessageSystemErrorListener;
import unnamed.MessageSystemLoadMoreListener;
import unnamed.MessageSystemRefreshListener;
import unnamed.MessageSystemResponseListener;
import unnamed.StringUtils;

/**
 * 系统消息界面
 */
public class MessageSystemFragment extends BasePullToFlushFragment implements View.OnClickListener{
	private Context appContext;
	private RelativeLayout emptyView;
	private MessageListAdapter messageAdapter;
	
	private TextView emptyTextView;
	
	/**
	 * The listeners read this list through getMessages and may replace it through setMessages.
	 */
	private List<MessageContent> messages = new ArrayList<MessageContent>();

	private Listener<MessageListBean> messageResponseListener = new MessageSystemResponseListener(this);
	private ErrorListener messageErrorListener = new MessageSystemErrorListener(this);

	//供监听器调用
	public static List getMessages(MessageSystemFragment fragment) {
		return fragment.messages;
	}

	public static List setMessages(MessageSystemFragment fragment, List messages) {
		fragment.messages = messages;
		return messages;
	}

	public static MessageListAdapter getMessageAdapter(MessageSystemFragment fragment) {
		return fragment.messageAdapter;
	}

	public MessageSystemFragment() {
		setPageName("MessageSystemFragment");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs after onAttach, so this adapter replaces the one created there.
		appContext = getActivity();
		messageAdapter = new MessageListAdapter(getActivity());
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
		// Skips the last-updated label when the fragment is not added, since getString needs an
		// attached host.
		if (isAdded()) {
			lv.getLoadingLayoutProxy().setLastUpdatedLabel(
					getString(R.string.last_refresh_time) + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
		}
		lv.setOnRefreshListener(new MessageSystemRefreshListener(this));
		lv.setLoadingListener(new MessageSystemLoadMoreListener(this));
		
		emptyView = (RelativeLayout) view.findViewById(R.id.emptyview);
		lv.nativeListView.setFooterDividersEnabled(false);		//禁掉 底分割线
		lv.setEmptyView(emptyView);	//设置空view
		
		lv.setAdapter(getMyAdapter());
		
		emptyTextView = (TextView) view.findViewById(R.id.empty_textview);
		// Only the text is set here; the empty image keeps whatever the layout defines.
		emptyTextView.setText(R.string.no_system_message);
		
		// Each new view triggers a page-1 fetch.
		refreshMessages();
		return view;
	}

	private MessageListAdapter getMyAdapter() {
		// The adapter is non-null after onAttach and onCreate, so this normally returns the
		// existing one.
		if (messageAdapter == null) {
			messageAdapter = new MessageListAdapter(getActivity());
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
		super.onAttach(activity);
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
        // The loading dialog opens before the page counter moves, and the request then carries the
        // incremented page. Example: from page 2 the next call asks for "3".
        DialogUtil.showLoading(appContext);
	    
		pageIndex ++;
		flushState = 1;
		// The host must be a MessageCenterActivity, or the cast throws.
		DoctorApi.getInstance().getMessageList((MessageCenterActivity)getActivity(), 
				 this.messageResponseListener, this.messageErrorListener, "system", "" + pageSize, "" + pageIndex, DoctorApplication.getLoginUserId(), "doctor");
	}

	/**
	 * 刷新消息
	 */
	public void refreshMessages() {
	    DialogUtil.showLoading(appContext);
	    
		// Page 1 with flushState 0 marks a fresh load; load-more sets flushState 1 instead.
		pageIndex = 1;
		flushState = 0;
		DoctorApi.getInstance().getMessageList((MessageCenterActivity)getActivity(), 
				 this.messageResponseListener, this.messageErrorListener, "system", "" + pageSize, "" + pageIndex, DoctorApplication.getLoginUserId(), "doctor");
	}
	
	
	/**
	 * 在详情界面，给服务器已读完成以后，更新Adapter的数据
	 * @param position
	 * @param isRead
	 */
	public void updateAdapterItem(int position, boolean isRead, boolean isDelete){
		// The read and delete flags are forwarded together for the row at position.
		messageAdapter.markReadAndRemove(position, isRead, isDelete);
		
	}
	
}
