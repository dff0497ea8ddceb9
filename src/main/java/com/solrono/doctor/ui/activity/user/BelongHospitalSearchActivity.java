/*
 * Searches hospitals by keyword, ten per page, and shows the results in a pull-to-refresh list
 * with an empty-state view. onCreate builds the list and sends a first request with the keyword
 * still null. After that, the title-bar search box, the history popup and the listeners in the
 * unnamed package update the keyword through setKeyword, onTextChanged or onResult. onResult also
 * resets paging before it requests again. A single success listener and a single error listener
 * are created per activity and reused by every request. The back key first closes the history
 * popup if it is showing, and only then leaves the screen.
 */
package com.solrono.doctor.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.HospitalInfoResult.HospitalInfo;
import com.solrono.doctor.bean.HospitalSearchResult;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;

import java.util.ArrayList;

import unnamed.SearchRefreshListener;
import unnamed.SearchItemClickListener;
import unnamed.SearchCloseClickListener;
import unnamed.SearchFocusChangeListener;
import unnamed.SearchButtonClickListener;
import unnamed.SearchTextListener;
import unnamed.SearchResultListener;
import unnamed.SearchErrorListener;
import unnamed.HospitalSearchListAdapter;
import unnamed.SearchHistoryPopup;
import unnamed.ResultCallback;
import unnamed.TextChangeListener;
import unnamed.DialogUtil;
import unnamed.ToastUtil;
import unnamed.DoctorApi;

public class BelongHospitalSearchActivity extends BasePullToFlushActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback,
		TextChangeListener {
	private EditText searchEdit = null;
	private SearchHistoryPopup historyPopup = null;
	private String keyword = null;
	private HospitalSearchListAdapter searchAdapter = null;
	/**
	 * Shared with the listeners and the adapter through getHospitals.
	 */
	private ArrayList<HospitalInfo> searchResults = new ArrayList<HospitalInfo>();
	/**
	 * Created once when the activity is constructed and passed to every findHospital call.
	 */
	private Listener<HospitalSearchResult> successListener = new SearchResultListener(
			this);
	private ErrorListener errorListener = new SearchErrorListener(
			this);

	// 供 unnamed 中的监听器调用
	public static ArrayList<HospitalInfo> getHospitals(BelongHospitalSearchActivity activity) {
		return activity.searchResults;
	}

	public static HospitalSearchListAdapter getSearchAdapter(BelongHospitalSearchActivity activity) {
		return activity.searchAdapter;
	}

	/**
	 * Lets the refresh listener send the request again with the current keyword and page.
	 */
	public static void loadData(BelongHospitalSearchActivity activity) {
		activity.requestHospitals();
	}

	public static String setKeyword(BelongHospitalSearchActivity activity, String keyword) {
		activity.keyword = keyword;
		return keyword;
	}

	/**
	 * 点击标题栏搜索框：显示搜索历史
	 */
	public static void doSearch(BelongHospitalSearchActivity activity) {
		activity.showHistoryPopup();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_search_index);
		BaseActivity.scaleTextSizes((ViewGroup) getWindow().getDecorView(),
				getWindowManager().getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight());
		// Must run before requestHospitals, because the results are shown through the adapter
		// created there.
		setChineseLocale();
		// The first request goes out with keyword still null and the page the base class starts
		// with.
		requestHospitals();
	}

	private void setChineseLocale() {
		listView = (RefreshLoadListView) findViewById(R.id.lv_search_content);

		View emptyView = getLayoutInflater().inflate(
				R.layout.layout_default_page_emptyview, null);
		ImageView emptyImageView = (ImageView) emptyView.findViewById(R.id.empty_imageview);
		TextView emptyTextView = (TextView) emptyView
				.findViewById(R.id.empty_textview);
		emptyTextView.setText(R.string.default_hospital_empty);
		emptyImageView.setImageResource(R.drawable.history_list_null_icon);
		listView.setEmptyView(emptyView);

		// 设置搜索结果适配器
		searchAdapter = new HospitalSearchListAdapter(this);
		listView.setAdapter(searchAdapter);

		// 监听下拉刷新
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new SearchRefreshListener(this));

		// 监听结果项点击
		listView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setLeftImageButton(R.drawable.transparent,
				R.drawable.title_back, 0, new SearchCloseClickListener(this));
		// This activity serves as both the result callback and the text-change listener, while
		// focus changes go to SearchFocusChangeListener.
		titleBar.setSearchMode(getString(R.string.search_hospital), this, null,
				this, new SearchFocusChangeListener(this));
		titleBar.setSearchContentClickListener(new SearchButtonClickListener(
				this));
		// searchEdit is captured here; hideKeyboard needs its window token, so it works only after
		// the title bar is set up.
		searchEdit = TitleBar.readSearchEdit(titleBar).getEditText();
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The soft keyboard is hidden only if the input method is active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}
	}

	@Override
	public void onResult(String name) {
		// A null name only shows a toast and starts no search.
		if (name == null) {
			ToastUtil.showShortToast(this,
					getResources().getString(R.string.search_hospital_no_work));
		} else {
			// The name is recorded in history only if the popup has been created.
			if (historyPopup != null) {
				historyPopup.addHistory(name);
				dismissHistoryPopup();
			}
			// 触发搜索
			listState = 0;
			currentPage = 1;
			keyword = name;
			requestHospitals();
		}
	}

	private void requestHospitals() {
		DialogUtil.showLoading(this);
		// The page size is fixed at 10; the keyword and currentPage are whatever they are at the
		// time of the call.
		DoctorApi.getInstance().findHospital(this, successListener,
				errorListener, keyword, currentPage, 10);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The keyword follows every edit, so a later refresh uses what is in the box even if
		// nothing was submitted.
		keyword = s.toString();
	}

	@Override
	public void onClick(View v) {

	}

	private void showHistoryPopup() {
		// The popup is created on first use; its history is stored under
		// "hospital_search_history".
		if (historyPopup == null) {
			historyPopup = new SearchHistoryPopup(this,
					"hospital_search_history",
					new SearchTextListener(this));
		}

		if (!historyPopup.isShowing()) {
			// The popup is non-focusable so that the search box keeps input focus while it is
			// shown.
			historyPopup.setFocusable(false);
			historyPopup.showAsDropDown(titleBar, 0, 0);
		}
	}

	/**
	 * Returns true only if a visible popup was actually closed.
	 */
	private boolean dismissHistoryPopup() {
		boolean dismissed = false;
		if (historyPopup != null && historyPopup.isShowing()) {
			historyPopup.dismiss();
			dismissed = true;
		}

		return dismissed;
	}

	@Override
	public void onBackPressed() {
		// The first back press closes the popup; the next one leaves the screen.
		if (!dismissHistoryPopup()) {
			super.onBackPressed();
		}
	}
}
