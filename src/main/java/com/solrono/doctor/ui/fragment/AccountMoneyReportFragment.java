package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.RechangeView;

/**
 * Shows a RechangeView together with the total and balance amounts.
 */
public class AccountMoneyReportFragment extends BaseFragment {

	private RechangeView rechargeView = null;
	private TextView totalMoneyText = null;
	private TextView balanceText = null;

	private Activity activity = null;

	private double [] pendingValues = null;
	private int [] pendingColors = null;
	
	public AccountMoneyReportFragment() {
		this.setPageName("AdvisoryReportFragment");
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;

		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_account_balance_report, null);
		
		rechargeView = (RechangeView) view.findViewById(R.id.account_rechange_view);
		totalMoneyText = (TextView) view.findViewById(R.id.txt_total_money);
		balanceText = (TextView) view.findViewById(R.id.txt_balance);
		
		// Both amounts show zero until updateReport supplies values.
		totalMoneyText.setText(getString(R.string.money_unit_format, 0f));
		balanceText.setText(getString(R.string.money_unit_format, 0f));
		if(pendingValues != null) {
			updateReport(pendingValues, pendingColors);
		}
		
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		int [] initSlice = {2, 0};
		int [] colors = {getResources().getColor(R.color.account_report_mention_to_cash_color), 
						 getResources().getColor(R.color.account_report_balance_color)};
	}
	
	/**
	 * values[0] is the total and values[1] the balance, so a non-null array needs two entries.
	 * Before onCreateView the values wait for it. The texts change only while the fragment is
	 * added, because getString needs it.
	 */
	public void updateReport(double [] values, int [] colors) {
		// A reply that comes before onCreateView is kept and shown from there.
		if(rechargeView == null) {
			pendingValues = values;
			pendingColors = colors;
			return;
		}
		if(values != null) {
			rechargeView.setData(values, colors, true);
		}else {
			rechargeView.setData(null, colors, true);
		}

		if(isAdded() && values != null) {
			balanceText.setText(getString(R.string.money_unit_format, values[1]));
			totalMoneyText.setText(getString(R.string.money_unit_format, values[0]));
		}
	}
}
