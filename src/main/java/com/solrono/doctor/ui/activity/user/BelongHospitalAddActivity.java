/*
 * Lets the user enter a new hospital name and pick its region from a cascading province, city and
 * county picker. The name and region codes are returned to the caller as the activity result.
 * Region data is requested asynchronously in onCreate and stored in regionMap through the static
 * setter. If the picker is opened before regionMap is set, a loading dialog is shown and message
 * 1000 is posted to HospitalAddResultHandler after 100 ms. Static accessors give outside listener
 * and handler classes access to the listeners, the map and loadRegionList.
 */
package com.solrono.doctor.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.dictionary.RegionInfoResultBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.UserInfoElemLayout;

import java.util.LinkedHashMap;

import unnamed.CascadePickerDialog;
import unnamed.CascadePickerListener;
import unnamed.DialogUtil;
import unnamed.HospitalAddLoadAction;
import unnamed.HospitalAddResultHandler;
import unnamed.HospitalAddSubmitAction;
import unnamed.RegionErrorListener;
import unnamed.RegionListListener;
import unnamed.StringUtils;
import unnamed.TaskRunner;
import unnamed.ToastUtil;

/**
 * Title: BelongHospitalAddActivity
 * Description:所属医院添加
 */
public class BelongHospitalAddActivity extends BaseTitleActivity implements View.OnClickListener,
		CascadePickerListener {

	private EditText hospitalNameEdit = null;

	private UserInfoElemLayout hospitalAddressLayout = null;

	private CascadePickerDialog regionPicker = null;

	private String hospitalName = null;

	private String provinceCode = null;

	private String cityCode = null;

	private String areaCode = null;

	/**
	 * Stays null until set through setRegionMap, and showRegionPicker branches on that null.
	 */
	private LinkedHashMap<String, LinkedHashMap<String, String[]>> regionMap = null;

	public static Response.Listener getResponseListener(BelongHospitalAddActivity activity) {
		return activity.responseListener;
	}

	public static LinkedHashMap setRegionMap(BelongHospitalAddActivity activity, LinkedHashMap regionMap) {
		activity.regionMap = regionMap;
		return regionMap;
	}

	public static void callLoadRegionList(BelongHospitalAddActivity activity, String parentCode) {
		activity.loadRegionList(parentCode);
	}

	public static Response.ErrorListener getErrorListener(BelongHospitalAddActivity activity) {
		return activity.errorListener;
	}

	public static LinkedHashMap getRegionMap(BelongHospitalAddActivity activity) {
		return activity.regionMap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and views must be ready before super.onCreate, which is called last.
		setContentView(R.layout.layout_add_hospital);
		hospitalNameEdit = (EditText) findView(R.id.etxt_hospital_name);
		hospitalAddressLayout = (UserInfoElemLayout) findView(R.id.hospital_address);
		hospitalAddressLayout.setOnClickListener(this);
		loadRegions();
		super.onCreate(savedInstanceState);
	}

	private void loadRegions() {
		// Starts the region load on TaskRunner with HospitalAddSubmitAction and no result action.
		TaskRunner.getInstance().executeAsync(null, new HospitalAddSubmitAction(this), null);
	}

	@Override
	protected void initTitleBar(TitleBar bar) {
		bar.setCenterTitle(getString(R.string.add_hospital));
		bar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		bar.setRightButton(getResources().getString(R.string.complete), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_right_btn:
			if (hospitalNameEdit.getEditableText().length() > 0) {
				// Codes not yet chosen stay null inside the returned array.
				String[] addressCode = { provinceCode, cityCode, areaCode };
				Intent intent = new Intent();
				intent.putExtra("content", hospitalNameEdit.getText().toString());
				intent.putExtra("hospital_address_code", addressCode);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				ToastUtil.showShortToast(this, R.string.add_hospital_none);
			}
			break;
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		case R.id.hospital_address:
			showRegionPicker();
			break;
		}
	}

	private void showRegionPicker() {
		// Without region data, no picker can be built, so the open is deferred through the
		// handler.
		if (regionMap == null) {
			// 先显示正在加载区域列表的提示对话框
			DialogUtil.showLoadingDialog(this, getString(R.string.loading_data_please_wait));
			Message message = new Message();
			message.what = 1000;
			handler.sendMessageDelayed(message, 100);
		} else {
			// A picker that is still showing is reused; otherwise a new one is built from the
			// current map.
			if (regionPicker == null || !regionPicker.isShowing()) {
				regionPicker = new CascadePickerDialog(this);
				regionPicker.setOnSelectedListener(this);
				regionPicker.setData(regionMap);
			}

			if (StringUtils.isEmpty(provinceCode)) {
				regionPicker.showDefault();
			} else {
				// Concatenating null yields the text "null", so province "11" with empty city and
				// area gives "11,null,null".
				regionPicker.setValue(provinceCode + "," + (StringUtils.isEmpty(cityCode) ? null : cityCode)
						+ "," + (StringUtils.isEmpty(areaCode) ? null : areaCode));
			}
		}
	}

	@Override
	public void onSelected(String value, String province, String city, String county) {
		// Stores the chosen codes for the result and for reopening the picker on the same value,
		// then shows the display text.
		this.provinceCode = province;
		this.cityCode = city;
		this.areaCode = county;
		((UserInfoElemLayout) findView(R.id.hospital_address)).setEditText(value);
	}

	private Handler handler = new Handler(new HospitalAddResultHandler(this));

	private Response.Listener<RegionInfoResultBean> responseListener = new RegionListListener(this);

	private Response.ErrorListener errorListener = new RegionErrorListener(this);

	private void loadRegionList(String parentCode) {
		// parentCode is passed both to the action's constructor and as the task argument.
		TaskRunner.getInstance().executeAsync(null, new HospitalAddLoadAction(this, parentCode), null,
				parentCode);
	}

}
