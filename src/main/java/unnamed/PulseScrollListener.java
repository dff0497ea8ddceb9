package unnamed;

import android.widget.AbsListView;

import com.solrono.doctor.ui.fragment.PulseTakingFragment;

/**
 * Scroll listener of the pulse-taking grid: reports the grid's scrolling to its fragment's
 * ScrollTabHolder callbacks, as page 0.
 */
public class PulseScrollListener implements AbsListView.OnScrollListener {
	final PulseTakingFragment fragment;

	public PulseScrollListener(PulseTakingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		fragment.onScrollStateChanged2(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.onScroll2(view, firstVisibleItem, visibleItemCount, totalItemCount, 0);
	}
}
