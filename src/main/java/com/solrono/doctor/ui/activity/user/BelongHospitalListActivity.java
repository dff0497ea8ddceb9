/*
 * Shows a pinned-section list with a "search hospital" section and a "hospital list" section, lets
 * the doctor pick one hospital, and hands its name and code back to the calling screen. onCreate
 * reads the current name and code from the "content" and "code" extras, builds the four section
 * rows and binds them through HospitalIndexAdapter. While hospitalItems is empty, onResume fetches
 * the hospital list through DoctorApi. The static accessors give the adapter and listener classes
 * in the unnamed package access to this activity's lists and adapters. The title bar's right
 * button returns the current choice, and the layout1 row opens BelongHospitalAddActivity, whose
 * result is passed straight back to the caller.
 */
package com.solrono.doctor.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.HospitalInfoResult.HospitalInfo;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.PinnedSectionListView;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.HospitalIndexAdapter;
import unnamed.HospitalIndexItem;
import unnamed.HospitalItemModel;
import unnamed.HospitalListAdapter;
import unnamed.HospitalListErrorListener;
import unnamed.HospitalListResponseListener;
import unnamed.DoctorApi;
import unnamed.DialogUtil;
import unnamed.Logger;

/**
 * 所属医院
 */
public class BelongHospitalListActivity extends BaseTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * One model per hospital row; onItemClick indexes it by list position, and onResume reloads
	 * while it is empty.
	 */
	private ArrayList<HospitalItemModel> hospitalItems = null;
	private ArrayList<HospitalInfo> hospitalInfos = null;
	/**
	 * The fixed rows of the pinned list, rebuilt from scratch by setChineseLocale.
	 */
	private ArrayList<HospitalIndexItem> sectionItems = new ArrayList<HospitalIndexItem>();
	/**
	 * Current choice: it starts from the intent extras, is replaced by a row tap or by the add
	 * screen's result, and is returned by the complete button.
	 */
	private String hospitalName = null;
	private String hospitalCode = null;
	private HospitalIndexAdapter sectionAdapter = null;
	private PinnedSectionListView listView = null;
	private BaseAdapter adapter = new HospitalListAdapter(this);

	// 供 unnamed 中的适配器和监听器调用
	public static ArrayList<HospitalIndexItem> getIndexItems(BelongHospitalListActivity activity) {
		return activity.sectionItems;
	}

	public static HospitalIndexAdapter getIndexAdapter(BelongHospitalListActivity activity) {
		return activity.sectionAdapter;
	}

	public static BaseAdapter getHospitalAdapter(BelongHospitalListActivity activity) {
		return activity.adapter;
	}

	public static ArrayList<HospitalItemModel> getHospitalItems(BelongHospitalListActivity activity) {
		return activity.hospitalItems;
	}

	public static ArrayList<HospitalInfo> getHospitals(BelongHospitalListActivity activity) {
		return activity.hospitalInfos;
	}

	/**
	 * Returns the list it stores, so a caller can assign and use it in one expression.
	 */
	public static ArrayList<HospitalInfo> setHospitals(BelongHospitalListActivity activity, ArrayList<HospitalInfo> hospitals) {
		activity.hospitalInfos = hospitals;
		return hospitals;
	}

	public static String getSelectedHospitalName(BelongHospitalListActivity activity) {
		return activity.hospitalName;
	}

	/**
	 * 医院列表行内嵌的 ListView：按全部子项设置其高度
	 */
	public static void setHospitalListView(BelongHospitalListActivity activity, ListView listView) {
		// Gives outside classes access to the private height calculation, so a nested list can be
		// sized to show every row.
		activity.setListViewHeightBasedOnChildren(listView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before anything else so that the size check in onResume never finds it null.
		hospitalItems = new ArrayList<HospitalItemModel>();
		// Uses the same extra keys that this activity writes into its result, so a caller can pass
		// in its current choice.
		hospitalName = getIntent().getStringExtra("content");
		hospitalCode = getIntent().getStringExtra("code");
		setContentView(R.layout.layout_belong_hospital_list);
		// Runs after setContentView because it walks the inflated view tree and scales the text to
		// the screen width and height.
		BaseActivity.scaleTextSizes((ViewGroup) getWindow().getDecorView(),
				getWindowManager().getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight());
		// Builds sectionItems before the adapter that displays them is created.
		setChineseLocale();
		listView = (PinnedSectionListView) findViewById(R.id.pinned_list_view);
		listView.setShadowVisible(false);
		sectionAdapter = new HospitalIndexAdapter(this, null);
		listView.setAdapter(sectionAdapter);
		findView(R.id.layout1).setOnClickListener(this);
		// The base class's onCreate runs last, after the layout, list and click listener are in
		// place.
		super.onCreate(savedInstanceState);
	}

	private void setChineseLocale() {
		sectionItems = new ArrayList<HospitalIndexItem>();
		HospitalIndexItem next = new HospitalIndexItem(this, null);

		// 搜索医院
		next = new HospitalIndexItem(this, null);
		// Rows alternate between a header and its content: search header, "search" row, list
		// header, "list" row, four entries in all.
		next.header = true;
		next.title = getResources().getString(R.string.search_hospital);
		sectionItems.add(next);
		next = new HospitalIndexItem(this, null);
		next.header = false;
		next.kind = "search";
		sectionItems.add(next);
		// 选择医院
		next = new HospitalIndexItem(this, null);
		next.header = true;
		next.title = getResources().getString(R.string.hospital_list);
		sectionItems.add(next);
		next = new HospitalIndexItem(this, null);
		next.header = false;
		sectionItems.add(next);
		// This runs after the add, but it still takes effect because the list holds a reference to
		// the same object.
		next.kind = "list";
	}

	@Override
	protected void onResume() {
		// 获取所有医院列表
		if (hospitalItems.size() < 1) {
			loadHospitals();
		}

		super.onResume();
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.belong_hospital));
		// The back button and the complete button both route their clicks to this activity's
		// onClick.
		titleBar.setLeftImageButton(R.drawable.transparent,
				R.drawable.title_back, 0, this);
		titleBar.setRightButton(
				getResources().getString(R.string.complete), this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HospitalItemModel item = hospitalItems.get(position);
		// Tapping a row that is already selected does nothing. For example, with rows 0 to 2 and
		// row 0 selected, tapping row 2 selects it, clears rows 0 and 1, and takes its name and
		// code.
		if (!item.selected) {
			item.selected = true;
			hospitalName = item.hospital.name;
			hospitalCode = item.hospital.code;
			for (int i = 0; i < hospitalItems.size(); i++) {
				if (i != position) {
					hospitalItems.get(i).selected = false;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_right_btn:
			Intent intent = new Intent();
			// Returns whatever is current, which can be the unchanged values passed in by the
			// caller.
			intent.putExtra("content", hospitalName);
			intent.putExtra("code", hospitalCode);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		case R.id.layout1:
			Intent i = new Intent(BelongHospitalListActivity.this,
					BelongHospitalAddActivity.class);
			// Request code 1000 is the one checked in onActivityResult.
			startActivityForResult(i, 1000);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the add screen is handled; a cancel leaves this list open.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			hospitalName = data.getStringExtra("content");
			hospitalCode = data.getStringExtra("code");
			Logger.verbose("TAG", "mHospitalName=" + hospitalName);
			Intent i = new Intent();
			i.putExtra("content", hospitalName);
			i.putExtra("code", hospitalCode);
			// The address code array is forwarded only when the add screen supplied one.
			if (data.getStringArrayExtra("hospital_address_code") != null) {
				i.putExtra("hospital_address_code",
						data.getStringArrayExtra("hospital_address_code"));
			}
			setResult(RESULT_OK, i);
			// Finishes here as well, so the added hospital goes directly back to the screen that
			// opened this list.
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loadHospitals() {
		// The loading dialog is shown before the request, and both listeners receive this
		// activity.
		DialogUtil.showLoading(this);
		DoctorApi.getInstance().getHospitalList(this,
				new HospitalListResponseListener(this),
				new HospitalListErrorListener(this));
	}

	/**
	 * 动态设置ListView的高度
	 */
	private void setListViewHeightBasedOnChildren(AbsListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();

		int totalHeight = 0;
		Logger.verbose("TAG",
				"setListViewHeightBasedOnChildren count="
						+ listAdapter.getCount());
		if (listAdapter != null && listAdapter.getCount() != 0) {
			listAdapter.getView(0, null, listView);
			for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				// A spec of 0 is UNSPECIFIED in both directions, so each row reports its natural
				// height.
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// n rows have n-1 dividers. For example, 3 rows of 100 px with a 2 px divider give 300
			// + 2*2 = 304 px; any other AbsListView adds nothing for dividers.
			params.height = totalHeight
					+ (listView instanceof ListView ? ((ListView) listView).getDividerHeight() * (listAdapter.getCount() - 1) : 0);// getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	}
}
