/*
 * Lists the members of one zone in a pull-to-refresh list, ten per page, with a load-more
 * listener. onCreate reads the zone id and name, binds the list and adapter, and then posts
 * msgInitList and msgLoadMembers to a handler whose handling is in MemberListHandler. loadMembers
 * asks CommunityRequests for page currentPage, and the response and error listener classes reach
 * the list and adapter through the static accessors. A matching result from another screen clears
 * the prompt flag of the member the adapter marks as selected.
 */
package com.solrono.doctor.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityMemberListBean;
import com.solrono.doctor.bean.community.CommunityMemberListItem;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import java.util.ArrayList;

import unnamed.CommunityRequests;
import unnamed.MemberListAdapter;
import unnamed.MemberListErrorListener;
import unnamed.MemberListHandler;
import unnamed.MemberListLoadMoreListener;
import unnamed.MemberListRefreshListener;
import unnamed.MemberListResponseListener;
import unnamed.StringUtils;

/**
 * 类描述：圈子成员列表
 */
public class MemberListActivity extends BasePullToFlushActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * The adapter is given this list instance in setChineseLocale, and getMemberList returns it to
	 * the listener classes.
	 */
	private ArrayList<CommunityMemberListItem> memberList = new ArrayList<CommunityMemberListItem>();
	// 每页信息条数为10条
	private int pageSize2 = 10;
	// 最大可见条目数
	private int maxScrollPosition = -1;

	private RelativeLayout emptyView;

	private String zoneId;
	private String zoneName;

	private SideSlideRefreshLoadListView listView2;
	private MemberListAdapter adapter;

	/**
	 * What-codes posted to handler2.
	 */
	private final int msgLoadMembers = 2000;
	private final int msgInitList = 2001;
	private final int msgRefresh2 = 2002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_member_list_activity_layout);

		// getExtras() is used directly, so the intent must carry extras with zone_id and
		// zone_name.
		zoneId = getIntent().getExtras().getString("zone_id");
		zoneName = getIntent().getExtras().getString("zone_name");
		setChineseLocale();
		handler2.sendEmptyMessage(msgInitList);
		handler2.sendEmptyMessage(msgLoadMembers);
	}

	private void setChineseLocale() {
		// Created here, after zoneId and zoneName are read, because the adapter takes them at
		// construction.
		adapter = new MemberListAdapter(this, memberList, zoneId, zoneName);
		listView2 = (SideSlideRefreshLoadListView) findViewById(R.id.listview);
		// Sets the inherited listView field to the same list view this class uses.
		listView = listView2;
		// 设置下拉刷新
		listView2.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView2.setAdapter(adapter);
		emptyView = (RelativeLayout) findViewById(R.id.emptyview);
		listView2.setEmptyView(emptyView);
		// 设置刷新时间为当前刷新时间
		listView2.getLoadingLayoutProxy().setLastUpdatedLabel(
				getString(R.string.last_refresh_time)
						+ StringUtils.formatDate(System.currentTimeMillis(),
								"yyyy-MM-dd HH:mm"));
		listView2.setOnRefreshListener(new MemberListRefreshListener(this));
		listView2.setLoadingListener(new MemberListLoadMoreListener(this));
		listView2.setOnScrollListener(this);
	}

	private Handler handler2 = new MemberListHandler(this);

	/**
	 * Static accessors for the separate handler and listener classes, which hold only this
	 * activity.
	 */
	public static void queryMembers(MemberListActivity activity) {
		activity.loadMembers();
	}

	public static ArrayList<CommunityMemberListItem> getMemberList(MemberListActivity activity) {
		return activity.memberList;
	}

	public static void setMemberList(MemberListActivity activity, ArrayList<CommunityMemberListItem> members) {
		activity.memberList = members;
	}

	public static MemberListAdapter getAdapter(MemberListActivity activity) {
		return activity.adapter;
	}

	public static Handler getProgressHandler(MemberListActivity activity) {
		return activity.handler2;
	}

	private void loadMembers() {
		// currentPage is inherited, not declared here. Each call builds a new error listener but
		// reuses memberListListener.
		CommunityRequests.getInstance().requestMemberList(this,
				memberListListener, new MemberListErrorListener(this), zoneId,
				currentPage, pageSize2);
	}

	// 监听圈子成员列表响应
	private Response.Listener<CommunityMemberListBean> memberListListener = new MemberListResponseListener(
			this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		}
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.xy_community_member_list));
		titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
	}

	/**
	 * 记录最大可见条目数
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: visible counts of 6, 8 and 7 across scrolls leave maxScrollPosition at 8.
		if (maxScrollPosition < visibleItemCount) {
			maxScrollPosition = visibleItemCount;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 清除所选成员的提示标记
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only for request 1000 with result 100 while the adapter holds a selection; -1 means
		// no selection.
		if (requestCode == 1000
				&& resultCode == 100
				&& adapter.getSelectedPosition() != -1) {
			// The selected position indexes memberList directly, so it must be inside the list's
			// current size.
			memberList.get(adapter.getSelectedPosition()).prompt = false;
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
