/*
 * Shows the community screen: a pull-to-refresh list whose adapter reads the items list, an empty
 * view with a button, and a title bar whose right button is bound to a click listener built on
 * this activity. Loading is started by messages posted to a handler built with this activity, both
 * in onCreate and on every onResume. List requests go through CommunityRequests using the
 * inherited page counter and a page size of ten. The public static accessors read the list, page
 * size, adapter and handler, and trigger a reload or the add screen, for code that holds only a
 * reference to this activity.
 */
package com.solrono.doctor.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityListViewBean;
import com.solrono.doctor.bean.community.CommunityListViewItemInfo;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import java.util.ArrayList;

import unnamed.CommunityListAdapter;
import unnamed.CommunityListResponseListener;
import unnamed.CommunityMainClickListener;
import unnamed.CommunityMainCloseListener;
import unnamed.CommunityMainErrorListener;
import unnamed.CommunityMainHandler;
import unnamed.CommunityMainLoadMoreListener;
import unnamed.CommunityMainNoopErrorListener;
import unnamed.CommunityMainRefreshListener;
import unnamed.CommunityMainResultListener;
import unnamed.CommunityRequests;
import unnamed.DialogUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * 社区主页
 * @ClassName: XYCommunityMainActivity 
 */
public class XYCommunityMainActivity extends BasePullToFlushActivity implements View.OnClickListener,AbsListView.OnScrollListener{

	/**
	 * Request code passed to startActivityForResult when opening the add screen, so a result from
	 * that screen comes back tagged with 1000.
	 */
	private final int REQUEST_CODE_ADD = 1000;
	
	private SideSlideRefreshLoadListView listView3;
	private Button emptyButton;
	private RelativeLayout emptyLayout;
	
	/**
	 * Backing list for the adapter; the adapter is built over this same reference in
	 * setChineseLocale, and setItems replaces the field with another list.
	 */
	private ArrayList<CommunityListViewItemInfo> items = new ArrayList<CommunityListViewItemInfo>();
	private CommunityListAdapter communityAdapter;
	
	private String userId;
	private String organizationId;

	/**
	 * Number of entries asked for in each list request.
	 */
	private int pageSize3 = 10;
	/**
	 * Largest visible item count seen in onScroll; it starts at -1, so the first callback with any
	 * count of zero or more replaces it.
	 */
	private int maxScrollPosition = -1;
	
	/**
	 * What-codes posted to handler3; onCreate and onResume each send the first two back to back.
	 */
	private final int MSG_LOAD_COMMUNITIES = 2000;
	private final int MSG_LOAD_USER = 2001;
	private final int MSG_LOAD_MORE = 2002;
	
	private Handler  handler3 = new CommunityMainHandler(this);
	
	/**
	 * One response listener is reused for every list request, while loadCommunityList builds a
	 * fresh error listener each time.
	 */
	private Listener<CommunityListViewBean> listListener = new CommunityListResponseListener(this);
	private Listener<StringResult> resultListener = new CommunityMainResultListener(this);
	private ErrorListener errorListener = new CommunityMainNoopErrorListener(this);

	/**
	 * Returns the list it stores, so the call can be used as an expression.
	 */
	public static ArrayList setItems(XYCommunityMainActivity activity, ArrayList items) {
		activity.items = items;
		return items;
	}

	public static void reloadList(XYCommunityMainActivity activity) {
		activity.loadCommunityList();
	}

	public static void startAddServiceBag(XYCommunityMainActivity activity) {
		activity.openAddServiceBag();
	}

	public static int getPageSize(XYCommunityMainActivity activity) {
		return activity.pageSize3;
	}

	public static ArrayList getItems(XYCommunityMainActivity activity) {
		return activity.items;
	}

	public static CommunityListAdapter getAdapter(XYCommunityMainActivity activity) {
		return activity.communityAdapter;
	}

	public static Handler getHandler(XYCommunityMainActivity activity) {
		return activity.handler3;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xy_community_main_activity_layout);
		// organizationId stays null when there is no current user or the user has no organization.
		userId = DoctorApplication.getLoginUserId();
		if (DoctorApplication.getCurrentUser() != null
				&& DoctorApplication.getCurrentUser().organization != null) {
			organizationId = DoctorApplication.getCurrentUser().organization.id;
		}
		
		// Builds the adapter and views before any load message is queued.
		this.setChineseLocale();
		handler3.sendEmptyMessage(MSG_LOAD_COMMUNITIES);
		handler3.sendEmptyMessage(MSG_LOAD_USER);
	}


	private void setChineseLocale() {
		communityAdapter = new CommunityListAdapter(this, items);
		listView3 = (SideSlideRefreshLoadListView) this.findViewById(R.id.slider_listview);
		// Stores the same view in the inherited listView field as well.
		listView = listView3;
		// Only the pull-down refresh is enabled through the library mode; loading further pages is
		// wired separately through setLoadingListener below.
		listView3.setMode(Mode.PULL_FROM_START);
		listView3.setAdapter(communityAdapter);

		emptyLayout = (RelativeLayout) this.findViewById(R.id.emptyview);
		// The empty layout, with its button, takes the list's place whenever the adapter has no
		// rows.
		listView3.setEmptyView(emptyLayout);
		// Label text is the last-refresh string followed by the current time in the pattern
		// yyyy-MM-dd HH:mm.
		listView3.getLoadingLayoutProxy().setLastUpdatedLabel(
				getString(R.string.last_refresh_time)
						+ StringUtils.formatDate(System.currentTimeMillis(),
								"yyyy-MM-dd HH:mm"));
		
		listView3.setOnRefreshListener(new CommunityMainRefreshListener(this));
        listView3.setLoadingListener(new CommunityMainLoadMoreListener(this));
		listView3.setOnScrollListener(this);
		emptyButton = (Button) this.findViewById(R.id.empty_button);
		emptyButton.setOnClickListener(this);
	}

	/**
	 * 加载社区列表
	 */
	private void loadCommunityList() {
		// Asks for page currentPage with pageSize3 entries for the logged-in user; onResume resets
		// currentPage to 1, so a reload after a resume starts at the first page.
		CommunityRequests.getInstance().requestCommunityList(this,
				listListener, new CommunityMainErrorListener(this), userId,
				currentPage, pageSize3);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Resets the inherited paging state so the load queued below starts from page one, and
		// closes any loading dialog still open.
		listState = 0;
		currentPage = 1;
		DialogUtil.dismissLoading();
		handler3.sendEmptyMessage(MSG_LOAD_COMMUNITIES);
		handler3.sendEmptyMessage(MSG_LOAD_USER);
	}


	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.xy_community_title));
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new CommunityMainCloseListener(this));
		titleBar.setRightImageButton(R.drawable.add_icon, R.drawable.transparent, 0, new CommunityMainClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.empty_button:
			UserInfo userInfo = DoctorApplication.getCurrentUser();
			if (userInfo == null) {
				break;
			}
			// Status mapping: approve or audited opens the add screen, unapprove and add_audit
			// each show their own toast, and any other value, null included, shows the edited
			// toast; with no current user the click does nothing.
			if ("approve".equals(userInfo.auditStatus) || "audited".equals(userInfo.auditStatus)) {
				openAddServiceBag();
			} else if ("unapprove".equals(userInfo.auditStatus)) {
				ToastUtil.showShortToast(this, R.string.check_info_failed_toast);
			} else if ("add_audit".equals(userInfo.auditStatus)) {
				ToastUtil.showShortToast(this, R.string.check_info_init_toast);
			} else {
				ToastUtil.showShortToast(this, R.string.check_info_edited_toast);
			}
			break;
		}
	}
	
	private void openAddServiceBag() {
		Intent addIntent = new Intent(this, ServiceBagAddActivity.class);
		addIntent.putExtra("isCircle", true);
		// When the user comes back from the add screen, onResume runs and queues a fresh load of
		// page one.
		this.startActivityForResult(addIntent, REQUEST_CODE_ADD);
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int first, int count, int total) {
		// Example: visible counts of 5, then 8, then 6 leave maxScrollPosition at 8.
		if (maxScrollPosition < count) {
			maxScrollPosition = count;
	     }
	}
}
