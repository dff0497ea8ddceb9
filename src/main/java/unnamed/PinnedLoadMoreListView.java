/*
 * Gives a PinnedSectionListView a tap-to-load footer that calls a PinnedLoadMoreListener. A load
 * starts when scrolling stops near the last data row or when the footer is tapped. A loading flag
 * blocks repeat requests until finishLoading changes it. Footer states travel as numbered messages
 * through a Handler to PinnedFooterHandlerCallback, which sets the visibility of loadMoreText and
 * loadingLayout on a later looper pass. setOnScrollListener always keeps this view as the platform
 * listener and forwards events to the stored one, and setAdapter attaches the footer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.ui.view.PinnedSectionListView;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

/**
 * A pinned-section list with a footer that asks its PinnedLoadMoreListener for more items when
 * scrolling stops at the end.
 */
public class PinnedLoadMoreListView extends PinnedSectionListView implements
        View.OnClickListener, AbsListView.OnScrollListener {
    /**
     * Static entry to the private setLoadMoreListener. Both the scroll check and the footer tap
     * need this listener before they call onLoadMore.
     */
    public static void setLoadMoreListener(PinnedLoadMoreListView paramPinnedLoadMoreListView, PinnedLoadMoreListener paramLoadMoreListener2) {
        paramPinnedLoadMoreListView.setLoadMoreListener(paramLoadMoreListener2);
    }

    /**
     * Static entry to the private finishLoading; setLoading describes what true and false do.
     */
    public static void finishLoading(PinnedLoadMoreListView paramPinnedLoadMoreListView, boolean paramBoolean) {
        paramPinnedLoadMoreListView.finishLoading(paramBoolean);
    }

    private AbsListView.OnScrollListener scrollListener;
    private PinnedLoadMoreListener loadMoreListener;
    /**
     * Written in onScroll and compared in onScrollStateChanged against the adapter's row count.
     */
    private int lastVisibleItem;
    private int visibleCount;
    /**
     * While true, neither scrolling nor a footer tap starts another load.
     */
    private boolean loading = false;
    private final int MSG_LOADING = 2;
    final PinnedSectionLoadListView loadListView;
    private final int MSG_IDLE = 1;
    private final int MSG_FINISHED = 3;
    /**
     * Last state seen by onScrollStateChanged, -1 before the first call; 0 is the platform's idle
     * state.
     */
    private int scrollState = -1;
    /**
     * The adapter as passed to setAdapter, before ListView wraps it with the footer, so its
     * getCount leaves the footer out.
     */
    private ListAdapter adapter = null;
    /**
     * Read from a dimension resource in the constructor; the handler callback only logs it.
     */
    int footerHeight = 0;
    View footerView;
    /**
     * Package-visible so PinnedFooterHandlerCallback can toggle it, together with loadMoreText.
     */
    LinearLayout loadingLayout;
    TextView loadMoreText;
    /**
     * Bound to the looper of the constructing thread, so footer changes run there after the
     * current call returns.
     */
    private Handler handler = new Handler(new PinnedFooterHandlerCallback(this));

    public PinnedLoadMoreListView(PinnedSectionLoadListView paramPinnedSectionLoadListView, Context paramContext) {
        this(paramPinnedSectionLoadListView, paramContext, null);
    }

    public PinnedLoadMoreListView(PinnedSectionLoadListView paramPinnedSectionLoadListView, Context paramContext, AttributeSet paramAttributeSet) {
        this(paramPinnedSectionLoadListView, paramContext, paramAttributeSet, 0);
    }

    public PinnedLoadMoreListView(PinnedSectionLoadListView paramPinnedSectionLoadListView, Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        loadListView = paramPinnedSectionLoadListView;
        this.footerHeight = paramContext.getResources().getDimensionPixelSize(R.dimen.list_view_footer_height);
        // Inflated without a parent and added to the list only in setAdapter.
        this.footerView = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pull_to_refresh_footer, null);
        this.loadMoreText = ((TextView)this.footerView.findViewById(R.id.txt_load_more));
        this.loadingLayout = ((LinearLayout)this.footerView.findViewById(R.id.layout_loading));
        this.footerView.setOnClickListener(this);
        // The footer starts with both parts hidden.
        this.handler.sendEmptyMessage(1);
    }

    public void setAdapter(ListAdapter paramListAdapter)
    {
        setOnScrollListener(this);
        // Added before super.setAdapter, which older ListView versions require, and marked not
        // selectable.
        addFooterView(this.footerView, null, false);
        super.setAdapter(paramListAdapter);
        this.adapter = paramListAdapter;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener paramOnScrollListener)
    {
        // Any outside listener is kept for forwarding, while this view stays the platform
        // listener.
        if (paramOnScrollListener != this)
            this.scrollListener = paramOnScrollListener;
        super.setOnScrollListener(this);
    }

    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
        if (this.scrollListener != null)
            this.scrollListener.onScrollStateChanged(paramAbsListView, paramInt);
        this.scrollState = paramInt;
        // A load starts only when all of these hold: an adapter is set, the last visible data row
        // is within one of the end, nothing is loading, a listener is set, scrolling is idle and
        // the network is up. Example: 30 rows and lastVisibleItem 29 give 1, so a load starts; at
        // 25 the difference is 5 and nothing happens.
        if ((this.adapter != null) && (this.adapter.getCount() - this.lastVisibleItem <= 1) && (!this.loading) && (this.loadMoreListener != null) && (this.scrollState == 0) && (NetworkUtil.isNetworkAvailable(DoctorApplication.getAppContext()))) {
            // Set before onLoadMore, so a finishLoading call made from inside onLoadMore wins, and
            // its message queues after this one.
            this.loading = true;
            this.handler.sendEmptyMessage(2);
            this.loadMoreListener.onLoadMore();
        }
    }

    /**
     * The platform passes the first visible position, the visible count and the total count, in
     * that order. So scrollState holds the first position and firstVisibleItem holds the visible
     * count.
     */
    public void onScroll(AbsListView paramAbsListView, int scrollState, int firstVisibleItem, int visibleItemCount)
    {
        if (this.scrollListener != null)
            this.scrollListener.onScroll(paramAbsListView, scrollState, firstVisibleItem, visibleItemCount);
        // Last visible position, not counting the footer
        this.lastVisibleItem = (scrollState + firstVisibleItem - 1 - 1);
        this.visibleCount = visibleItemCount;
    }

    private void setLoadMoreListener(PinnedLoadMoreListener paramLoadMoreListener2) {
        this.loadMoreListener = paramLoadMoreListener2;
    }

    /**
     * True hides both footer parts and keeps loading set, so nothing more loads. False clears the
     * flag and shows the load-more text for another attempt.
     */
    private void setLoading(boolean paramBoolean1, boolean paramBoolean2) {
        Logger.verbose("TAG", "setLoadingFinish finish=" + paramBoolean1);
        this.loading = paramBoolean1;
        if (paramBoolean1) {
            this.handler.sendEmptyMessage(1);
            return;
        }
        this.handler.sendEmptyMessage(3);
    }

    private void finishLoading(boolean paramBoolean) {
        setLoading(paramBoolean, true);
    }

    public void onClick(View paramView) {
        // Unlike the scroll path, a tap does not check the network; it needs only a listener and
        // no load running.
        if ((this.loadMoreListener != null) && (!this.loading)) {
            this.loading = true;
            this.handler.sendEmptyMessage(2);
            this.loadMoreListener.onLoadMore();
        }
    }
}
