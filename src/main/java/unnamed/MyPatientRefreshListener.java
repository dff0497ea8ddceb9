/*
 * On pull-to-refresh, sets flushState to 0 and pageIndex back to 1 before loading, so the reply
 * replaces the patient list and a failure does not change pageIndex.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.MyPatientFragment;

public class MyPatientRefreshListener implements OnAnyPullRefreshListener<ListView> {
	final MyPatientFragment fragment;
	public MyPatientRefreshListener(MyPatientFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.fragment.flushState = 0;
		this.fragment.pageIndex = 1;
		MyPatientFragment.loadPatientList(this.fragment);
	}
}
