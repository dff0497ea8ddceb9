/*
 * Lists the members of one circle in a pull-to-refresh list on a tab of XYCommunityDetailActivity.
 * onCreate takes the circle id and name from the "zone_id" and "zone_name" arguments and queues
 * two messages to MemberFragmentHandler. fetchMembers requests a page for that circle and the
 * logged-in user, with answers going to MemberResponseListener and failures going to a new
 * MemberErrorListener. Outside classes built with this fragment can reach its list, selected row
 * and other state through the public static accessors. When a result arrives with request code
 * 1002 and result code 100, onActivityResult clears the prompt flag of the row at
 * selectedPosition.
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
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityMemberListBean;
import com.solrono.doctor.bean.community.CommunityMemberListItem;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;
import com.solrono.doctor.ui.view.PulldownViewGroup;
import com.solrono.doctor.ui.view.ext.RefreshLoadNoScrollListView;

import java.util.ArrayList;

import unnamed.CommunityRequests;
import unnamed.Logger;
import unnamed.MemberErrorListener;
import unnamed.MemberFragmentHandler;
import unnamed.MemberFragmentLoadCheck;
import unnamed.MemberFragmentListAdapter;
import unnamed.MemberListClickListener;
import unnamed.MemberLoadMoreListener;
import unnamed.MemberRefreshListener;
import unnamed.MemberResponseListener;
import unnamed.StringUtils;

public class MemberFragment extends ScrollTabPullToFlushHolderFragment implements
        OnScrollListener {
    /**
     * Current rows. Each one carries a prompt flag, which onActivityResult clears and hasPrompts
     * scans.
     */
    private ArrayList<CommunityMemberListItem> members = new ArrayList<CommunityMemberListItem>();
    private LayoutInflater inflater = null;
    private ImageView memberButton = null;
    private String zoneId = null;
    /**
     * Name from the "zone_name" argument. It is null when that key is absent and is only handed
     * out through getZoneName.
     */
    private String zoneName = null;
    /**
     * Request code that onActivityResult checks before touching a row.
     */
    private final int requestCodeDetail = 1002;
    private final int requestCodePost = 1013;
    /**
     * These are the what codes queued to handler8: 2000 then 2001 in onCreate, and 2001 then 2000
     * in onScrollBottom.
     */
    private final int loadMessage = 2000;
    private final int refreshMessage4 = 2001;
    private final int extraMessage = 2002;
    /**
     * Index into members of the chosen row, set through setSelectedPosition; -1 means no row, and
     * onActivityResult then changes nothing.
     */
    private int selectedPosition = -1;
    private PulldownViewGroup pulldownView = null;

    /**
     * Built at field initialisation, so it is ready when onCreate queues messages to it.
     */
    private Handler handler8 = new MemberFragmentHandler(this);

    private BaseAdapter adapter = new MemberFragmentListAdapter(
            this);

    /**
     * The same listener serves every request from fetchMembers.
     */
    private Listener<CommunityMemberListBean> responseListener = new MemberResponseListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.verbose("TAG", "ArticleFragment onCreate");
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle, because getString is called on it directly.
        Bundle b = getArguments();
        zoneId = b.getString("zone_id");
        zoneName = b.getString("zone_name");

        handler8.sendEmptyMessage(loadMessage);
        handler8.sendEmptyMessage(refreshMessage4);
    };

    // 静态方法

    public static ArrayList<CommunityMemberListItem> setMembers(
            MemberFragment f, ArrayList<CommunityMemberListItem> members) {
        // Stores the list without a redraw and returns it, unlike setDataSet.
        return f.members = members;
    }

    /**
     * Stores the value as given and returns it; no check against the size of members is made.
     */
    public static int setSelectedPosition(MemberFragment f, int selectedPosition) {
        return f.selectedPosition = selectedPosition;
    }

    /**
     * Requests the page currently held in pageIndex.
     */
    public static void reloadMembers(MemberFragment f) {
        f.fetchMembers();
    }

    public static PulldownViewGroup getPulldownView(MemberFragment f) {
        return f.pulldownView;
    }

    public static Handler getHandler(MemberFragment f) {
        return f.handler8;
    }

    public static String getZoneId(MemberFragment f) {
        return f.zoneId;
    }

    public static ArrayList<CommunityMemberListItem> getMembers(MemberFragment f) {
        return f.members;
    }

    public static LayoutInflater getInflater(MemberFragment f) {
        return f.inflater;
    }

    public static String getZoneName(MemberFragment f) {
        return f.zoneName;
    }

    public static BaseAdapter getAdapter(MemberFragment f) {
        return f.adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call fetches the pulldown group from the host activity.
        if (isVisibleToUser && pulldownView == null) {
            pulldownView = ((XYCommunityDetailActivity) getActivity())
                    .getPulldownGroup();
        }
        // Unlike the other tabs, this link is re-applied on every call once the list exists,
        // visible or not. Before the first visible call, pulldownView is still null, and that null
        // is what gets passed.
        if (flushHelper != null) {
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
        View root = inflater.inflate(R.layout.community_member_list_layout,
                null);
        RelativeLayout emptyView = (RelativeLayout) root
                .findViewById(R.id.emptyview);
        RefreshLoadNoScrollListView list = (RefreshLoadNoScrollListView) root
                .findViewById(R.id.list_view);
        // setLoading and setUserVisibleHint later reach the list through this inherited field.
        flushHelper = list;
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
        list.setOnScrollListener(this);
        // Only pull-down refresh comes from the library mode; further pages arrive through
        // MemberLoadMoreListener.
        list.setMode(Mode.PULL_FROM_START);
        // Scrolling stays off until setLoading(true).
        list.listView.setCanScroll(false);
        list.listView.setUpScrollLostFocus(true);
        list.listView.setScrollFlag(true);
        list.listView.setCanScrollListener(new MemberFragmentLoadCheck(
                this));
        // The label holds the view's creation time, shown to the minute.
        list.getLoadingLayoutProxy().setLastUpdatedLabel(
                getString(R.string.last_refresh_time)
                        + StringUtils.formatTime(System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm"));
        list.setOnRefreshListener(new MemberRefreshListener(
                this));
        list.setLoadingListener(new MemberLoadMoreListener(
                this));
        memberButton = (ImageView) root.findViewById(R.id.community_member);
        memberButton.setOnClickListener(new MemberListClickListener(
                this));
        return root;
    }

    /**
     * 设置数据
     */
    public void setDataSet(ArrayList<CommunityMemberListItem> newArticals) {
        // A null argument keeps the present rows; any other list replaces them and the adapter
        // redraws.
        if (newArticals != null) {
            this.members = newArticals;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求数据
     */
    private void fetchMembers() {
        // Besides the circle id and paging values, this sends the logged-in user's id from
        // DoctorApplication.
        CommunityRequests.getInstance().requestCircleMembers(
                (XYCommunityDetailActivity) getActivity(), responseListener,
                new MemberErrorListener(this), zoneId,
                DoctorApplication.getLoginUserId(), pageIndex, pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        Logger.verbose("TAG", "MemberFragment onActivityResult requestCode="
                + requestCode + ",resultCode=" + resultCode);
        // For example, request code 1002, result code 100 and selectedPosition 3 clear the prompt
        // on the fourth member and redraw the list. Any other code, or a position of -1, goes
        // straight to super. The position is used directly as an index into the current members
        // list.
        if (requestCode == requestCodeDetail && resultCode == 100
                && selectedPosition != -1) {
            members.get(selectedPosition).prompt = false;
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Events are dropped until a holder has been set.
        if (scrollTabHolder != null)
            scrollTabHolder.onScrollStateChanged2(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // The page position is fixed at 1.
        if (scrollTabHolder != null)
            scrollTabHolder.onScroll2(view, firstVisibleItem, visibleItemCount,
                    totalItemCount, 1);
    }

    /**
     * Turns scrolling of the inner list on while loading is true and off otherwise.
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
        // The next request asks for page 1 again.
        pageIndex = 1;
        handler8.sendEmptyMessage(refreshMessage4);
        handler8.sendEmptyMessage(loadMessage);
    }

    /**
     * Scans from the first member and stops at the first whose prompt is set, and a null or empty
     * list gives false. For example, flags false, true, false return true after two checks.
     */
    private boolean hasPrompts() {
        boolean result = false;
        if (members != null) {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).prompt) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
}
