/*
 * Shows a grid of pulse-taking items from a list passed in the fragment arguments. The view is
 * built once and reused each time the view is re-created.
 */
package com.solrono.doctor.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.community.ScrollTabHolderFragment;
import com.solrono.doctor.ui.view.InnerTextView;
import com.solrono.doctor.ui.view.NoScrollGridView;

import java.util.List;

import unnamed.HealthFeatureAdapter;
import unnamed.PulseScrollListener;

public class PulseTakingFragment extends ScrollTabHolderFragment {

	public HealthFeatureAdapter pulseAdapter;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A cached root may still belong to the previous container, and a View can have only one
		// parent, so it is detached before being returned again. Only the first call inflates and
		// wires the views.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.layout_fragment_pulsetaking, null);
			initViews();
		}
		return rootView;
	}

	private void initViews() {
		NoScrollGridView gvPulseTaking = (NoScrollGridView) rootView
				.findViewById(R.id.gv_pulsetaking);
		InnerTextView tvBottom = (InnerTextView) rootView
				.findViewById(R.id.tv_bottom);
		// getArguments() must carry a Serializable List under the key "PulseTakingFragment";
		// without arguments this line throws.
		List values = (List) getArguments()
				.getSerializable("PulseTakingFragment");
		pulseAdapter = new HealthFeatureAdapter(getActivity(), null,
				R.layout.layout_fragment_pulsetaking_item);
		pulseAdapter.setData(values);
		TextView footerView = new TextView(getActivity());
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		footerView.setLayoutParams(layoutParams);
		footerView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		footerView.setText("以上数据仅供参考,具体诊疗请遵医嘱");
		gvPulseTaking.setAdapter(pulseAdapter);
		gvPulseTaking.setUpScrollLostFocus(true);
		gvPulseTaking.setOnScrollListener(new PulseScrollListener(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Hide and show changes trigger no work here, and the base implementation is not called.
		return;
	}

}
