/*
 * When the list asks for more, sets flushState to 1 so the reply is appended, moves to the next
 * page and only then loads, so the values are already set when the request is made.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.MyPatientFragment;

public class MyPatientLoadMoreListener implements LoadMoreListener {
	final MyPatientFragment fragment;
	public MyPatientLoadMoreListener(MyPatientFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore() {
		this.fragment.flushState = 1;
		++ this.fragment.pageIndex;
		MyPatientFragment.loadPatientList(this.fragment);
	}
}
