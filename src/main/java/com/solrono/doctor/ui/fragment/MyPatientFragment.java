/*
 * Lists the doctor's consultation patients in a pull-to-refresh list; tapping a patient opens that
 * patient's consultation history. The patient list is created empty in onAttach and can be
 * replaced through setPatients. The response listener and the adapter reach the patients, the
 * adapter and the inflater through the static accessors. loadData fetches while firstLoad is set,
 * and getPatientList sends the inherited pageSize and pageIndex as they stand.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.AdvisoryPatientInfo;
import com.solrono.doctor.bean.consultation.AdvisoryPatientListResultBean;
import com.solrono.doctor.ui.activity.history.HistoryConsultationActivity;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;

import java.util.ArrayList;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.MyPatientAdapter;
import unnamed.MyPatientErrorListener;
import unnamed.MyPatientLoadMoreListener;
import unnamed.MyPatientRefreshListener;
import unnamed.MyPatientResponseListener;
import unnamed.StringUtils;

/**
 * 我的患者
 */
public class MyPatientFragment extends BasePullToFlushFragment 
								implements AdapterView.OnItemClickListener {
	/**
	 * Null until onAttach. List view positions are one ahead of the indexes in this list.
	 */
	private ArrayList<AdvisoryPatientInfo> patients = null;					//患者列表
	/**
	 * Set in onCreateView from its parameter, so getInflater returns null before the view exists.
	 */
	private LayoutInflater inflater = null;
	
	private Listener<AdvisoryPatientListResultBean> patientResponseListener 
							= new MyPatientResponseListener(this);			//患者列表响应监听
	private ErrorListener patientErrorListener = new MyPatientErrorListener(this);		//错误监听
	private BaseAdapter patientAdapter = new MyPatientAdapter(this);				//适配器
	
	//供监听器及适配器调用
	public static ArrayList setPatients(MyPatientFragment fragment, ArrayList patients) {
		fragment.patients = patients;
		return patients;
	}
	
	public static void loadPatientList(MyPatientFragment fragment) {
		fragment.getPatientList();
	}
	
	public static ArrayList<AdvisoryPatientInfo> getPatients(MyPatientFragment fragment) {
		return fragment.patients;
	}
	
	public static BaseAdapter getPatientAdapter(MyPatientFragment fragment) {
		return fragment.patientAdapter;
	}
	
	public static LayoutInflater getInflater(MyPatientFragment fragment) {
		return fragment.inflater;
	}
	
	@Override
	public void onAttach(Activity activity) {
		// Each attach makes a fresh empty list before calling super.onAttach.
		patients = new ArrayList<AdvisoryPatientInfo>();
		super.onAttach(activity);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.layout_history_consultation_my_patient, null);
		RefreshLoadListView lv = (RefreshLoadListView) view.findViewById(R.id.list_view);
		flushHelper = lv;
		// Pull-from-start only; more pages come through the loading listener.
		lv.setMode(Mode.PULL_FROM_START);								//默认从头模式
		// The label shows when the view was built, formatted yyyy-MM-dd HH:mm. There is no isAdded
		// guard here, so getString needs the fragment attached at this point.
		lv.getLoadingLayoutProxy().setLastUpdatedLabel(
				getString(R.string.last_refresh_time) + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
		lv.setAdapter(patientAdapter);
		lv.setOnItemClickListener(this);
		// 设置上拉刷新下拉加载监听
		lv.setOnRefreshListener(new MyPatientRefreshListener(this));
		lv.setLoadingListener(new MyPatientLoadMoreListener(this));
		
		//获取空view
		View emptyPage = inflater.inflate(R.layout.layout_default_page_emptyview, null);
		ImageView iv = (ImageView) emptyPage.findViewById(R.id.empty_imageview);
		TextView tv = (TextView) emptyPage.findViewById(R.id.empty_textview);
		iv.setImageResource(R.drawable.no_has_patient_icon);
		tv.setText(R.string.no_has_patient);
		lv.setEmptyView(emptyPage);			//设置空view
		
		return view;
	}

	@Override
	public void loadData() {
		// Fetches only while the inherited firstLoad flag is set; this method leaves the flag
		// unchanged.
		if(firstLoad) {
			getPatientList();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), HistoryConsultationListActivity.class);
		// The extras are today's date as yyyy-MM-dd under "content" and the patient's userId under
		// "id".
		intent.putExtra("content", StringUtils.formatTime(
				System.currentTimeMillis(), "yyyy-MM-dd"));
		// Example: tapping list position 1 reads patients.get(0); position 0 would give index -1
		// and throw.
		intent.putExtra("id", patients.get(position - 1).userId);
		startActivity(intent);
	}
	
	private void getPatientList() {
		DialogUtil.showLoading(getActivity(), getString(R.string.loading_data));
		// The host must be a HistoryConsultationActivity, or the cast throws. Page size and index
		// are passed as numbers, not strings.
		DoctorApi.getInstance().getAdvisoryPatientList((HistoryConsultationActivity) getActivity(), 
				patientResponseListener, patientErrorListener, DoctorApplication.getLoginUserId(), 
				pageSize, pageIndex);
	}

}
