/*
 * Base for paged pull-to-refresh lists. It holds the page cursor, page size, list state and list
 * view, and posts refresh or load-more messages that PullToFlushHandlerCallback handles.
 */
package com.solrono.doctor.ui.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.RefreshLoadListView;

import unnamed.PullToFlushHandlerCallback;

public class BasePullToFlushActivity extends BaseTitleActivity {

    public int currentPage = 1;
    public int pageSize = 20;

    public final int msgRefresh = 1000;
    public final int msgLoadMore = 1001;

    public int listState = 0;
    public RefreshLoadListView listView = null;

    public final int emptyPage = 0;
    public final int firstPage = 1;
    public Handler handler = new Handler(new PullToFlushHandlerCallback(this));

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The resource value replaces the default of 20 before the superclass onCreate runs.
        pageSize = this.getResources().getInteger(R.integer.default_page_size);
        super.onCreate(savedInstanceState);
    }

    @Override protected void initTitleBar(TitleBar titleBar) {}

    /**
     * Only page 0 (emptyPage) selects msgRefresh; any other page, firstPage 1 included, selects
     * msgLoadMore. Example: sendLoadMessage(0, true) sends what=1000 with obj Boolean.TRUE.
     */
    public void sendLoadMessage(int page, boolean animate) {
        Message msg = handler.obtainMessage();
        if (page == emptyPage) {
            msg.what = msgRefresh;
        } else {
            msg.what = msgLoadMore;
        }
        msg.obj = animate;
        handler.sendMessage(msg);
    }
}
