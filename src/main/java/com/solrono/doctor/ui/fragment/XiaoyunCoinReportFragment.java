/*
 * Shows a coin chart with used and remaining amounts. Both labels start at zero, and setCoinValues
 * later fills the chart and the labels.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.RechangeView;

public class XiaoyunCoinReportFragment extends BaseFragment {

	// 小云币数量图表
	private RechangeView rechangeView = null;

	private TextView usedCoinText = null;

	private TextView leftCoinText = null;

	public XiaoyunCoinReportFragment() {
		super();
		setPageName("XiaoyunCoinReportFragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_xiaoyun_coin_report, null);
		rechangeView = (RechangeView) rootView.findViewById(R.id.xiaoyun_coin_rechange_view);
		usedCoinText = (TextView) rootView.findViewById(R.id.txt_used_xiaoyun_cion);
		leftCoinText = (TextView) rootView.findViewById(R.id.txt_left_xiaoyun_cion);

		// Both labels start formatted from 0 so the page shows a value before any data arrives.
		usedCoinText.setText(getString(R.string.money_unit_format, 0f));
		leftCoinText.setText(getString(R.string.money_unit_format, 0f));

		return rootView;
	}

	/**
	 * Must run after onCreateView, since it uses the views found there. It needs at least two
	 * values: index 0 is shown as left and index 1 as used, so {30.5, 12.0} gives left 30.5 and
	 * used 12.0. Values are cast to float for the format string.
	 */
	public void setCoinValues(double coinValues[], int[] defaultCoinValues) {
		rechangeView.setData(coinValues, defaultCoinValues, false);
		leftCoinText.setText(getString(R.string.money_unit_format, (float) coinValues[0]));
		usedCoinText.setText(getString(R.string.money_unit_format, (float) coinValues[1]));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
