/*
 * Shows the user's withdrawal history in a pinned-section list with pull-to-refresh and load-more.
 * Paging state (currentPage, pageSize), listView and handler come from
 * BasePullToFlushPinnedActivity. requestRecords sends one page request with a loading dialog, and
 * its reply goes to MentionCashRecordResponseListener. The refresh, load-more and response
 * listeners and the adapter are separate classes built with this activity; they can reach the
 * public recordList and loadMode fields and the static bridges at the end.
 */
package com.solrono.doctor.ui.activity.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.wallet.MentionCashRecordBean;
import com.solrono.doctor.bean.wallet.MentionCashRecordResultBean;
import com.solrono.doctor.ui.activity.base.BasePullToFlushPinnedActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

import java.util.ArrayList;

import unnamed.DialogUtil;
import unnamed.DoctorApi;
import unnamed.MentionCashRecordAdapter;
import unnamed.MentionCashRecordErrorListener;
import unnamed.MentionCashRecordLoadMoreListener;
import unnamed.MentionCashRecordRefreshListener;
import unnamed.MentionCashRecordResponseListener;
import unnamed.PayPasswordNavigator;
import unnamed.StringUtils;

public class MentionCashRecordActivity extends BasePullToFlushPinnedActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private MentionCashRecordAdapter recordAdapter = null;

    /**
     * Public list of loaded records, open to the helper classes built with this activity.
     */
    public ArrayList<MentionCashRecordBean> recordList = new ArrayList<MentionCashRecordBean>();

    private Listener<MentionCashRecordResultBean> recordListener = new MentionCashRecordResponseListener(this);

    private ErrorListener errorListener = new MentionCashRecordErrorListener(this);

    /**
     * 0: refresh, 1: load more
     */
    public int loadMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the views are bound, because setChineseLocale attaches it to the list.
        recordAdapter = new MentionCashRecordAdapter(this);
        setContentView(R.layout.layout_mention_cash_record);
        setChineseLocale();
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the list: an empty view with the record icon and empty text, a last-updated label
     * stamped once with the current time as yyyy-MM-dd HH:mm, and the refresh, load-more and
     * item-click listeners.
     */
    private void setChineseLocale() {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_default_page_emptyview, null);
        ImageView image = (ImageView) emptyView.findViewById(R.id.empty_imageview);
        TextView text = (TextView) emptyView.findViewById(R.id.empty_textview);
        image.setImageResource(R.drawable.mention_cash_record_default_icon);
        text.setText(R.string.mention_cash_record_is_empty);
        listView = (PinnedSectionLoadListView) findView(R.id.expandable_list_view);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                getString(R.string.last_refresh_time)
                        + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        listView.setOnRefreshListener(new MentionCashRecordRefreshListener(this));
        listView.setAdapter(recordAdapter);
        listView.setLoadingListener(new MentionCashRecordLoadMoreListener(this));
        listView.setOnItemClickListener(this);
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        // Fetches the first page again on every resume, with a loading dialog shown first.
        currentPage = 1;
        // Resetting loadMode together with page 1 marks the coming reply as a refresh rather than
        // an append.
        loadMode = 0;
        requestRecords();
        super.onResume();
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.mention_to_cash_record));
        titleBar.setCenterTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
        titleBar.setRightImageButton(R.drawable.white_question_mark, R.drawable.transparent, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_imagebutton: {
                finish();
                break;
            }
            case R.id.titlebar_right_imagebutton: {
                PayPasswordNavigator.openHelp(this);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Requests page currentPage of size pageSize for the logged-in user; the loading dialog is
     * shown before the request is sent.
     */
    private void requestRecords() {
        String userId = DoctorApplication.getLoginUserId();
        DialogUtil.showLoadingDialog(this, getString(R.string.loading_data));
        DoctorApi.getInstance().getMentionCashRecord(this, recordListener, errorListener, userId, super.pageSize,
                super.currentPage);
    }

    public static void loadRecords(MentionCashRecordActivity activity) {
        activity.requestRecords();
    }

    public static MentionCashRecordAdapter getRecordAdapter(MentionCashRecordActivity activity) {
        return activity.recordAdapter;
    }

    /**
     * getHandler and getMainHandler both return the same inherited handler.
     */
    public static Handler getHandler(MentionCashRecordActivity activity) {
        return activity.handler;
    }

    public static Handler getMainHandler(MentionCashRecordActivity activity) {
        return activity.handler;
    }
}
