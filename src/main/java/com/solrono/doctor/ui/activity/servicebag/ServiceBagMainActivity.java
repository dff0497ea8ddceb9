/*
 * Shows the doctor's service bags in a paged pull-to-refresh list with side-slide rows. Each load
 * goes through the handler: msgLoadList calls loadList, which sends the inherited currentPage and
 * pageSize to ServiceBagApi. The response listener classes reach items, adapter, handler and page
 * size through the static accessors. Resume and pull-down reset listState and currentPage to 0 and
 * 1 before loading. Returning from the add or scheduling screen and a delete reload without that
 * reset. The adapter reports deletes and open/close toggles back through DeleteListener and
 * ServiceBagStateListener, which show toasts.
 */
package com.solrono.doctor.ui.activity.servicebag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.servicebag.ServiceBagItem;
import com.solrono.doctor.bean.servicebag.ServiceBagPackResultBean;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;
import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.SideSlideRefreshLoadListView;

import java.util.ArrayList;

import unnamed.StringUtils;
import unnamed.DeleteListener;
import unnamed.DialogUtil;
import unnamed.ServiceBagMainAdapter;
import unnamed.ServiceBagMainErrorListener;
import unnamed.ServiceBagMainLoadMoreListener;
import unnamed.ServiceBagMainResponseListener;
import unnamed.ServiceBagApi;
import unnamed.ServiceBagStateListener;

public class ServiceBagMainActivity extends BasePullToFlushActivity implements AbsListView.OnScrollListener ,DeleteListener, ServiceBagStateListener{
	
	private LinearLayout addServiceBagLayout;
	private String organizationId;
	private String doctorToken;
	private final int requestCodeSetting = 1000;
	private final int requestCodeSchedule = 1010;
	private ArrayList<ServiceBagItem> items = new ArrayList<ServiceBagItem>();
	private ServiceBagMainAdapter adapter;
	private SideSlideRefreshLoadListView refreshListView;
	private RelativeLayout emptyView;
	/**
	 * Rows per request; the listener classes read it through getPageSize.
	 */
	private int pageSize = 10;
	/**
	 * Largest visibleItemCount onScroll has seen; starting at -1 means the first callback always
	 * replaces it, e.g. counts 6, 8, 7 leave 8.
	 */
	private int maxVisiblePosition = -1;
	private final int msgLoadList = 2000;
	private final int msgRefreshList = 2001;
	private final int msgLoadMore = 2002;
	/**
	 * Messages run one at a time on the main thread; msgLoadMore and unknown codes do nothing.
	 */
	private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case msgLoadList:
                loadList();
                break;
            case msgRefreshList:
                adapter.notifyDataSetChanged();
                break;
            case msgLoadMore:
                break;
            default:
                break;
            }
            
        };
    };
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_bag_main_activity_layout);
        doctorToken = DoctorApplication.getLoginUserId();
        if (DoctorApplication.getCurrentUser() != null
                && DoctorApplication.getCurrentUser().organization != null) {
            organizationId = DoctorApplication.getCurrentUser().organization.id;
        }
        initViews();
        handler.sendEmptyMessage(msgRefreshList);
		handler.sendEmptyMessage(msgLoadList);
    }
	
	private void initViews() {
		adapter = new ServiceBagMainAdapter(this, items);
		adapter.setDeleteListener(this);
		adapter.setStatusListener(this);
		refreshListView = (SideSlideRefreshLoadListView) findViewById(R.id.listview);
		listView = refreshListView;
		refreshListView.setAdapter(adapter);
		// Only pull-down refresh is enabled on the widget; further pages come through the loading
		// listener set below.
		refreshListView.setMode(Mode.PULL_FROM_START);
		emptyView = (RelativeLayout) findViewById(R.id.emptyview);
		refreshListView.setEmptyView(emptyView);
		// The last-updated label is set once, with the time the views were built, formatted as
		// year-month-day hour:minute.
		refreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
				getString(R.string.last_refresh_time)
						+ StringUtils.formatTime(System.currentTimeMillis(),
								"yyyy-MM-dd HH:mm"));
		refreshListView.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull always reloads from page 1 with listState 0.
				listState = 0;
				currentPage = 1;
				handler.sendEmptyMessage(msgLoadList);
			}
		});

		refreshListView.setLoadingListener(new ServiceBagMainLoadMoreListener(this));
		refreshListView.setOnScrollListener(this);
		addServiceBagLayout = (LinearLayout) findViewById(R.id.add_service_bag_layout);
		addServiceBagLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses requestCodeSetting, and onActivityResult reloads for any result code, so
				// the 1001 a save returns and a plain back press both reload the list.
				Intent i = new Intent(ServiceBagMainActivity.this, ServiceBagAddActivity.class);
				startActivityForResult(i, requestCodeSetting);
			}
		});
	}
	/**
	 * Sends currentPage and pageSize (10), with pages counted from 1. On failure, the refresh
	 * animation stops, the loading dialog is dismissed and a failed load-more gives its page back.
	 */
	private void loadList() {
		ServiceBagApi.getInstance().queryServiceBagPacks(this,
				packSuccessListener, new ServiceBagMainErrorListener(this),
				doctorToken, organizationId, currentPage,
				pageSize);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the foreground, first start included, restarts from page 1 and shows the
		// loading dialog before the load is queued.
		listState = 0;
		currentPage = 1;
		DialogUtil.showLoadingDialog(this);
		handler.sendEmptyMessage(msgLoadList);
		// Here the load is queued before the adapter notify, the reverse of onCreate; both run
		// back to back on the main thread.
		handler.sendEmptyMessage(msgRefreshList);
	}
	    /**
	     * Volley delivers this callback: it fills the list and ends the refresh and the loading.
	     */
	    private Listener<ServiceBagPackResultBean> packSuccessListener = new ServiceBagMainResponseListener(this);

	// Accessors used by the listener classes
	public static int getPageSize(ServiceBagMainActivity activity) {
		return activity.pageSize;
	}

	public static void setItems(ServiceBagMainActivity activity, ArrayList<ServiceBagItem> items) {
		activity.items = items;
	}

	public static ArrayList<ServiceBagItem> getItems(ServiceBagMainActivity activity) {
		return activity.items;
	}

	public static ServiceBagMainAdapter getAdapter(ServiceBagMainActivity activity) {
		return activity.adapter;
	}

	public static Handler getHandler(ServiceBagMainActivity activity) {
		return activity.handler;
	}

	    private ErrorListener packErrorListener = new ErrorListener() {

	        @Override
	        public void onErrorResponse(VolleyError error) {
	        	refreshListView.onRefreshComplete();
	        	DialogUtil.dismissLoadingDialog();
	        }
	    };
	 
	@Override
	protected void initTitleBar(TitleBar bar) {
		bar.setCenterTitle(getString(R.string.service_bag_setting_title));
		bar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Opens scheduling with its own request code; returning from it reloads the list the same
		// way as returning from the add screen.
		bar.setRightImageButton(R.drawable.goto_scheduling_icon, R.drawable.transparent,0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ServiceBagMainActivity.this,SchedulingActivity.class);
				startActivityForResult(i, requestCodeSchedule);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Neither branch checks resultCode or resets currentPage, so the reload asks for whichever
		// page is current.
		switch (requestCode) {
		case requestCodeSetting:
			handler.sendEmptyMessage(msgRefreshList);
			handler.sendEmptyMessage(msgLoadList);
			break;
		case requestCodeSchedule:// 排班
			handler.sendEmptyMessage(msgRefreshList);
			handler.sendEmptyMessage(msgLoadList);
			break;
		default:
			break;
		}
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (maxVisiblePosition < visibleItemCount) {
			maxVisiblePosition = visibleItemCount;
		}

	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onDeleteSuccess() {
		// Reloads the current page without resetting currentPage or listState; a toast duration of
		// 0 is Toast.LENGTH_SHORT.
		handler.sendEmptyMessage(msgRefreshList);
		handler.sendEmptyMessage(msgLoadList);
		Toast.makeText(ServiceBagMainActivity.this, getString(R.string.delete_success), 0).show();
	}
	/**
	 * Only reports which way the switch went; the list is not reloaded.
	 */
	@Override
	public void onOpenStateChanged(boolean isChecked) {
		if(isChecked){
			Toast.makeText(ServiceBagMainActivity.this, getResources().getString(R.string.service_bag_open_success), 0).show();
		}else{
			Toast.makeText(ServiceBagMainActivity.this, getResources().getString(R.string.service_bag_close_success), 0).show();
		}
		
	}

}
