/*
 * Lists phone consultations in pages, as rows grouped under date headers. loadData requests page 1
 * and loadMore the next page, both through one API call. The loading and noMoreData flags gate
 * those calls. Replies go to external listener classes, which reach the private list, lastDate and
 * adapter through the static accessors at the end of the class. appendItems turns each batch into
 * header and item rows. Scrolling closes any slid-open row.
 */
package com.solrono.doctor.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConsultationHasCallErrorListener;
import unnamed.ConsultationHasCallRefreshListener;
import unnamed.ConsultationHasCallResponseListener;
import unnamed.ConsultationListAdapter;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.PhoneConsultationApi;
import unnamed.StringUtils;

/**
 * 已经接听
 * 我的咨询界面
 */
@SuppressLint("HandlerLeak")
public class ConsultationHasCallFrament extends BaseListFragment implements OnScrollListener {

	/**
	 * Captured in onAttach; used to build the adapter and to show the loading dialog.
	 */
	private Activity activity;
	/**
	 * Flat row list shared with the adapter, with header rows carrying a date interleaved with
	 * consultation rows. appendItems grows it in place.
	 */
	private ArrayList<ConsultationListViewItemInfo>    items          = new ArrayList<ConsultationListViewItemInfo>();
	private ConsultationListAdapter              adapter        = null;
	public PinnedSectionLoadListView listView       = null;
	private RelativeLayout        emptyView      = null;
	/**
	 * yyyy-MM-dd date of the current section. An empty value makes the next appended item start a
	 * new section with a header.
	 */
	private String lastDate="";
	
	private TextView emptyText; 
	
	/**
	 * Both listeners hold this fragment and reach its state only through the static accessors
	 * below.
	 */
	private Listener<PhoneConsultationListResult> successListener = new ConsultationHasCallResponseListener(ConsultationHasCallFrament.this);
	private ErrorListener	errorListener=new ConsultationHasCallErrorListener(ConsultationHasCallFrament.this);
	
	public ConsultationHasCallFrament() {
		this.setPageName("ConsultationHasCallFrament");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.activity        = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created once per fragment instance. Each list view built in onCreateView reuses it and
		// the same items.
		adapter = new ConsultationListAdapter(this.activity, items);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Replaces the base page size of 15 with 10 for both loadData and loadMore.
		pageSize = 10;
		//Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_consultation_has_call, container,false);
		listView = (PinnedSectionLoadListView) view.findViewById(R.id.consultation_list_view);
		
		if(this.isAdded()) {
			// 需要在isAdded()为true之后调用该方法
			listView.getLoadingLayoutProxy().setLastUpdatedLabel(getString(R.string.last_refresh_time) + StringUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
		}
		
		listView.setOnRefreshListener(new ConsultationHasCallRefreshListener(this));

		emptyView     = (RelativeLayout) view.findViewById(R.id.consultation_list_emptyview);
		// The empty layout shows whenever the adapter has no rows.
		listView.setEmptyView(emptyView);
		
		emptyText = (TextView)emptyView.findViewById(R.id.consultation_list_empty_textview);
		emptyText.setText(R.string.not_has_has_call_advisory);
		ImageView imageView = (ImageView)emptyView.findViewById(R.id.consultation_list_empty_imageview);
		imageView.setImageResource(R.drawable.tel_seek_icon);
		
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		
		return view;
	}

	@Override
	public void onResume() {
		Logger.verbose("cj----ConsultationHasCallFrament--onResume"); 
		//第一次加载
		loadData();
		super.onResume();
	}

	/** 上拉加载更多 */
	@Override
	public void loadMore() {
		// No request once the last page was reached or while one is in flight. pageIndex advances
		// before the call, e.g. from 1 to 2.
		if (!this.noMoreData && !this.loading) {
			this.loading = true;
			
			pageIndex++;
			
			DialogUtil.showLoading(activity, getString(R.string.loading_data));
			PhoneConsultationApi.getInstance().requestPhoneConsultationListSilently(successListener, errorListener,
							"phone", "inquired", pageSize + "",pageIndex + "", null, null, null, null, null);
		}
	}

	@Override
	public void loadData() {
		Logger.verbose("cj-1---ConsultationHasCallFrament--firstLoad"); 
		if(!loading) {
			this.loading     = true;
			// Resets paging so a previous end of data does not block later loadMore calls.
			this.noMoreData  = false;
			pageIndex        = 1;
			Logger.verbose("cj--2--ConsultationHasCallFrament--firstLoad"); 
			DialogUtil.showLoading(activity, getString(R.string.loading_data));
			PhoneConsultationApi.getInstance().requestPhoneConsultationListSilently(successListener, errorListener,"phone", "inquired", pageSize+ "", pageIndex+ "", null, null, null, null, null);
		}
	}

	/**
	 * Groups new consultations by booking day. With the last row on day D1 and new items on D1,
	 * D1, D2, it appends row D1, row D1, header D2, row D2.
	 */
	private void appendItems(List<ConsultationListItemInfo> list) {
		// Resumes from the last existing row: a header gives its date directly, and a consultation
		// row gives its booking day formatted as yyyy-MM-dd. When items is empty, lastDate keeps
		// whatever setLastDate last stored.
		if ( items != null && items.size()>0) {
			if(items.get(items.size() - 1).ishead ){
				lastDate = items.get(items.size() - 1).messageyeardate;
			}else {
				lastDate = StringUtils.formatDate(items.get(items.size() - 1).consultationInfo.bookingStartTime, "yyyy-MM-dd");
			}
		}
		
		for (ConsultationListItemInfo info : list) {
			ConsultationListViewItemInfo item = new ConsultationListViewItemInfo();
			String infomDate = StringUtils.formatDate(info.bookingStartTime, "yyyy-MM-dd");
			
			// An empty lastDate and a changed day both add a header row and then the item row.
			// Both rows carry the section date.
			if(StringUtils.isEmpty(lastDate)){
				lastDate = infomDate;
				item.ishead = true;
				item.messageyeardate = lastDate;
				item.buttonInOutFlag = false;
				items.add(item);
				
				item = new ConsultationListViewItemInfo();
				item.ishead = false;
				item.consultationInfo = info;
				item.messageyeardate = lastDate;
				items.add(item);
			} else {
				// Same day: only the item row is added, under the existing header.
				if (lastDate.equals(infomDate)) {
					item.ishead = false;
					item.consultationInfo = info;
					item.buttonInOutFlag = false;
					item.messageyeardate = lastDate;
					items.add(item);

				} else {
					lastDate = infomDate;
					item.ishead = true;
					item.messageyeardate = lastDate;
					item.buttonInOutFlag = false;
					items.add(item);

					item = new ConsultationListViewItemInfo();
					item.ishead = false;
					item.consultationInfo = info;
					item.messageyeardate = lastDate;
					items.add(item);
				}
			}
			
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// closeOpenItem is called on any scroll state change, but only when openPosition is zero
		// or more.
		if (adapter.openPosition >= 0) {
			// 滚动时关闭所有打开的侧滑项
			adapter.closeOpenItem();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
	/**
	 * Static accessors used by the listener classes to read and change this fragment's private
	 * state.
	 */
	public static ConsultationListAdapter getAdapter(ConsultationHasCallFrament a_fragment) {
		return a_fragment.adapter;
	}
	
	/**
	 * Stores the date as the current section and returns the same string.
	 */
	public static String setLastDate(ConsultationHasCallFrament a_fragment, String a_date) {
		a_fragment.lastDate = a_date;
		
		return a_date;
	}
	
	public static ArrayList getItems(ConsultationHasCallFrament a_fragment) {
		return a_fragment.items;
	}
	
	/**
	 * The raw List is passed on to appendItems, so it must hold ConsultationListItemInfo elements.
	 */
	public static void appendItemsFrom(ConsultationHasCallFrament a_fragment, List a_list) {
		a_fragment.appendItems(a_list);
	}
}
