/*
 * Same paging base as the plain pull-to-refresh activity, but for a pinned-section list view, with
 * its own PullToFlushPinnedHandlerCallback handling the refresh and load-more messages.
 */
package com.solrono.doctor.ui.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

import unnamed.PullToFlushPinnedHandlerCallback;

public class BasePullToFlushPinnedActivity extends BaseTitleActivity {

    public int currentPage = 1;
    public int pageSize = 20;

    public final int msgRefresh = 1000;
    public final int msgLoadMore = 1001;

    public int listState = 0;
    public PinnedSectionLoadListView listView = null;

    public final int emptyPage = 0;
    public final int firstPage = 1;
    /**
     * Unlike the plain variant, the handler is protected here rather than public.
     */
    protected Handler handler = new Handler(new PullToFlushPinnedHandlerCallback(this));

    @Override protected void onCreate(Bundle savedInstanceState) {
        pageSize = this.getResources().getInteger(R.integer.default_page_size);
        super.onCreate(savedInstanceState);
    }

    @Override protected void initTitleBar(TitleBar titleBar) {}

    /**
     * Here page 1 (firstPage) selects msgRefresh, while 0, 2 or any other page selects
     * msgLoadMore. This is the reverse of the plain variant, where 0 means refresh. Example:
     * sendLoadMessage(1, false) sends what=1000.
     */
    public void sendLoadMessage(int page, boolean animate) {
        Message msg = handler.obtainMessage();
        if (page == firstPage) {
            msg.what = msgRefresh;
        } else {
            msg.what = msgLoadMore;
        }
        msg.obj = animate;
        handler.sendMessage(msg);
    }
}
