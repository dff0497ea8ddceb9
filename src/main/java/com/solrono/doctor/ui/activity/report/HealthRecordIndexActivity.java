/*
 * Shows a member's health records in a pinned-section list with pull-to-refresh and load-more, and
 * opens a different screen for each record depending on its kind. onCreate builds the adapter and
 * an empty records list, then wires the views; onResume fetches records only while that list is
 * empty. A floating year label above the list follows the first visible entry as it scrolls. While
 * the list is hidden, a tappable empty view appears only if the network is available, and tapping
 * it retries the request.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoResultBean;
import com.solrono.doctor.ui.activity.base.BasePullToFlushPinnedActivity;
import com.solrono.doctor.ui.view.TitleBar;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

import java.util.ArrayList;

import unnamed.HealthRecordEntry;
import unnamed.HealthRecordIndexAdapter;
import unnamed.HealthRecordIndexBackClickListener;
import unnamed.HealthRecordIndexErrorListener;
import unnamed.HealthRecordIndexLoadMoreListener;
import unnamed.HealthRecordIndexRefreshListener;
import unnamed.HealthRecordIndexResponseListener;
import unnamed.CommonUtils;
import unnamed.HealthReportApi;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.DialogUtil;
import unnamed.StringUtils;

/**
 * 健康档案页
 */
public class HealthRecordIndexActivity extends BasePullToFlushPinnedActivity
        implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * 默认的列表适配器
     */
    private HealthRecordIndexAdapter adapter = null;

    /**
     * 病种类型的列表信息
     */
    private ArrayList<HealthRecordInfoBean> records = null;

    /**
     * 检查项|检查报告页面跳转不一样
     */
    private boolean detailMode = false;

    /**
     * 滚动到头部的索引
     */
    private TextView yearView = null ;

    /**
     * 请求监听事件
     */
    private Response.Listener<HealthRecordInfoResultBean> responseListener = new HealthRecordIndexResponseListener(this);
    private Response.ErrorListener errorListener = new HealthRecordIndexErrorListener(this);

    /**
     * These static helpers let code holding an activity reference replace or read the records
     * list, reach the adapter and handler, start loadRecords, or toggle list visibility;
     * setRecords returns the list it was given.
     */
    public static ArrayList setRecords(HealthRecordIndexActivity activity, ArrayList records) {
        activity.records = records;
        return records;
    }

    public static void requestRecords(HealthRecordIndexActivity activity) {
        activity.loadRecords();
    }

    public static void showList(HealthRecordIndexActivity activity, boolean visible) {
        activity.applyListVisibility(visible);
    }

    public static ArrayList<HealthRecordInfoBean> getRecords(HealthRecordIndexActivity activity) {
        return activity.records;
    }

    public static HealthRecordIndexAdapter getAdapter(HealthRecordIndexActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(HealthRecordIndexActivity activity) {
        return activity.handler;
    }

    /**
     * Returns the same handler as getHandler; there is no separate load handler.
     */
    public static Handler getLoadHandler(HealthRecordIndexActivity activity) {
        return activity.handler;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // detailMode is read here once, so the adapter gets its value at creation.
        adapter = new HealthRecordIndexAdapter(this, detailMode);
        records = new ArrayList<>();
        //设置布局
        setContentView(R.layout.layout_health_record_index);
        //初始化病种类型
        initDiseaseTypes();
        // setChineseLocale binds the year label, the list and the empty view, so it must follow
        // setContentView because it looks them up.
        setChineseLocale();
        super.onCreate(savedInstanceState);
    }

    private void setChineseLocale() {
        //初始化控件
        yearView = (TextView) findView(R.id.txt_top_year);
        adapter.setTitleView(yearView);

        listView = (PinnedSectionLoadListView) findViewById(R.id.expandable_list_view);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(getString(R.string.last_refresh_time) +
                StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        listView.setOnRefreshListener(new HealthRecordIndexRefreshListener(this));
        listView.setAdapter(adapter);
        listView.setLoadingListener(new HealthRecordIndexLoadMoreListener(this));
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

        findViewById(R.id.empty_view).setOnClickListener(this);
        // The list starts hidden, and whether the empty view shows depends on the network state at
        // this moment.
        applyListVisibility(false);
    }

    private void initDiseaseTypes() {
        getResources().getStringArray(R.array.disease_type_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty records list suppresses the fetch, so coming back from a detail screen keeps
        // the data already loaded.
        Logger.verbose("TAG", "HealthRecordIndexActivity onResume") ;
        //列表加载项为空的时候
        if(this.records != null && records.size() <= 0)
            loadRecords() ;
    }

    @Override
    protected void initTitleBar(TitleBar bar) {
        bar.setCenterTitle(getResources().getString(R.string.health_record));

        //注册相关的事件监听器
        bar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,
                new HealthRecordIndexBackClickListener(this));
    }

    /**
     * 根据不同的类型进入不同的界面
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position includes the list's header row, so position 1 is item 0; for example, with
        // three items position 3 gives index 2, the last one.
        final int index = position - 1 ;
        Logger.verbose("TAG", "index=" + index) ;
        if(adapter.getItems() != null)
        {
            // Only entries whose selected flag is false open a screen.
            HealthRecordEntry item = (HealthRecordEntry) adapter.getItems().get(index);
            Logger.verbose("TAG", "item.isHead=" + item.selected) ;
            //点击的是视图Item
            if(!item.selected) {
                Logger.verbose("TAG", "mAdatper.getHeadCount()=" + adapter.countHeaders());
                HealthRecordInfoBean bean = item.record ;
                // In detail mode every record goes to the item list. Otherwise organization
                // reports go to their own screen and the rest go to the single-record detail
                // screen.
                if(this.detailMode) {
                    Intent intent = new Intent(this, HealthRecordDetailListActivity.class);
                    Logger.verbose("TAG", "bean.size()=" + bean.infoList.size() + ",ID=" + bean.refReportId);
                    intent.putExtra("health_record_detail_info", bean);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    //最后一项需要重新加载详细信息
                    intent.putExtra("need_load_detail_info", index == adapter.getItems().size()-1);
                    // need_load_detail_info is true only for the last entry, so that one is
                    // fetched from the server while earlier ones show the items already in their
                    // bean; with three items, only index 2 loads.
                    startActivityForResult(intent, 1000);
                }
                else {
                    //机构类型的检测
                    if(bean.isOrganizationReport()) {
                        // Organization reports start without asking for a result, unlike the other
                        // two paths, which use request code 1000.
                        Intent intent = OrganizationReprotActivity.reportIntent(this, bean);
                        Logger.verbose("TAG", "bean.refReportId=" + bean.refReportId + ",bean.detectType=" + bean.detectType);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, HealthRecordDetailActivity.class);
                        intent.putExtra("health_record_detail_info", bean);
                        startActivityForResult(intent, 1000);
                    }
                }
            }
        }
    }

    /**
     * 设置列表可见
     * @param visible
     */
    private void applyListVisibility(boolean visible)
    {
        // The empty view appears only when the list is hidden and the network is available;
        // offline with the list hidden, both stay gone.
        listView.setVisibility(visible?View.VISIBLE:View.GONE);
        findViewById(R.id.empty_view).setVisibility(NetworkUtil.isNetworkAvailable(this) && !visible
                ?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_view:
                //重新加载数据
                loadRecords();
                break ;
        }
    }

    /**
     * 加载健康档案列表信息
     */
    private void loadRecords() {
        // There are three outcomes. Offline shows a toast and sends nothing. When
        // isFreeLoginEnabled returns true, the empty view is hidden and nothing is sent. Otherwise
        // a loading dialog is shown and the request goes out.
        if(!NetworkUtil.isNetworkAvailable(this))
            Toast.makeText(this, R.string.network_closed, Toast.LENGTH_SHORT).show();
        else if(isFreeLoginEnabled())
            findViewById(R.id.empty_view).setVisibility(View.GONE);
        else {
            DialogUtil.showLoading(this);
            // currentPage and pageSize are inherited from the base class. The date and type
            // arguments are null here, where the detail list passes a day and a type, and the id
            // extra is forwarded as it came in.
            HealthReportApi.getInstance().getHealthRecordInfo(this, responseListener, errorListener,
                    currentPage, pageSize,
                    getIntent().getStringExtra("id"), null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }




    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * firstVisibleItem counts the list's leading header row, so it is shifted by one before
     * indexing adapter items; while the header is still in view the first item is used. The label
     * keeps its old text when there is no such entry or that entry has neither imageUrl nor record.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 标题进行切换显示
        firstVisibleItem = Math.max(firstVisibleItem - 1, 0);
        if( yearView != null
                && firstVisibleItem < adapter.getItems().size()
                && adapter.getItems().get(firstVisibleItem) != null
                && (StringUtils.isNotEmpty(((HealthRecordEntry) adapter.getItems().get(firstVisibleItem)).imageUrl)
                || ((HealthRecordEntry) adapter.getItems().get(firstVisibleItem)).record != null) ) {
            // The label is made visible again the first time a usable entry reaches the top.
            if( yearView.getVisibility() == View.GONE ) {
                yearView.setVisibility(View.VISIBLE);
            }
            // The text is the entry's imageUrl when that is non-empty; otherwise it is segment 0
            // of the record's date from CommonUtils.getDateSegment, passed into the year_format
            // string.
            yearView.setText(getString(R.string.year_format, StringUtils.isNotEmpty(((HealthRecordEntry) adapter.getItems().get(firstVisibleItem)).imageUrl)?
                    ((HealthRecordEntry) adapter.getItems().get(firstVisibleItem)).imageUrl: CommonUtils.getDateSegment(((HealthRecordEntry) adapter.getItems().get(firstVisibleItem)).record.getDate(),0)));
        }
    }

}
