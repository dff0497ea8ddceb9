/*
 * Shows measurement entries in a non-scrolling list with a footer, using the "MeasureFragment"
 * list and "bloodPressure" string arguments passed to HealthDetailAdapter. The root view is
 * inflated once and reused by later onCreateView calls. The scroll callbacks and setLoading do
 * nothing.
 */
package com.solrono.doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.community.ScrollTabHolderFragment;
import com.solrono.doctor.ui.view.NoScrollListView;

import java.util.List;

import unnamed.HealthDetailAdapter;

public class MeasureFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener{
	
	private View rootView;
	private NoScrollListView listView;
	public  HealthDetailAdapter adapter ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// A reused view may still be attached to its old parent; it is detached first, because
		// adding a view that already has a parent throws IllegalStateException.
		if(null != rootView)
		{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(null != parent)
			{
				parent.removeView(rootView);
			}
		}
		else
		{
			rootView = inflater.inflate(R.layout.layout_fragment_measure, null);
			// Runs only on the first inflate, so the adapter and footer are set up once.
			this.initListView();
		}		
		return rootView;
	}
	
	private void initListView()
	{
		listView = (NoScrollListView)rootView.findViewById(R.id.lv_measure);
		listView.setCanScroll(false);
		listView.setOnScrollListener(this);
		View footView = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_fragment_measure_footview, null);
		// Added before setAdapter, which older ListView versions require for footers.
		listView.addFooterView(footView);
		listView.setUpScrollLostFocus(true);
		adapter = new HealthDetailAdapter(this.getActivity(),null,R.layout.layout_measuredate_listitem);
		
		listView.setAdapter(adapter);
		
		Bundle bundle = getArguments();
		// Raw List read from the arguments; null when the key is absent, and handed to the adapter
		// as is.
		List entries  = (List) bundle.getSerializable("MeasureFragment");
		adapter.setBloodPressure(bundle.getString("bloodPressure"));
		adapter.setData(entries);
	}
	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void setLoading(boolean loading) {
		
	}

	

}
