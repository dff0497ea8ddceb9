/*
 * Shows one circle's articles in a pull-to-refresh list on a tab of XYCommunityDetailActivity,
 * which must be the host because getActivity() is cast to that type. onCreate reads the circle id
 * from the "zone_id" argument and queues two messages to ArticleFragmentHandler. fetchArticles
 * sends a paged request whose answer goes to ArticleFragmentResponseListener, while any failure
 * goes to a new ArticleFragmentErrorListener. The handler, adapter and list listeners are each
 * built with this fragment, and the public static accessors expose its private state to such
 * outside classes. Scroll events are passed on to the ScrollTabHolder kept by the base class.
 */
package com.solrono.doctor.ui.fragment.community;

import android.app.Activity;
import android.content.Intent;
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
import com.solrono.doctor.bean.community.CommunityArticalListBean;
import com.solrono.doctor.bean.community.CommunityArticalListItem;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;
import com.solrono.doctor.ui.view.PulldownViewGroup;
import com.solrono.doctor.ui.view.ext.RefreshLoadNoScrollListView;

import java.util.ArrayList;

import unnamed.ArticleFragmentAddClickListener;
import unnamed.ArticleFragmentErrorListener;
import unnamed.ArticleFragmentHandler;
import unnamed.ArticleFragmentLoadCheck;
import unnamed.ArticleFragmentLoadMoreListener;
import unnamed.ArticleFragmentRefreshListener;
import unnamed.ArticleFragmentResponseListener;
import unnamed.ArticleListAdapter;
import unnamed.CommunityRequests;
import unnamed.Logger;
import unnamed.StringUtils;

public class ArticleFragment extends ScrollTabPullToFlushHolderFragment implements
        OnScrollListener {
    /**
     * Current rows of the list. setDataSet and setArticles replace this reference with a new list
     * rather than adding rows to it.
     */
    private ArrayList<CommunityArticalListItem> articles = new ArrayList<CommunityArticalListItem>();
    /**
     * Stored in onCreateView and handed out by getInflater; it stays null until the view has been
     * created.
     */
    private LayoutInflater inflater = null;
    private ImageView addButton = null;
    private String zoneId = null;
    private final int requestCodeDetail = 1001;
    private final int requestCodePost = 1012;
    /**
     * These are the what codes of the empty messages posted to handler6. onCreate sends 2000 then
     * 2001, and onScrollBottom sends 2001 then 2000.
     */
    private final int loadMessage = 2000;
    private final int refreshMessage2 = 2001;
    private final int extraMessage = 2002;
    /**
     * Pull-down container taken from the host activity the first time the tab becomes visible. Its
     * being null is also the test that stops setUserVisibleHint from linking the list a second
     * time.
     */
    private PulldownViewGroup pulldownView = null;

    /**
     * Created during field initialisation, so it already exists when onCreate posts the first
     * messages to it.
     */
    private Handler handler6 = new ArticleFragmentHandler(this);

    private BaseAdapter adapter = new ArticleListAdapter(
            this);

    /**
     * One listener is reused for every request made by fetchArticles, while a fresh error listener
     * is created for each request.
     */
    private Listener<CommunityArticalListBean> responseListener = new ArticleFragmentResponseListener(
            this);

    /**
     * Swaps in a new list without calling notifyDataSetChanged, unlike setDataSet, and returns the
     * list it just stored, which may be null.
     */
    public static ArrayList<CommunityArticalListItem> setArticles(
            ArticleFragment f, ArrayList<CommunityArticalListItem> list) {
        return f.articles = list;
    }

    /**
     * Requests whatever page pageIndex currently holds; onScrollBottom is the code here that
     * resets it to 1.
     */
    public static void reloadArticles(ArticleFragment f) {
        f.fetchArticles();
    }

    public static PulldownViewGroup getPulldownView(ArticleFragment f) {
        return f.pulldownView;
    }

    public static Handler getHandler(ArticleFragment f) {
        return f.handler6;
    }

    public static String getZoneId(ArticleFragment f) {
        return f.zoneId;
    }

    public static ArrayList<CommunityArticalListItem> getArticles(ArticleFragment f) {
        return f.articles;
    }

    public static LayoutInflater getInflater(ArticleFragment f) {
        return f.inflater;
    }

    public static BaseAdapter getAdapter(ArticleFragment f) {
        return f.adapter;
    }

    /**
     * The fragment needs an arguments Bundle, because getString is called on getArguments()
     * directly; zoneId stays null if "zone_id" is absent. The messages are only queued here, not
     * handled in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.verbose("TAG", "ArticleFragment onCreate");
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        zoneId = b.getString("zone_id");
        handler6.sendEmptyMessage(loadMessage);
        handler6.sendEmptyMessage(refreshMessage2);
    };

    /**
     * Links the inner list to the activity's pulldown group on the first call that reports the tab
     * visible. Later calls find pulldownView set and do nothing beyond super. The cast of
     * flushHelper relies on onCreateView having stored the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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

    /**
     * Builds the list and stores it in the inherited flushHelper, which setLoading and
     * setUserVisibleHint cast back to RefreshLoadNoScrollListView. Inflating with a null parent
     * leaves the root without layout params from the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.inflater = inflater;
        View root = inflater
                .inflate(R.layout.community_article_list_layout, null);
        RelativeLayout emptyView = (RelativeLayout) root
                .findViewById(R.id.emptyview);
        RefreshLoadNoScrollListView list = (RefreshLoadNoScrollListView) root
                .findViewById(R.id.list_view);
        flushHelper = list;
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
        list.setOnScrollListener(this);
        // Only pull-down refresh is enabled in the library; further pages come through the
        // separate loading listener set below.
        list.setMode(Mode.PULL_FROM_START);
        // The inner list starts unable to scroll, and setLoading switches this later.
        list.listView.setCanScroll(false);
        list.listView.setUpScrollLostFocus(true);
        list.listView.setScrollFlag(true);
        list.listView.setCanScrollListener(new ArticleFragmentLoadCheck(
                this));
        // The label shows the time the view was built, to the minute, as the last refresh time.
        list.getLoadingLayoutProxy().setLastUpdatedLabel(
                getString(R.string.last_refresh_time)
                        + StringUtils.formatTime(System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm"));
        list.setOnRefreshListener(new ArticleFragmentRefreshListener(
                this));
        list.setLoadingListener(new ArticleFragmentLoadMoreListener(
                this));
        addButton = (ImageView) root.findViewById(R.id.community_add_artical);
        addButton.setOnClickListener(new ArticleFragmentAddClickListener(
                this));
        return root;
    }

    /**
     * 设置数据
     */
    public void setDataSet(ArrayList<CommunityArticalListItem> newArticals) {
        // A null list is ignored and the current rows stay. Any other list replaces the old one,
        // and the adapter is told to redraw.
        if (newArticals != null) {
            this.articles = newArticals;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求数据
     */
    private void fetchArticles() {
        // Asks for page pageIndex of size pageSize, both inherited from the pull-to-flush base,
        // and needs the host activity to be XYCommunityDetailActivity.
        CommunityRequests.getInstance().requestArticleList(
                (XYCommunityDetailActivity) getActivity(), responseListener,
                new ArticleFragmentErrorListener(this), zoneId, pageIndex, pageSize);

    }

    /**
     * Only passes the result on to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll events are dropped until setScrollTabHolder has supplied a holder.
        if (scrollTabHolder != null)
            scrollTabHolder.onScrollStateChanged2(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // The page position is always passed as 1, whatever the list.
        if (scrollTabHolder != null)
            scrollTabHolder.onScroll2(view, firstVisibleItem, visibleItemCount,
                    totalItemCount, 1);
    }

    /**
     * Lets the inner list scroll while loading is true and stops it otherwise; flushHelper must
     * already hold the list from onCreateView.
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
        // Resetting pageIndex makes the next request ask for the first page again.
        pageIndex = 1;
        // The codes are queued in the reverse order from onCreate: refreshMessage2 first, then
        // loadMessage.
        handler6.sendEmptyMessage(refreshMessage2);
        handler6.sendEmptyMessage(loadMessage);
    }
}
