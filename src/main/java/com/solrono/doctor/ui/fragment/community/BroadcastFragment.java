/*
 * Shows one circle's broadcasts in a pull-to-refresh list on a tab of XYCommunityDetailActivity,
 * along the same flow as the article tab. onCreate reads "zone_id" from the arguments and queues
 * two messages to BroadcastFragmentHandler. fetchBroadcasts asks CommunityRequests for a page;
 * answers go to BroadcastResponseListener and failures go to a new BroadcastErrorListener. The
 * adapter, handler and listeners are built with this fragment. Public static accessors expose its
 * list, inflater, handler, adapter and pulldown view, plus the circle's group chat id, which is
 * read from the host activity. Scroll events are handed to the ScrollTabHolder when one is set.
 */
package com.solrono.doctor.ui.fragment.community;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response.Listener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.community.CommunityBroadcastListBean;
import com.solrono.doctor.bean.community.CommunityBroadcastListItem;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;
import com.solrono.doctor.ui.view.PulldownViewGroup;
import com.solrono.doctor.ui.view.ext.RefreshLoadNoScrollListView;

import java.util.ArrayList;

import unnamed.BroadcastAddClickListener;
import unnamed.BroadcastErrorListener;
import unnamed.BroadcastFragmentHandler;
import unnamed.BroadcastFragmentLoadCheck;
import unnamed.BroadcastListAdapter;
import unnamed.BroadcastLoadMoreListener;
import unnamed.BroadcastRefreshListener;
import unnamed.BroadcastResponseListener;
import unnamed.CommunityRequests;
import unnamed.Logger;
import unnamed.StringUtils;

public class BroadcastFragment extends ScrollTabPullToFlushHolderFragment
        implements OnScrollListener {
    /**
     * Rows shown by the adapter. This list is replaced as a whole by setDataSet or setBroadcasts,
     * never appended to here.
     */
    private ArrayList<CommunityBroadcastListItem> broadcasts = new ArrayList<CommunityBroadcastListItem>();
    private LayoutInflater inflater = null;
    private ImageView sendButton = null;
    /**
     * Circle id from the "zone_id" argument. This class has no static getter for it, so only
     * fetchBroadcasts reads it.
     */
    private String zoneId = null;
    /**
     * These are the what codes sent to handler7; onCreate queues 2000 then 2001, and
     * onScrollBottom queues 2001 then 2000.
     */
    private final int loadMessage = 2000;
    private final int refreshMessage3 = 2001;
    private final int extraMessage = 2002;
    /**
     * Stays null until the first visible call of setUserVisibleHint fills it from the host
     * activity.
     */
    private PulldownViewGroup pulldownView = null;
    /**
     * Exists from field initialisation, before onCreate queues its first two messages.
     */
    private Handler handler7 = new BroadcastFragmentHandler(this);

    private BaseAdapter adapter = new BroadcastListAdapter(
            this);

    /**
     * Shared by every request from fetchBroadcasts.
     */
    private Listener<CommunityBroadcastListBean> responseListener = new BroadcastResponseListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.verbose("TAG", "BroadcastFragment onCreate");
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created with an arguments Bundle; zoneId is null when "zone_id"
        // is missing.
        Bundle b = getArguments();
        zoneId = b.getString("zone_id");
        handler7.sendEmptyMessage(loadMessage);
        handler7.sendEmptyMessage(refreshMessage3);
    };

    /**
     * Stores the list without notifying the adapter and returns it; setDataSet is the path that
     * also triggers a redraw.
     */
    public static ArrayList<CommunityBroadcastListItem> setBroadcasts(
            BroadcastFragment f, ArrayList<CommunityBroadcastListItem> list) {
        return f.broadcasts = list;
    }

    /**
     * Sends a request for the current pageIndex without changing it.
     */
    public static void reloadBroadcasts(BroadcastFragment f) {
        f.fetchBroadcasts();
    }

    public static PulldownViewGroup getPulldownView(BroadcastFragment f) {
        return f.pulldownView;
    }

    public static Handler getHandler(BroadcastFragment f) {
        return f.handler7;
    }

    /**
     * The circle's group chat id, which the circle home holds once its detail has loaded.
     */
    public static String getZoneChatId(BroadcastFragment f) {
        // Casts the host activity on each call and keeps no copy in the fragment, so it needs the
        // fragment to be attached to XYCommunityDetailActivity.
        return XYCommunityDetailActivity.getGroupChatId((XYCommunityDetailActivity) f.getActivity());
    }

    public static ArrayList<CommunityBroadcastListItem> getBroadcasts(BroadcastFragment f) {
        return f.broadcasts;
    }

    public static LayoutInflater getInflater(BroadcastFragment f) {
        return f.inflater;
    }

    public static BaseAdapter getAdapter(BroadcastFragment f) {
        return f.adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs once, on the first visible call; after that pulldownView is non-null and only super
        // is called. flushHelper is expected to be the list from onCreateView.
        if (isVisibleToUser && pulldownView == null) {
            pulldownView = ((XYCommunityDetailActivity) getActivity())
                    .getPulldownGroup();
            ((RefreshLoadNoScrollListView) flushHelper).listView.setParentView(pulldownView);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        Logger.verbose("TAG", "ArticleFragment onAttach");
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.inflater = inflater;
        View root = inflater.inflate(
                R.layout.community_broadcast_list_layout, null);
        RelativeLayout emptyView = (RelativeLayout) root
                .findViewById(R.id.emptyview);
        RefreshLoadNoScrollListView list = (RefreshLoadNoScrollListView) root
                .findViewById(R.id.list_view);
        // The inherited flushHelper is how setLoading and setUserVisibleHint reach this list
        // later.
        flushHelper = list;
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
        list.setOnScrollListener(this);
        // Refresh comes from pulling down at the start only, and more pages come through
        // BroadcastLoadMoreListener.
        list.setMode(Mode.PULL_FROM_START);
        // Scrolling of the inner list is off until setLoading(true).
        list.listView.setCanScroll(false);
        list.listView.setUpScrollLostFocus(true);
        list.listView.setScrollFlag(true);
        list.listView.setCanScrollListener(new BroadcastFragmentLoadCheck(
                this));
        // The last-updated label carries the creation time of the view, formatted to minutes.
        list.getLoadingLayoutProxy().setLastUpdatedLabel(
                getString(R.string.last_refresh_time)
                        + StringUtils.formatTime(System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm"));
        list.setOnRefreshListener(new BroadcastRefreshListener(
                this));
        list.setLoadingListener(new BroadcastLoadMoreListener(
                this));
        sendButton = (ImageView) root.findViewById(R.id.community_send);
        sendButton.setOnClickListener(new BroadcastAddClickListener(
                this));
        return root;
    }

    /**
     * 设置数据
     */
    public void setDataSet(ArrayList<CommunityBroadcastListItem> newArticals) {
        // A null argument leaves the current rows in place; otherwise the list is replaced and the
        // adapter redraws.
        if (newArticals != null) {
            this.broadcasts = newArticals;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求数据
     */
    private void fetchBroadcasts() {
        // Page number and size come from the pull-to-flush base; the activity cast requires
        // XYCommunityDetailActivity as host.
        CommunityRequests.getInstance().requestBroadcastList(
                (XYCommunityDetailActivity) getActivity(), responseListener,
                new BroadcastErrorListener(this), zoneId,
                pageIndex, pageSize);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing is forwarded until a holder is set.
        if (scrollTabHolder != null)
            scrollTabHolder.onScrollStateChanged2(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Page position 1 is passed on every call.
        if (scrollTabHolder != null)
            scrollTabHolder.onScroll2(view, firstVisibleItem, visibleItemCount,
                    totalItemCount, 1);
    }

    /**
     * Maps the loading flag directly onto whether the inner list may scroll.
     */
    @Override
    public void setLoading(boolean loading) {
        ((RefreshLoadNoScrollListView) flushHelper).listView.setCanScroll(loading);
    }

    @Override
    public void onScrollBottom() {
        // Reloads the list from page 1, as a pull-down does: the loading dialog first, then the
        // request, whose answer replaces the list.
        flushState = 0;
        // Going back to page 1 means the next answer is the first page again.
        pageIndex = 1;
        handler7.sendEmptyMessage(refreshMessage3);
        handler7.sendEmptyMessage(loadMessage);
    }
}
